/*
 * Renders the search page body from state the caller owns: the raw input (query), the settled
 * input (searchPageQuery), the result list, the history and the tag words. A request goes to the
 * fragment's ViewModel each time searchPageQuery changes to a non-blank value, and the results
 * arrive back through the list parameter. The body is either the results or a panel with history
 * rows, a clear button and "大家在搜" tags. Every store write is launched on the given scope, which
 * the caller supplies.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.data.local.SearchHistoryStore
import com.dorvifen.bailong.data.model.GameApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 搜索页主体：输入稳定后（searchPageQuery）按名称请求游戏并列出结果；
 * 没有输入时显示搜索历史（可删除、清空）和大家正在看的游戏。
 */
@Composable
fun SearchContent(
    padding: PaddingValues,
    query: String,
    list: List<GameApp>,
    scope: CoroutineScope,
    store: SearchHistoryStore,
    fragment: SearcherFragment,
    history: List<String>,
    searchPageQuery: String,
    currentViewingList: List<String>,
) {
    // 每个稳定下来的搜索词请求一次接口
    LaunchedEffect(searchPageQuery) {
        // A blank settled term skips the request, so clearing the box or typing only spaces sends
        // nothing. A new key cancels the previous effect run.
        if (searchPageQuery.isNotBlank()) {
            fragment.viewModel.getGameAppSearchList(searchPageQuery)
        }
    }

    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Both checks are needed because the settled term can lag behind the input. For example,
        // with query "" and searchPageQuery still "abc", the history panel shows at once instead
        // of stale results.
        if (query.isNotEmpty() && searchPageQuery.isNotBlank()) {
            items(list) { app ->
                ListItem(
                    headlineContent = { SearchResultHeadline(app) },
                    modifier = Modifier.clickable {
                        // 点开的结果先记入搜索历史，再进入游戏详情（离开本页会取消 scope）
                        scope.launch {
                            // addHistory suspends before navigate is called, so the history write
                            // finishes before the page is left.
                            store.addHistory(app.name)
                            fragment.findNavController()
                                .navigate(SearcherFragmentDirections.actionSearcherToGameInfo(app, app.id))
                        }
                    }.padding(horizontal = 12.dp),
                    trailingContent = { SearchResultTrailing() },
                )
            }
            // The placeholder is added after the (zero) result rows, only when the list is empty.
            if (list.isEmpty()) {
                item { NoSearchResult() }
            }
        } else {
            item { RecentSearchTitle() }
            // Each history word gets a delete button that launches its removal; the row itself has
            // no click action.
            items(history) { word ->
                ListItem(
                    headlineContent = { Text(word) },
                    trailingContent = {
                        IconButton(onClick = { deleteHistory(scope, store, word) }) { DeleteHistoryIcon() }
                    },
                )
            }
            // Added whether or not there is any history.
            item { ClearHistoryButton(scope, store) }
            item { HotSearchTitle() }
            // Tapping these tags only records the word in history; it does not change query or
            // searchPageQuery.
            item { InterestTags(currentViewingList, query, scope, store, searchPageQuery) }
        }
    }
}
