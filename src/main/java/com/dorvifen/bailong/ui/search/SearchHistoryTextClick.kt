/*
 * A click handler object that, when invoked, makes its history word the search term by writing it
 * into both query states through selectQuery.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.runtime.MutableState

/** 点击一条搜索历史：以它为搜索词。 */
class SearchHistoryTextClick(
    private val historyItem: String,
    private val query: MutableState<String>,
    private val debounceQuery: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selectQuery(historyItem, query, debounceQuery)
    }
}
