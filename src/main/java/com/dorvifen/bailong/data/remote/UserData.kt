/*
 * Holds one user's account record as an immutable value: identity, optional profile details,
 * points and balances, VIP state, login details and a token pair, with every timestamp kept as an
 * unparsed string.
 */
package com.dorvifen.bailong.data.remote

/**
 * As a data class, equals and copy() use every field, so two records differ when only token or
 * refreshToken changes.
 */
data class UserData(
    val id: Int,
    val username: String,
    val nickname: String?,
    val realname: String?,
    val avatar: String?,
    val qq: String?,
    val email: String?,
    val points: Int,
    val memberLevelId: Int,
    val providerId: Int,
    val address: String?,
    val gender: Int,
    val profile: String?,
    val vip: Boolean,
    val vipType: Int,
    val vipExpireTime: String?,
    val cash: String,
    val virtualCurrency: Int,
    val coupons: Int,
    val status: Boolean,
    val idcard: String?,
    val lastLoginTime: String,
    val lastLoginIp: String,
    val token: String,
    val refreshToken: String,
    val createdAt: String,
    val updatedAt: String,
    val birthday: String?
)
