/*
 * Reloads user info, logging any exception rather than rethrowing it, then tries to end the
 * pull-to-refresh animation in every outcome.
 */
package com.dorvifen.bailong.ui.mine

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import timber.log.Timber

/**
 * 刷新数据协程
 */
internal suspend fun ProfileFragment.refreshDataCoroutine() {
    try {
        // 刷新用户信息
        viewModel.getUserInfo()
    } catch (e: Exception) {
        Timber.e(e, "Failed to refresh user info")
    } finally {
        // 结束刷新动画（布局尚未初始化时跳过）
        val layout: SmartRefreshLayout? = try {
            // Reading smartRefreshLayout before it is assigned throws, and the resulting null
            // skips finishRefresh.
            smartRefreshLayout
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        layout?.finishRefresh()
    }
}
