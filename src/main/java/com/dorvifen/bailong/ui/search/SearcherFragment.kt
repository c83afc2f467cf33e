/*
 * Hosts the search screen. The fragment inflates a fixed layout, finds its ComposeView and hands
 * it the SearchPage composable. SearchPage takes results from the Hilt-provided SearcherViewModel
 * and recent searches from a SearchHistoryStore flow. Each keystroke updates query at once, while
 * a 300 ms debounced coroutine copies it into searchPageQuery, the value the results area switches
 * on. SearchPage lays the pieces out in a Scaffold with a collapsing top bar; SearchPageLazy puts
 * the same pieces in one LazyColumn with generated rows.
 */
package com.dorvifen.bailong.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.local.SearchHistoryStore
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects through the generated Hilt_SearcherFragment base class named explicitly here, so
 * this class must keep extending it.
 */
@AndroidEntryPoint(Fragment::class)
class SearcherFragment : Hilt_SearcherFragment() {

    companion object {
        /**
         * Builds the fragment with no arguments, since nothing here reads a Bundle.
         */
        fun newInstance() = SearcherFragment()
    }

    /**
     * Obtained lazily and scoped to this fragment, so it outlives configuration changes while the
     * fragment stays in the back stack.
     */
    val viewModel: SearcherViewModel by viewModels()
    /**
     * Null until onViewCreated assigns it from requireContext().
     */
    private var historyStore: SearchHistoryStore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用固定的视图布局
        return inflater.inflate(R.layout.fragment_searcher, container, false)
    }

    /**
     * The ComposeView exists only after inflation, so content is set here rather than in
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 查找 ComposeView
        val composeView = view.findViewById<ComposeView>(R.id.compose_searcher_view)

        // 初始化历史存储工具
        historyStore = SearchHistoryStore(requireContext())

        // 设置Compose内容
        composeView.setContent {
            // navigateUp returns to whichever destination opened the search screen.
            SearchPage(onBack = { findNavController().navigateUp() })
        }
    }

    /**
     * The opt-in is required by the stickyHeader call below.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun SearchPageLazy(store: SearchHistoryStore, onBack: () -> Unit = {}) {
        val gameAppSearchList by viewModel.gameAppSearchList.collectAsState()
        val scope = rememberCoroutineScope()

        // 搜索状态
        var query by rememberSaveable { mutableStateOf("") }

        // 实际用于请求接口的搜索词，输入稳定一段时间后更新
        var searchPageQuery by remember { mutableStateOf("") }
        // Holds the pending debounce coroutine so the next keystroke can cancel it.
        var job by remember { mutableStateOf<Job?>(null) }

        // 控制输入框焦点
        val focusRequester = remember { FocusRequester() }
        // The constant key makes the effect run once when the page enters composition, focusing
        // the input so typing can start without a tap.
        LaunchedEffect(true) {
            focusRequester.requestFocus()
        }

        /**
         * 更新输入词，上一次未完成的更新会被取消
         */
        fun updateQuery(value: String) {
            // The field shows the typed text immediately; only the search waits for the delay.
            query = value

            // Cancelling the previous job means only the last edit within 300 ms reaches
            // searchPageQuery. For example, typing "a" then "ab" 100 ms apart cancels the "a" job,
            // and searchPageQuery becomes "ab" about 300 ms after the second key.
            job?.cancel()
            job = scope.launch {
                // 增加延迟，输入稳定后再更新 searchPageQuery
                delay(300)
                searchPageQuery = value
            }
        }

        // 推荐词列表（热搜词）
        val demoInterestList = listOf("iPhone 16", "AI 手机", "耳机", "羽绒服", "手表", "NBA")

        // 读取搜索历史
        val history by store.historyFlow.collectAsState(initial = emptyList())

        // Input, divider and either results or suggestions share one scrolling list, so the input
        // can scroll away with the content.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            // 输入框，可滑走
            item {
                SearchInputBar(
                    onBack,
                    query,
                    scope,
                    store,
                    focusRequester,
                    onQueryChange = { updateQuery(it) }
                )
            }

            // 分隔横线，可滑走
            stickyHeader {
                // As a sticky header the divider stays pinned at the top once the input bar has
                // scrolled off.
                SearchDivider()
            }

            // 搜索结果（如果有输入）
            if (searchPageQuery.isNotEmpty()) {
                // 假搜索结果 - 每次输入都显示
                val results = List(10) { "$searchPageQuery 结果 #$it" }
                // Ten rows numbered 0 to 9, rebuilt from searchPageQuery each time the debounced
                // value changes.
                items(results) { result ->
                    SearchWordItem(
                        result,
                        query,
                        scope,
                        store,
                        searchPageQuery
                    )
                }
            } else {
                // 以下内容不可滑走，都在 LazyColumn 里

                // 大家在搜
                item {
                    HotSearchTitle()
                }

                // 兴趣推荐
                item {
                    InterestTags(
                        demoInterestList,
                        query,
                        scope,
                        store,
                        searchPageQuery
                    )
                }

                // 最近搜索
                item {
                    RecentSearchTitle()
                }

                // One row per stored word. An empty history gives no rows, leaving only the titles
                // and the clear button.
                items(history) { word ->
                    SearchWordItem(
                        word,
                        query,
                        scope,
                        store,
                        searchPageQuery
                    )
                }

                item {
                    // Shown even when the history list is empty.
                    ClearHistoryButton(scope, store)
                }
            }
        }
    }

    /**
     * 搜索页面
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SearchPage(onBack: () -> Unit = {}) {
        // 由 ViewModel 驱动搜索结果
        val gameAppSearchList by viewModel.gameAppSearchList.collectAsState()

        val context = LocalContext.current
        // remember keeps one store across recompositions; a new one is built only when SearchPage
        // re-enters composition.
        val store = remember { SearchHistoryStore(context) }

        // 搜索状态
        var query by rememberSaveable { mutableStateOf("") }

        // 实际用于请求接口的搜索词，输入稳定一段时间后更新
        var searchPageQuery by remember { mutableStateOf("") }
        // Bound to SearchPage's composition, so a pending debounce job is cancelled when the page
        // leaves composition.
        val scope = rememberCoroutineScope()
        var job by remember { mutableStateOf<Job?>(null) }

        // 控制输入框焦点
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(true) {
            focusRequester.requestFocus()
        }

        /**
         * 更新下拉查询词
         */
        fun updateQuery(value: String) {
            query = value
            job?.cancel()
            // query is saveable and is restored after recreation, but searchPageQuery uses plain
            // remember and restarts empty. The restored text therefore shows the suggestion
            // content until the next edit launches a new job.
            job = scope.launch {
                // 增加延迟，输入稳定后再更新 searchPageQuery
                delay(300)
                searchPageQuery = value
            }
        }

        // 读取搜索历史
        val history by store.historyFlow.collectAsState(initial = emptyList())

        // 示例当前浏览数据
        val currentViewingList: List<String> = listOf("和平精英", "侠盗列车", "真人快打", "蛋仔派对", "三角洲行动", "黑神话悟空", "使命召唤", "我的世界")

        // 顶部栏滚动行为
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

        // The nested scroll connection lets list scrolling drive the top bar. With enterAlways,
        // the bar slides away on upward scroll and returns on any downward scroll.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = { SearchTopBar(
                scrollBehavior,
                focusRequester,
                query,
                onBack,
                store,
                scope,
                onQueryChange = { updateQuery(it) }
            ) }
        ) { paddingValues ->
            SearchContent(
                paddingValues,
                query,
                gameAppSearchList,
                scope,
                store,
                this@SearcherFragment,
                history,
                searchPageQuery,
                currentViewingList
            )
        }
    }

}
