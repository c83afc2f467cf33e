/*
 * Holds the referral-code text in remembered state, builds confirm and cancel handlers, and hands
 * all three to the fragment's TuiJianDialog. Confirming with an empty code only shows a prompt
 * toast; any other value shows a toast saying the code was applied and closes the dialog through
 * DialogManager.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.dorvifen.bailong.ui.widget.DialogManager
import com.dorvifen.bailong.utils.ToastUtils

class ReferralDialogContent(
    private val fragment: MineFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // 推荐码输入状态
        val referralCode = remember { mutableStateOf("") }

        // 确认按钮点击事件
        val onConfirmClick = remember(fragment) {
            {
                // Reads the state at click time, so the remembered lambda sees the latest text;
                // whitespace-only input passes this check.
                if (referralCode.value == "") {
                    ToastUtils.showCenterToast(fragment.requireContext(), "请输入推荐码")
                } else {
                    ToastUtils.showCenterToast(fragment.requireContext(), "推荐码已应用")
                    DialogManager.dismiss()
                }
            }
        }

        // 取消按钮点击事件
        val onCancelClick = remember {
            {
                DialogManager.dismiss()
            }
        }

        // 调用 Fragment 的 UI 渲染方法
        fragment.TuiJianDialog(
            textValue = referralCode,
            onConfirm = onConfirmClick,
            onDismiss = onCancelClick
        )
    }
}
