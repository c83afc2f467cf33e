/*
 * Ends the hangup session and shuts the cloud device down through apiService, then hides the float
 * layer, shows a toast and saves is_suspend as the string "false".
 */
package com.dorvifen.bailong

import android.view.View
import com.dorvifen.bailong.utils.SPUtils
import com.dorvifen.bailong.utils.ToastUtils

/** 注销挂机并关机，隐藏浮层并提示 */
suspend fun MainActivity.hangupAndShutdown() {
    try {
        val id = hangupActionInfo.cloudboxDeviceActionId
        // If this throws, the shutdown and UI updates are skipped and only the failure toast
        // shows.
        apiService.memberHangupEnd(id)
        apiService.memberShutdown(hangupActionInfo.cloudboxDeviceActionId)

        floatComponent.visibility = View.GONE
        ToastUtils.showCenterToast(this, "注销挂机成功")
        SPUtils.putString(this, "is_suspend", "false")
    } catch (_: Exception) {
        ToastUtils.showCenterToast(this, "注销关机失败")
    }
}

/** 挂机浮层的"注销"：结束挂机并关机 */
suspend fun logoutFlow(activity: MainActivity) = activity.hangupAndShutdown()
