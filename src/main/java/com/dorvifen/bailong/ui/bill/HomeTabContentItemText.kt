/*
 * Renders the row at a given index as text from the string list, in the theme's small headline
 * typography.
 */
package com.dorvifen.bailong.ui.bill

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shows each item as a headline
private class HomeTabContentItemText(
    private val items: List<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws, so the index must lie within items.
        Text(
            text = items[index],
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
