/*
 * Composable that shows UpdateDialog while updateViewModel.showDialog is true and renders nothing
 * otherwise; confirming sets downloading and calls startDownload.
 */
package com.dorvifen.bailong

import androidx.compose.runtime.Composable

/**
 * 应用内更新弹窗容器
 */
@Composable
fun MainActivity.UpdateDialogHost() {
    if (updateViewModel.showDialog) {
        UpdateDialog(
            vm = updateViewModel,
            onConfirm = {
                // 确认后标记为下载中并开始下载
                updateViewModel.downloading = true
                startDownload()
            }
        )
    }
}
