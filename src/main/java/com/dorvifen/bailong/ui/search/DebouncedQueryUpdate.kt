package com.dorvifen.bailong.ui.search

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits 300 ms, stores [text] as the debounced query and, if it is not blank, starts a search.
 */
suspend fun debouncedQueryUpdate(
    text: String,
    fragment: SearcherFragment,
    debounceQuery: MutableState<String>,
) {
    // If the caller cancels during this delay, neither the state nor the search is updated.
    delay(300)
    debounceQuery.value = text
    if (text.isNotBlank()) {
        fragment.viewModel.getGameAppSearchList(text)
    }
}
