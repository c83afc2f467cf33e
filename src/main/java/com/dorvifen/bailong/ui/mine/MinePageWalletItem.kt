/*
 * Renders the fragment's MyWallet when invoked as a lazy item; the passed scope is unused.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MinePageWalletItem(
    private val fragment: MineFragment
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        fragment.MyWallet()
    }
}
