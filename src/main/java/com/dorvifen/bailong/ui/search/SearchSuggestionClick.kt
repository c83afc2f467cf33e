/*
 * SearchSuggestionHeadline wraps a suggestion in a Text composable for use as a row headline.
 * SearchSuggestionClick makes the suggestion the search term through selectQuery, then launches a
 * history write on its scope without waiting for it.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorvifen.bailong.data.local.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 建议词一行的标题。 */
fun SearchSuggestionHeadline(suggestion: String): @Composable () -> Unit = { Text(suggestion) }

/** 点击建议词：以它为搜索词，并记入搜索历史。 */
class SearchSuggestionClick(
    private val suggestion: String,
    private val scope: CoroutineScope,
    private val query: MutableState<String>,
    private val debounceQuery: MutableState<String>,
    private val historyStore: SearchHistoryStore,
) : () -> Unit {
    override fun invoke() {
        selectQuery(suggestion, query, debounceQuery)
        // Launched after the query states are set, so the new search term is applied before the
        // suggestion is stored.
        scope.launch { historyStore.addHistory(suggestion) }
    }
}
