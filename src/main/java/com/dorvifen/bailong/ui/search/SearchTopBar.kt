/*
 * Provides two search bars that wrap the same private SearchField: one inside a Material3
 * TopAppBar tied to a scroll behavior, and one as a plain Row that scrolls away with the list. The
 * field is stateless: it shows the query it is given and reports each edit through onQueryChange,
 * so the caller owns the text. A caller-supplied FocusRequester lets the caller focus the field,
 * for example to raise the keyboard. The keyboard's search key only records a non-blank query in
 * history on the given scope; requests are driven by the caller's state, not by this action.
 */
package com.dorvifen.bailong.ui.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.local.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 搜索页顶部栏：返回按钮 + 输入框；键盘上的搜索键把非空输入记入搜索历史。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    focusRequester: FocusRequester,
    query: String,
    onBack: () -> Unit,
    store: SearchHistoryStore,
    scope: CoroutineScope,
    onQueryChange: (String) -> Unit,
) {
    // The bar reacts to scrolling only when the scrolling content is connected to the same
    // scrollBehavior's nestedScrollConnection.
    TopAppBar(
        title = { SearchField(query, focusRequester, scope, store, onQueryChange) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // Back is left entirely to the caller's onBack.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * 行形式的搜索栏（可随列表滑走）。
 */
@Composable
fun SearchInputBar(
    onBack: () -> Unit,
    query: String,
    scope: CoroutineScope,
    store: SearchHistoryStore,
    focusRequester: FocusRequester,
    onQueryChange: (String) -> Unit,
) {
    // The same back button and field as the top bar, laid out as a full-width row with no scroll
    // behavior.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
        // Sharing SearchField keeps input, focus and search-key behaviour the same in both bars.
        SearchField(query, focusRequester, scope, store, onQueryChange)
    }
}

/**
 * Private so that both bars are the only way to get this field with its history-on-search action.
 */
@Composable
private fun SearchField(
    query: String,
    focusRequester: FocusRequester,
    scope: CoroutineScope,
    store: SearchHistoryStore,
    onQueryChange: (String) -> Unit,
) {
    // The testTag "search_field" lets UI tests find the field in either bar.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 12.dp)
            .focusRequester(focusRequester)
            .testTag("search_field"),
        placeholder = { Text(stringResource(R.string.placeholder_search_game_text)) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            if (query.isNotBlank()) {
                // Spaces-only input is skipped, but the saved text is not trimmed. For example, "
                // abc " is stored with its spaces. The write is launched and not awaited.
                scope.launch { store.addHistory(query) }
            }
        }),
    )
}
