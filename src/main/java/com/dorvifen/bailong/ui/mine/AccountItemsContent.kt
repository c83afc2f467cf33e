/*
 * Renders one row of a lazy account list by its index, wiring the row's select, add and delete
 * actions to the fragment's account list and to dialogs opened through DialogManager.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorvifen.bailong.ui.widget.DialogManager

internal class AccountItemsContent(private val fragment: AccountHelpFragment) :
    @Composable (LazyItemScope, Int) -> Unit {
        @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val account = fragment.accounts[index]
        // Clears the flag on every account before setting it on this one, so at most one account
        // stays selected; keying on the index gives a reused slot a fresh handler.
        val onSelect = remember(fragment, index) {
            {
                fragment.accounts.forEach {
                    it.isSelected = false
                }
                fragment.accounts[index].isSelected = true
            }
        }
        // Both dialog openers are keyed on the account object, so each dialog acts on this row's
        // account.
        val onAddClick = remember(fragment, account) {
            {
                DialogManager.show { AddAccountDialogContent(fragment, account)() }
            }
        }
        val onDeleteClick = remember(fragment, account) {
            {
                DialogManager.show { DeleteAccountDialogContent(fragment, account)() }
            }
        }

        fragment.AccountItem(account = account, onSelect = onSelect, onAddClick = onAddClick, onDeleteClick = onDeleteClick)
    }
}
