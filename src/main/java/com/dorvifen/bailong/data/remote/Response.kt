/*
 * Converts the user record returned at login into the app's UserInfo model by copying each field
 * across. Three nullable strings are replaced with empty text along the way.
 */
package com.dorvifen.bailong.data.remote

import com.dorvifen.bailong.data.model.UserInfo

fun UserData.toUserInfo(): UserInfo {
    // Only avatar, lastLoginTime and lastLoginIp fall back to "" when null. Every other field
    // passes through as is, so its type must already match the matching UserInfo property.
    return UserInfo(
        id = id,
        username = username,
        nickname = nickname,
        realname = realname,
        avatar = avatar ?: "",
        qq = qq,
        email = email,
        points = points,
        memberLevelId = memberLevelId,
        providerId = providerId,
        address = address,
        gender = gender,
        profile = profile,
        vip = vip,
        vipType = vipType,
        vipExpireTime = vipExpireTime,
        cash = cash,
        virtualCurrency = virtualCurrency,
        coupons = coupons,
        status = status,
        idcard = idcard,
        lastLoginTime = lastLoginTime ?: "",
        lastLoginIp = lastLoginIp ?: "",
        token = token,
        refreshToken = refreshToken,
        createdAt = createdAt,
        updatedAt = updatedAt,
        birthday = birthday
    )
}
