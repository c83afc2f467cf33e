package com.dorvifen.bailong.ui.setting

/**
 * 退出登录：设置页确认“退出登录”后调用
 */
internal suspend fun logOutUser(fragment: SettingFragment) = fragment.logOutAndNavigate()
