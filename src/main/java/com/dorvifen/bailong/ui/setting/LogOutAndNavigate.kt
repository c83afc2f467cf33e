/*
 * Logs the user out from the settings page, shows a centered toast with the outcome, and navigates
 * to the login screen only when logout succeeds.
 */
package com.dorvifen.bailong.ui.setting

import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.utils.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun SettingFragment.logOutAndNavigate() {
    try {
        if (loginRepository.logout()) {
            ToastUtils.showCenterToast(requireContext(), "您已成功退出登录")
            // Pause so the success toast can be seen before the screen changes.
            delay(800)
            findNavController().navigate(R.id.action_setting_to_login)
        } else {
            ToastUtils.showCenterToast(requireContext(), "退出登录失败")
        }
    } catch (e: CancellationException) {
        // Rethrow cancellation so the coroutine ends normally instead of being reported as a
        // network error.
        throw e
    } catch (e: Exception) {
        // Any other exception from logout is reported as a network error.
        ToastUtils.showCenterToast(requireContext(), "网络异常")
    }
}
