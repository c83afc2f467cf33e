/*
 * Turns a nullable login result into an action: true calls the success callback, false shows a
 * short failure toast, and null does nothing.
 */
package com.dorvifen.bailong.ui.login

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

// 单独的 LaunchedEffect 用于处理登录成功后的导航
@Composable
fun LoginSuccessEffect(
    onLoginSuccess: () -> Unit,
    context: Context,
    loginState: State<Boolean?>
) {
    // Keyed on the result, so the effect reruns only when the value changes and a repeated true
    // does not navigate twice.
    LaunchedEffect(loginState.value) {
        if (loginState.value == true) {
            // 登录成功，导航到主页面
            onLoginSuccess()
        } else if (loginState.value == false) {
            // 登录失败
            Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show()
        }
    }
}
