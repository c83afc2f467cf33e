/*
 * Renders the owning fragment's post card for one LazyColumn row, delegating all content to
 * TalkItem.
 */
package com.dorvifen.bailong.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class HomePageTalkItem(
    private val fragment: BlankFragment,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        fragment.TalkItem()
    }
}
