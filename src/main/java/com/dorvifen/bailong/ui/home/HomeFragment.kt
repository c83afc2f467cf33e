/*
 * Builds the home screen as one LazyColumn inside a SwipeRefresh. The list holds fixed section
 * items (header, carousel, notification banner, two tabbed rows) followed by a "more games" list
 * drawn two cards per row. Game data comes from HomeViewModel LiveData. Page 1 is requested when
 * the list state is first created, and observeListEnd is then started with the shared paging
 * state. Pages emitted by viewModel.moreGames are merged into the fragment's snapshot list,
 * skipping ids already present, and tapping any game card navigates to the info screen with the
 * game and its id.
 */
package com.dorvifen.bailong.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.GameApiService
import com.dorvifen.bailong.data.MockGameApiService
import com.dorvifen.bailong.data.model.GameApp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页：搜索头部、轮播、通知、两组页签，以及分页加载的"更多游戏"。
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Fragment-scoped, so its LiveData can outlive a recreated view. HomePage therefore skips the
     * value already held when it starts observing.
     */
    val viewModel: HomeViewModel by viewModels()

    // 与我的页相同的本地模拟数据源
    val apiService: GameApiService = MockGameApiService()

    /**
     * Returns the inflated view without attaching it; the Compose content is set in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    // 每次返回的一页追加到列表，按 id 去重
    val moreGames = mutableStateListOf<GameApp>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emptied for each new view, because the fragment and this list can outlive the view. The
        // list then refills only from pages emitted after observation starts, beginning with
        // HomePage's page 1 request.
        moreGames.clear()
        // MaterialTheme supplies the colorScheme that TopView reads for its background and hint
        // color.
        view.findViewById<ComposeView>(R.id.compose_home_view).setContent {
            MaterialTheme {
                HomePage()
            }
        }
    }

    @Composable
    fun HomePage() {
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        val isRefreshing = remember { mutableStateOf(false) }
        // rememberSwipeRefreshState is given isRefreshing.value on every recomposition, so the
        // indicator follows this flag.
        val swipeState = rememberSwipeRefreshState(isRefreshing.value)
        // Header height in pixels; animateHeaderForRefresh and refreshHeader receive it together
        // with maxPx.
        val headerHeight = remember { Animatable(0f) }
        val lastUpdateTime = remember { mutableLongStateOf(0L) }
        // 60 dp in pixels for the current density, for example 180 px at density 3.0.
        val maxPx = with(LocalDensity.current) { 60.dp.toPx() }

        // Paging state shared with observeListEnd. The loading flag also decides whether the
        // "加载中..." row is shown at the end of the list.
        val isLoadingMore = remember { mutableStateOf(false) }
        val hasMore = remember { mutableStateOf(true) }
        // Starts at 0 and is set to 1 right after the first page request below.
        val currentPage = remember { mutableStateOf(0) }
        // Keyed on viewLifecycleOwner, so one observer is added per view and removed when this
        // composition leaves.
        DisposableEffect(viewLifecycleOwner) {
            // LiveData delivers its current value as soon as an observer starts, so this captured
            // value lets the identity check drop that first, already-seen delivery.
            val retained = viewModel.moreGames.value
            val observer = Observer<List<GameApp>?> { page ->
                if (page === retained) return@Observer
                // A null page adds nothing. Each game is checked against the whole list, so
                // duplicates inside one page are skipped too. For example, a list holding ids 1, 2
                // merged with a page 2, 3, 3 gains only one 3.
                page?.forEach { game -> if (moreGames.none { it.id == game.id }) moreGames.add(game) }
            }
            viewModel.moreGames.observe(viewLifecycleOwner, observer)
            onDispose { viewModel.moreGames.removeObserver(observer) }
        }

        // Restarts every time the refresh flag flips, passing the header animatable, maxPx and the
        // flag to animateHeaderForRefresh.
        LaunchedEffect(isRefreshing.value) {
            animateHeaderForRefresh(headerHeight, maxPx, isRefreshing)
        }
        // 第一页加载完成后才开始监听列表末尾（totalPager 此前为 0）
        LaunchedEffect(listState) {
            // Keyed on listState, which is remembered per composition, so page 1 is requested
            // again on each new view. This matches the list being emptied in onViewCreated.
            viewModel.loadGameAppList(1)
            currentPage.value = 1
            // Receives the same remembered state objects the list reads, so its changes to
            // isLoadingMore show up as the loading row.
            observeListEnd(listState, scope, isLoadingMore, hasMore, this@HomeFragment, currentPage)
        }

        // The refresh coroutine runs in the composition's scope and is cancelled if HomePage
        // leaves composition.
        SwipeRefresh(
            state = swipeState,
            onRefresh = {
                scope.launch { refreshHeader(headerHeight, maxPx, swipeState, isRefreshing, lastUpdateTime) }
            }
        ) {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // Seven fixed items come first, so the first game row sits at list index 7.
                item { with(SwipeIndicatorSpacer(swipeState)) { Content() } }
                item { with(TopHeaderSection(this@HomeFragment)) { Content() } }
                item { with(TopCarouselSection(this@HomeFragment)) { Content() } }
                item { with(NotificationBannerSection(this@HomeFragment)) { Content() } }
                item { with(TabsScreenOneSection(this@HomeFragment)) { Content() } }
                item { with(TabsScreenTowSection(this@HomeFragment)) { Content() } }
                item {
                    Text(
                        text = "更多游戏",
                        modifier = Modifier.padding(start = 12.dp, top = 16.dp, bottom = 8.dp),
                        fontSize = 18.sp,
                        color = Color.Black
                    )
                }
                // Pairs games into rows of two; for example, five games give rows [1,2], [3,4],
                // [5]. Ids in moreGames are unique, so first-id keys are unique too. A trailing
                // single row that later gains a partner keeps its key.
                items(moreGames.chunked(2), key = { row -> row.first().id }) { row ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // weight(1f) on each card splits the row evenly between the two cards.
                        row.forEach { game ->
                            Card(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(180.dp)
                                    .clickable(onClick = GameClickAction(game, this@HomeFragment)),
                                shape = RoundedCornerShape(10.dp),
                                elevation = CardDefaults.cardElevation(4.dp)
                            ) {
                                // 180 matches the card height, so the image takes 108 dp (0.6 ×
                                // 180) and the name gets the rest.
                                GameCardContent(game, 180)
                            }
                        }
                        // Fills the empty second half of an odd last row, so the lone card keeps
                        // half width instead of stretching.
                        if (row.size == 1) Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // Appended only while isLoadingMore is true, so the list's item count grows by one
                // during a load.
                if (isLoadingMore.value) {
                    item {
                        Text(
                            text = "加载中...",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            color = Color.Gray
                        )
                    }
                }
            }
        }
    }

    /** 搜索框，点击进入搜索页 */
    @Composable
    fun TopView() {
        // Paired with indication null below, so tapping the search bar shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp)
                .height(46.dp)
                .background(MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(12.dp))
                .clickable(interactionSource = interactionSource, indication = null) {
                    findNavController().navigate(R.id.navigation_searcher)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.Search, "Search", modifier = Modifier.padding(start = 12.dp, end = 8.dp), tint = Color.Gray)
            Text(
                text = stringResource(id = R.string.placeholder_search_game_text),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.50f),
                fontSize = 14.sp
            )
        }
    }

    /** 顶部轮播图（lb1..lb4），自动翻页 */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun TopCarouselView(modifier: Modifier) {
        val packageName = requireContext().packageName
        val imageUrls = remember { (1..4).map { "android.resource://$packageName/mipmap/lb$it" } }
        val pagerState = rememberPagerState()
        // Loops until the effect leaves composition. Every 3 s it advances one page from the
        // current one and wraps at the end: from page 3, (3 + 1) % 4 = 0.
        LaunchedEffect(pagerState) {
            while (true) {
                delay(3000L)
                pagerState.animateScrollToPage((pagerState.currentPage + 1) % imageUrls.size)
            }
        }
        Box(
            modifier = modifier
                .height(150.dp)
                .clip(RoundedCornerShape(10.dp))
        ) {
            HorizontalPager(count = imageUrls.size, modifier = Modifier.fillMaxSize(), state = pagerState) { page ->
                AsyncImage(
                    model = imageUrls[page],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Drawn over the pager at the bottom center and follows pagerState, so it also tracks
            // manual swipes.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(8.dp),
                activeColor = Color.White,
                inactiveColor = Color.LightGray,
                indicatorWidth = 8.dp,
                spacing = 4.dp
            )
        }
    }

    /** 通知条：定时轮换文本，每次从下往上滑入 */
    @Composable
    fun NotificationBanner(modifier: Modifier, notifications: List<String>) {
        // Used both as the row height and, through height.value (39), as a plain number for the
        // slide animation. offsetY holds dp units, since the Text reads it with .dp.
        val height = 39.dp
        val index = remember { mutableStateOf(0) }
        val offsetY = remember { Animatable(0f) }
        // Keyed on Unit, so it starts once and receives the 3000 ms interval, the list and the
        // index state.
        LaunchedEffect(Unit) { rotateNotificationTexts(3000, notifications, index) }
        // Keyed on index.value, so the slide effect restarts on every index change, with 500
        // passed alongside the offset and height.
        LaunchedEffect(index.value, block = NotificationBannerAnimation(offsetY, height.value, 500))
        Row(
            modifier = modifier
                .height(height)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.icon_notice),
                contentDescription = "通知图标",
                modifier = Modifier.size(26.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // notifications must be non-empty. Index 0 is read on the first composition, so an
            // empty list throws IndexOutOfBoundsException.
            Text(
                text = notifications[index.value],
                modifier = Modifier.offset(y = offsetY.value.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 14.sp,
                color = Color.DarkGray
            )
        }
    }

    /** 第一组页签：新游上线 / 可以变强 */
    @Composable
    fun TabsScreenOne() {
        val tabs = listOf("新游上线", "可以变强")
        val tabIndex = remember { mutableStateOf(0) }
        // The emptyList starting values mean both lists begin empty until the view model emits.
        val newGames by viewModel.newGames.observeAsState(emptyList())
        val becomeGames by viewModel.becomeGames.observeAsState(emptyList())
        val becomeLoading by viewModel.becomeLoading.observeAsState(false)
        val newGamesLoading by viewModel.newGamesLoading.observeAsState(false)
        // Starts both loads once when the section enters composition, whichever tab is showing.
        LaunchedEffect(Unit) {
            viewModel.loadNewGames()
            viewModel.loadBecomeGames()
        }
        val itemWidth = 150.dp
        // A plain Int taken as dp; the row height and the skeleton cards both use it as
        // itemHeight.dp.
        val itemHeight = 260
        Column(modifier = Modifier.padding(top = 15.dp)) {
            // The empty divider and indicator remove TabRow's default decorations. TabListContent
            // receives tabIndex and draws the tabs.
            TabRow(selectedTabIndex = tabIndex.value, containerColor = Color.Transparent, divider = {}, indicator = {}) {
                TabListContent(tabs, tabIndex)
            }
            // Index 0 shows newGames and any other index shows becomeGames; a null list is treated
            // as empty.
            val list: List<GameApp> = (if (tabIndex.value == 0) newGames else becomeGames) ?: emptyList()
            // Each tab has its own loading flag, so one tab can show skeletons while the other
            // shows games.
            val loading = if (tabIndex.value == 0) newGamesLoading else becomeLoading
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 10.dp)
            ) {
                if (loading) {
                    // Ten placeholder cards the same size as real items stand in while loading.
                    items(10, itemContent = SkeletonItemContent(this@HomeFragment, itemWidth, itemHeight))
                } else {
                    // The key, content type and item content come from wrappers built over the
                    // same list, so they all index the same games.
                    items(
                        list.size,
                        key = ItemKey({ (it as GameApp).id }, list),
                        contentType = ItemContentType(DefaultItemKey, list),
                        itemContent = BecomeGameItemContent(list, itemWidth, this@HomeFragment, itemHeight)
                    )
                }
            }
        }
    }

    /** 第二组页签：秒玩免登录 / 人气排行 */
    @Composable
    fun TabsScreenTow(apiService: GameApiService) {
        val tabs = listOf("秒玩免登录", "人气排行")
        val tabIndex = remember { mutableStateOf(0) }
        val noAccountGames by viewModel.noAccountGames.observeAsState(emptyList())
        // No starting value here, so rankingGames is null until the LiveData emits; the grid
        // branch maps null to an empty list.
        val rankingGames by viewModel.rankingGames.observeAsState()
        // This and the next effect start both loads once on entering composition.
        LaunchedEffect(Unit, block = NoAccountGameLoader(viewModel))
        LaunchedEffect(Unit) { requestRankingGames(viewModel) }
        Column(modifier = Modifier.padding(top = 15.dp)) {
            TabRow(selectedTabIndex = tabIndex.value, containerColor = Color.Transparent, divider = {}, indicator = {}) {
                TabsScreenTowTabs(tabs, tabIndex)
            }
            // Only index 0 shows the no-account row; any other index shows the ranking grid.
            if (tabIndex.value == 0) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 10.dp)
                ) {
                    // Keyed by game id. Lazy list keys must be unique, so two games with the same
                    // id in noAccountGames would throw.
                    items(noAccountGames, key = { it.id }) { game ->
                        Card(
                            modifier = Modifier
                                .width(110.dp)
                                .height(130.dp)
                                .clickable(onClick = GameClickAction(game, this@HomeFragment)),
                            shape = RoundedCornerShape(10.dp)
                        ) {
                            with(NoAccountGameImageContent(game)) { Content() }
                        }
                    }
                }
            } else {
                // Reduces each ranked game to a (logo, name) pair for the grid content.
                val pairs = (rankingGames ?: emptyList()).map { it.logo to it.name }
                // Two fixed columns at a fixed 460 dp height with user scrolling off. The fixed
                // height lets this vertical grid sit inside the outer vertical LazyColumn.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(460.dp)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    userScrollEnabled = false
                ) {
                    items(
                        pairs.size,
                        span = MoreGameItemSpan({ _, _ -> GridItemSpan(1) }, pairs),
                        contentType = MoreGameItemContentType(MoreGameNullKey(), pairs)
                    ) { index ->
                        with(MultiColumnMoreGameItemContent(pairs)) { Content(index) }
                    }
                }
            }
        }
    }

    /** 加载中的占位卡片 */
    @Composable
    fun HorizontalListLazyRowBecomeGameSkeletonItem(itemWidth: Dp, itemHeight: Int) {
        // A box sized like a real card, with an always-visible gray shimmer placeholder.
        Box(
            modifier = Modifier
                .width(itemWidth)
                .height(itemHeight.dp)
                .clip(RoundedCornerShape(10.dp))
                .placeholder(visible = true, color = Color.LightGray, highlight = PlaceholderHighlight.shimmer())
        )
    }
}

