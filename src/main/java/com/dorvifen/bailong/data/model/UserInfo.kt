/*
 * Holds one user's account record as an immutable value that kotlinx.serialization can encode and
 * decode, with the optional fields typed as nullable.
 */
package com.dorvifen.bailong.data.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default settings decoding fails if any key is missing, even a
 * nullable one; timestamps and cash stay as raw strings.
 */
@Serializable
data class UserInfo(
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
    val cash: String?,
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
