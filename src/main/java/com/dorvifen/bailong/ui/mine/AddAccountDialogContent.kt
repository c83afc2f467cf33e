/*
 * Builds the add/edit dialog for one account, prefilling its user name and checking the entered
 * credentials before handing them to the fragment's editAccount.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorvifen.bailong.data.db.SteamAccount
import com.dorvifen.bailong.ui.widget.DialogManager
import com.dorvifen.bailong.utils.ToastUtils

internal class AddAccountDialogContent(private val fragment: AccountHelpFragment, private val account: SteamAccount) :
    @Composable () -> Unit {
        @Composable
    override fun invoke() {
        val userName = account.userName
        val dismiss: () -> Unit = { DialogManager.dismiss() }
        // The username is checked first, so with both fields blank only the account prompt
        // appears; editAccount runs only when both are non-blank, and whitespace-only input counts
        // as blank.
        val addAccount: (String, String) -> Unit = remember(fragment, account) { { username, password ->
            when {
                username.isBlank() -> {
                    ToastUtils.showCenterToast(fragment.requireContext(), "请输入账号")
                }
                password.isBlank() -> {
                    ToastUtils.showCenterToast(fragment.requireContext(), "请输入密码")
                }
                else -> {
                    fragment.editAccount(account, username, password)
                    println("账号: $username")
                }
            }
        } }

        // The same closer is passed for both of the dialog's closing callbacks.
        fragment.AddAccountDialog(userName, dismiss, dismiss, addAccount)
    }
}
