/*
 * Holds app-wide constants for network setup, login type strings and agreement page URLs, which
 * other code references by name.
 */
package com.dorvifen.bailong.core

object Constants {

    // ==================== 网络相关常量 ====================

    // 基础URL
    const val BASE_URL = "http://203.0.113.39:8090/api/"

    // 超时时长
    const val TIMEOUT = 30_000L

    // Token名称
    const val TOKEN_NAME = "Authorization"

    // ==================== 登录相关常量 ====================

    // 登录类型
    const val LOGIN_TYPE_SMS = "SMS"        // 短信验证码登录
    const val LOGIN_TYPE_PWD = "PWD"        // 密码登录
    /**
     * This is a login method rather than a login type, and it sits beside the SMS and PWD type
     * values.
     */
    const val LOGIN_METHOD_PHONE = "PHONE"  // 手机号登录方式

    // ==================== URL相关常量 ====================

    // 用户协议URL
    const val USER_AGREEMENT_URL = "https://portal.example/user-agreement"
    
    // 隐私政策URL
    const val PRIVACY_POLICY_URL = "https://portal.example/privacy-policy"

}
