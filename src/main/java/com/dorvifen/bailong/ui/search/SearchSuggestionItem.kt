/*
 * Draws one suggestion, taken from items at index, as a Material 3 list item whose whole row is
 * clickable, so index must be within bounds. The click handler is created inside remember keyed on
 * query, suggestion, scope and historyStore. It is reused across recompositions until one of those
 * keys changes.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvifen.bailong.data.local.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope

/**
 * One clickable row of the search suggestion list.
 */
@Composable
fun LazyItemScope.SearchSuggestionItem(
    index: Int,
    items: List<String>,
    query: MutableState<String>,
    scope: CoroutineScope,
    historyStore: SearchHistoryStore,
    debounceQuery: MutableState<String>,
) {
    val suggestion = items[index]
    // Padding comes after clickable, so the clickable area includes the 12 dp and 6 dp margins.
    ListItem(
        headlineContent = SearchSuggestionHeadline(suggestion),
        modifier = Modifier
            .clickable(
                onClick = remember(query, suggestion, scope, historyStore) {
                    SearchSuggestionClick(
                        suggestion = suggestion,
                        scope = scope,
                        query = query,
                        debounceQuery = debounceQuery,
                        historyStore = historyStore,
                    )
                },
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
