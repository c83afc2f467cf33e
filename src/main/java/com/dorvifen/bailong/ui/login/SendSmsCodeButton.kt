/*
 * Renders clickable text that asks for an SMS code for the entered username and then runs a
 * 60-second resend countdown. A click sets the shared loading flag and registers a one-shot
 * observer on the view model's SMS result LiveData. Only then does it ask the view model for the
 * code. The observer clears loading and shows a success or failure toast. On success it starts a
 * coroutine in the supplied scope that lowers the shared counter once a second. All state comes
 * from the caller, so its other readers see the same loading and countdown values.
 */
package com.dorvifen.bailong.ui.login

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.dorvifen.bailong.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SendSmsCodeButton(
    scope: CoroutineScope,
    viewModel: LoginViewModel,
    fragment: LoginFragment,
    context: Context,
    isCountingDown: MutableState<Boolean>,
    countDownTime: MutableIntState,
    isLoading: MutableState<Boolean>,
    username: MutableState<String>
) {
    // The label shows the remaining seconds during the countdown, e.g. "60s" and then "59s".
    // Clicks stay disabled while counting down or loading.
    Text(
        text = if (isCountingDown.value) "${countDownTime.intValue}s" else "获取验证码",
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, // 添加这一行来移除点击效果
                enabled = !isCountingDown.value && !isLoading.value,
                onClick = {
                    scope.launch {
                        // The loading flag stays true until the result arrives, which keeps the
                        // click disabled.
                        isLoading.value = true

                        // The observer is tied to the fragment's view lifecycle and stops when
                        // that view is destroyed. A value the LiveData already holds reaches it
                        // while observe() runs and is skipped, and the observer removes itself
                        // after the first new result.
                        var registered = false
                        // An anonymous object is used instead of a lambda so that onChanged can
                        // pass itself to removeObserver.
                        viewModel.smsCodeState.observe(
                            fragment.viewLifecycleOwner,
                            object : Observer<Boolean?> {
                                override fun onChanged(state: Boolean?) {
                                    // The flag is still false while observe() is running, so a
                                    // result left over from an earlier request cannot clear
                                    // loading or show a toast.
                                    if (!registered) return
                                    // Removing itself first means each click handles one result,
                                    // and later results go to the observers of later clicks.
                                    viewModel.smsCodeState.removeObserver(this)
                                    isLoading.value = false
                                    // A null result falls into the failure branch along with
                                    // false.
                                    if (state == true) {
                                        Toast.makeText(
                                            context,
                                            "验证码已发送到您的手机",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // 开始倒计时
                                        isCountingDown.value = true
                                        // Each loop step waits 1000 ms and then decrements, so the
                                        // counter goes 60, 59, … down to 0, which takes about 60
                                        // seconds.
                                        countDownTime.intValue = 60
                                        // It is launched separately so onChanged returns at once.
                                        // The countdown stops if the caller's scope is cancelled.
                                        scope.launch {
                                            while (countDownTime.intValue > 0) {
                                                delay(1000)
                                                countDownTime.intValue--
                                            }
                                            // This re-enables the click and restores the normal
                                            // label once the counter reaches 0.
                                            isCountingDown.value = false
                                        }
                                    } else {
                                        Toast.makeText(
                                            context,
                                            "获取验证码失败",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        )
                        registered = true
                        // The request is sent only after the observer is in place, so its result
                        // cannot be posted before anything is listening.
                        viewModel.getSmsCode(username.value)
                    }
                }
            )
            .padding(end = 5.dp),
        color = if (isCountingDown.value) Color.Gray else colorResource(R.color.light_blue_600),
        fontSize = 16.sp
    )
}
