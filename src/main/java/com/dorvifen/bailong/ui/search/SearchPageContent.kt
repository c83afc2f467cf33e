/*
 * Renders the search page as one lazy column whose sticky header edits query, while the body below
 * it depends only on debounceQuery. A non-empty debounceQuery lists the current searchList
 * entries, each opening its app through openGameApp, and adds a no-result row when the list is
 * empty. An empty debounceQuery shows the hot keywords panel, the saved history rows with select
 * and delete actions, and a clear button. History work runs in the given CoroutineScope, and the
 * rows read the passed history State, so they change only when that state updates.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorvifen.bailong.data.local.SearchHistoryStore
import com.dorvifen.bailong.data.model.GameApp

import kotlinx.coroutines.CoroutineScope

/**
 * Body of the search page: shows the results while a debounced query is set,
 * otherwise the hot keywords and the search history.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SearchPageContent(
    padding: PaddingValues,
    query: MutableState<String>,
    searchList: State<List<GameApp>>,
    scope: CoroutineScope,
    historyStore: SearchHistoryStore,
    fragment: SearcherFragment,
    history: State<List<String>>,
    debounceQuery: MutableState<String>,
    hotKeywords: List<String>,
) {
    LazyColumn(
        modifier = Modifier.padding(padding),
    ) {
        // stickyHeader is the experimental foundation API that the OptIn annotation covers, and it
        // keeps the query field pinned while the list scrolls.
        stickyHeader { SearchHeader(query) }
        // Text typed into the header does not switch the body until debounceQuery itself is set,
        // so a fresh keystroke still shows the previous body.
        if (debounceQuery.value.isNotEmpty()) {
            items(searchList.value) { app ->
                ListItem(
                    headlineContent = { SearchResultHeadline(app) },
                    modifier = Modifier.clickable {
                            openGameApp(app, scope, fragment, query, debounceQuery, historyStore)
                        }.padding(horizontal = 12.dp, vertical = 6.dp),
                    trailingContent = { SearchResultTrailing() },
                )
            }
            // With zero results, the column holds just the header and this message.
            if (searchList.value.isEmpty()) {
                item { NoSearchResult() }
            }
        } else {
            item { HotKeywordsTitle() }
            item { SearchHistoryPanel(hotKeywords, query, scope, historyStore, debounceQuery = debounceQuery) }
            item { SearchHistoryTitle() }
            items(history.value) { item ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = item,
                        modifier = Modifier.clickable { selectQuery(item, query, debounceQuery) },
                    )
                    IconButton(
                        onClick = { deleteHistory(scope, historyStore, item) },
                        content = { DeleteHistoryIcon() },
                    )
                }
            }
            item {
                // This button is added whenever the history view is shown, even when the history
                // list is empty.
                ClearHistoryButton(scope, historyStore)
            }
        }
    }
}
