/*
 * Small composables for the search page, plus plain helpers that change search state. selectQuery
 * writes the same word into both the input state and the settled state, so a chosen word takes
 * effect at once without waiting for typing to settle. History writes are launched on the caller's
 * scope and not awaited, so the UI change always happens first. openGameApp adds navigation after
 * the history write, inside the same launched coroutine.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.local.SearchHistoryStore
import com.dorvifen.bailong.data.model.GameApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 吸顶的输入框，直接编辑 query。 */
@Composable
fun SearchHeader(query: MutableState<String>) {
    // Each keystroke updates only query; the settled term is left for the caller to derive.
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        placeholder = { Text(stringResource(R.string.placeholder_search_game_text)) },
        singleLine = true,
    )
}

@Composable
fun SearchResultHeadline(app: GameApp) {
    // Shows only the game's name; the row's click handling lives with the caller.
    Text(text = app.name, fontSize = 16.sp)
}

@Composable
fun SearchResultTrailing() {
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.Gray)
}

@Composable
fun NoSearchResult() {
    // Fixed text for a search that returned no games.
    Text(
        text = "没有找到相关游戏",
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        color = Color.Gray,
        fontSize = 15.sp,
    )
}

@Composable
fun HotKeywordsTitle() {
    // Uses SectionTitle, so these titles share one padding and font style with the other section
    // headers.
    SectionTitle("热门搜索")
}

@Composable
fun SearchHistoryTitle() {
    SectionTitle("搜索历史")
}

@Composable
fun DeleteHistoryIcon() {
    // Used as the icon inside the per-row delete button in the history list.
    Icon(Icons.Default.Close, contentDescription = "删除")
}

/**
 * 热门词标签：点击即以该词搜索，并记入搜索历史。
 */
@Composable
fun SearchHistoryPanel(
    hot: List<String>,
    query: MutableState<String>,
    scope: CoroutineScope,
    store: SearchHistoryStore,
    debounceQuery: MutableState<String>,
) {
    // The query states change synchronously on tap, while the history write runs later in scope,
    // so a search can start before the word is stored.
    TagRow(hot) { word ->
        selectQuery(word, query, debounceQuery)
        scope.launch { store.addHistory(word) }
    }
}

/**
 * 打开一个搜索结果：输入框换成游戏名，游戏名记入搜索历史后进入游戏详情。
 */
fun openGameApp(
    app: GameApp,
    scope: CoroutineScope,
    fragment: SearcherFragment,
    query: MutableState<String>,
    debounceQuery: MutableState<String>,
    store: SearchHistoryStore,
) {
    // The input is set to the game's name before leaving, so the field shows that name if the user
    // returns to this page.
    selectQuery(app.name, query, debounceQuery)
    // 先记入历史再离开本页：离开后 scope 被取消
    scope.launch {
        store.addHistory(app.name)
        fragment.findNavController().navigate(SearcherFragmentDirections.actionSearcherToGameInfo(app, app.id))
    }
}

/** 以 item 为搜索词：输入框与生效的搜索词一起改。 */
fun selectQuery(item: String, query: MutableState<String>, debounceQuery: MutableState<String>) {
    // Both states get the same value. For example, choosing "abc" sets query and debounceQuery to
    // "abc" together, so the settled term does not lag.
    query.value = item
    debounceQuery.value = item
}

fun deleteHistory(scope: CoroutineScope, store: SearchHistoryStore, item: String) {
    // Returns at once; the removal runs in scope, and if that scope is already cancelled the
    // removal does not happen.
    scope.launch { store.removeHistory(item) }
}
