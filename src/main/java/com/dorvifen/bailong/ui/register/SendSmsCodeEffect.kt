package com.dorvifen.bailong.ui.register

import androidx.compose.runtime.MutableState

// Runs inside a coroutine launched from the click handler
suspend fun sendSmsCode(viewModel: RegisterViewModel, username: MutableState<String>) {
    // Sends whatever username holds when this call runs.
    viewModel.sendSmsCode(username.value)
}

// 注册页提交：发送验证码
suspend fun submitRegistration(model: RegisterViewModel, phone: MutableState<String>) {
    sendSmsCode(model, phone)
}
