/*
 * Handles a three-state registration result: true calls onRegisterSuccess, false shows a failure
 * toast, and null does nothing. The composable runs this inside a LaunchedEffect, while
 * registerPageEffect is the same branch as a plain function for code already inside an effect.
 */
package com.dorvifen.bailong.ui.register

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
fun RegisterResultEffect(
    onRegisterSuccess: () -> Unit,
    context: Context,
    registerState: State<Boolean?>
) {
    // Keyed on the value, so the effect reruns only when it changes. Two identical results in a
    // row fire once, but true → null → true fires twice.
    LaunchedEffect(registerState.value) {
        if (registerState.value == true) {
            onRegisterSuccess()
        } else if (registerState.value == false) {
            Toast.makeText(context, "注册失败", Toast.LENGTH_SHORT).show()
        }
    }
}

// 注册结果处理（在 LaunchedEffect 内调用）
fun registerPageEffect(
    onRegisterSuccess: () -> Unit,
    context: Context,
    registerState: Boolean?
) {
    if (registerState == true) {
        onRegisterSuccess()
    } else if (registerState == false) {
        Toast.makeText(context, "注册失败", Toast.LENGTH_SHORT).show()
    }
}
