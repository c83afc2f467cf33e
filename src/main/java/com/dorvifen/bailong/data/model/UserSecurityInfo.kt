package com.dorvifen.bailong.data.model

// ==================== 用户信息相关 ====================
/**
 * 用户安全信息
 */
data class UserSecurityInfo(
    val is_password: Boolean,
    val is_idcard: Boolean,
    val is_bind_phone: Boolean,
    val is_bind_email: Boolean,
    val is_bind_wechat: Boolean
)
