/*
 * While the register page is visible, a true SMS-send state shows a toast, resets the state and
 * navigates to the SMS code screen. Login events are collected alongside it.
 */
package com.dorvifen.bailong.ui.register

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SmsSentCollector(private val fragment: RegisterFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            Toast.makeText(fragment.requireContext(), "验证码已发送", Toast.LENGTH_SHORT).show()
            // Cleared before navigating so that the flag no longer reads true if the flow is
            // collected again.
            fragment.viewModel.setSmsSendState(false)
            fragment.findNavController().navigate(R.id.navigation_smscode)
        }
    }
}

// 页面可见期间收集：验证码发送状态 + 登录事件
suspend fun repeatedStateCollect(fragment: RegisterFragment) {
    // The coroutineScope returns only after both child collectors finish, and cancelling the
    // caller cancels both.
    coroutineScope {
        launch { fragment.viewModel.smsSendState.collect(SmsSentCollector(fragment)) }
        launch { LoginEventsCollector(fragment)() }
    }
}
