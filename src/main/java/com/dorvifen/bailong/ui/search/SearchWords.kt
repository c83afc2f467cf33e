/*
 * Shared building blocks for the search page's idle panel: a divider, section titles, a single
 * word row, wrapping tag chips and a clear-history button. Every click handler here only launches
 * a SearchHistoryStore write on the caller's scope (addHistory or clearHistory); none of them
 * change the query. TagRow is the generic part: it lays out any list of words as chips and passes
 * the tapped word back to its caller. SearchHistoryPanel and InterestTags use it with their own
 * callbacks.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvifen.bailong.data.local.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 输入栏下的分隔线（吸顶）。 */
@Composable
fun SearchDivider() {
    // The white background keeps the divider opaque when it is pinned over scrolling content.
    HorizontalDivider(modifier = Modifier.background(Color.White), color = Color(0xFFE5E6EB))
}

@Composable
fun HotSearchTitle() {
    // Section title above the tag chips that SearchContent shows when there is no active search.
    SectionTitle("大家在搜")
}

@Composable
fun RecentSearchTitle() {
    // Section title above the history rows in SearchContent.
    SectionTitle("最近搜索")
}

/**
 * Internal so other search files can reuse it. Its 16dp horizontal padding matches SearchWordItem
 * and TagRow, so titles line up with the words below them.
 */
@Composable
internal fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * 一行搜索词；点击把它记入搜索历史。
 */
@Composable
fun SearchWordItem(
    word: String,
    query: String,
    scope: CoroutineScope,
    store: SearchHistoryStore,
    searchPageQuery: String,
) {
    // Because clickable comes before padding, the whole padded row is tappable, not just the text.
    // The tap only records the word in history.
    Text(
        text = word,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { scope.launch { store.addHistory(word) } }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        fontSize = 15.sp,
    )
}

/**
 * 推荐词标签；点击把该词记入搜索历史。
 */
@Composable
fun InterestTags(
    list: List<String>,
    query: String,
    scope: CoroutineScope,
    store: SearchHistoryStore,
    searchPageQuery: String,
) {
    // A tap records the tag in history and does nothing else.
    TagRow(list) { tag -> scope.launch { store.addHistory(tag) } }
}

/** 一组可点的词标签，自动换行。 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TagRow(list: List<String>, onClick: (String) -> Unit) {
    // spacedBy sets only horizontal gaps; wrapped lines have no extra vertical spacing.
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips appear in list order. A repeated word gives repeated chips, and an empty list
        // gives an empty row.
        list.forEach { tag ->
            AssistChip(
                onClick = { onClick(tag) },
                label = { Text(tag) },
                shape = RoundedCornerShape(16.dp),
            )
        }
    }
}

/** 清空全部搜索历史。 */
@Composable
fun ClearHistoryButton(scope: CoroutineScope, store: SearchHistoryStore) {
    // Launches clearHistory on the caller's scope; with no history the button still shows and the
    // call still runs.
    TextButton(
        onClick = { scope.launch { store.clearHistory() } },
        modifier = Modifier.padding(horizontal = 8.dp),
    ) {
        Text("清空搜索历史")
    }
}
