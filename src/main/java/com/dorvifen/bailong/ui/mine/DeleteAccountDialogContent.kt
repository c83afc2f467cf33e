/*
 * Shows a confirmation dialog before deleting one account from the fragment.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorvifen.bailong.data.db.SteamAccount
import com.dorvifen.bailong.ui.widget.DialogManager

internal class DeleteAccountDialogContent(private val fragment: AccountHelpFragment, private val account: SteamAccount) :
    @Composable () -> Unit {
        @Composable
    override fun invoke() {
        val dismiss = { DialogManager.dismiss() }
        // Confirm deletes the account first and then closes the dialog, while dismiss and cancel
        // only close it and leave the account in place.
        val confirm = remember(fragment, account) {
            {
                fragment.deleteAccount(account)
                DialogManager.dismiss()
            }
        }

        fragment.DeleteDialog("提示", "确定要删除吗？", onDismiss = dismiss, onCancel = dismiss, onConfirm = confirm)
    }
}