/** 点击游戏卡片进入详情 */
class GameClickAction(
    private val item: GameApp,
    private val fragment: HomeFragment
) : () -> Unit {
    /**
     * Passes the whole game and its id as navigation arguments for the info screen.
     */
    override fun invoke() {
        fragment.findNavController()
            .navigate(HomeFragmentDirections.actionHomeFragmentToInfoFragment(item, item.id))
    }
}

/** 游戏卡片：图标与名称 */
@Composable
fun GameCardContent(item: GameApp, itemHeight: Int) {
    // The image takes 60% of itemHeight, for example 108 dp of 180. The name below gets the rest
    // and is cut to two lines with an ellipsis.
    Column(modifier = Modifier.fillMaxSize()) {
        AsyncImage(
            model = item.logo,
            contentDescription = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .height((itemHeight * 0.6f).dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = item.name,
            modifier = Modifier.padding(8.dp),
            fontSize = 14.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/** 按钮暂无动作 */
object EmptyButtonClick : () -> Unit {
    /**
     * Does nothing, so any button given this handler stays inert.
     */
    override fun invoke() {}
}

/**
 * Only the fixed white 12 sp label; the surrounding button and its click handler come from the
 * caller.
 */
@Composable
fun BecomeGameButtonContent() {
    Text(text = "立即变强", color = Color.White, fontSize = 12.sp)
}
