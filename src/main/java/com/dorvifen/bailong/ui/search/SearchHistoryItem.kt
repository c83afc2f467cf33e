/*
 * Draws one search-history entry as a full-width row, with the entry text on the left and a close
 * icon button on the right. The entry is read from items at index, so index must be within the
 * list's bounds. Each click handler is an object built inside remember, so it is rebuilt only when
 * one of its listed keys changes between recompositions.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvifen.bailong.data.local.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope

/**
 * One row of the search history list: the entry text and a delete button.
 */
@Composable
fun LazyItemScope.SearchHistoryItem(
    index: Int,
    items: List<String>,
    query: MutableState<String>,
    debounceQuery: MutableState<String>,
    scope: CoroutineScope,
    historyStore: SearchHistoryStore,
) {
    val historyItem = items[index]
    // SpaceBetween pushes the text and the button to opposite ends of the width that fillMaxWidth
    // gives the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the text is clickable, so taps on the gap between the text and the button do
        // nothing.
        Text(
            text = historyItem,
            modifier = Modifier.clickable(
                onClick = remember(query, historyItem) {
                    SearchHistoryTextClick(
                        historyItem = historyItem,
                        query = query,
                        debounceQuery = debounceQuery,
                    )
                },
            ),
        )
        IconButton(
            onClick = remember(scope, historyStore, historyItem) {
                // The delete handler gets the coroutine scope along with the store and the entry,
                // and is keyed on all three.
                SearchHistoryDeleteClick(
                    scope = scope,
                    historyStore = historyStore,
                    historyItem = historyItem,
                )
            },
            content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) },
        )
    }
}
