/*
 * Shows the dialog content that ReferralDialogContent builds for the given fragment.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.runtime.Composable

/**
 * 推荐码弹窗：菜单“推荐码”经 DialogManager 显示
 */
@Composable
fun MenuRecommendDialog(fragment: MineFragment) {
    ReferralDialogContent(fragment)()
}
