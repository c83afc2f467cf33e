/*
 * A click handler object that, when invoked, hands its history word to deleteHistory, which
 * launches the removal on the stored scope.
 */
package com.dorvifen.bailong.ui.search

import com.dorvifen.bailong.data.local.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope

/** 删除一条搜索历史。 */
class SearchHistoryDeleteClick(
    private val scope: CoroutineScope,
    private val historyStore: SearchHistoryStore,
    private val historyItem: String,
) : () -> Unit {
    override fun invoke() {
        deleteHistory(scope, historyStore, historyItem)
    }
}
