/*
 * Shows one game's detail page inside a fragment whose XML layout holds a ComposeView.
 * onViewCreated copies the navigation arguments into fields, sets the Compose content and asks the
 * view model to load the full record by id. The page is a LazyColumn with a pinned header, an
 * image carousel above a thumbnail strip, and a text block, with a bottom bar drawn over its lower
 * edge. The view model's gameAppData flow and gameLoading LiveData are collected as Compose state,
 * so the page recomposes when a load finishes. One PagerState is shared by the carousel and the
 * thumbnails, so tapping a thumbnail turns the carousel.
 */
package com.dorvifen.bailong.ui.gameinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.di.AuthStateManager
import com.dorvifen.bailong.utils.ToastUtils
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The explicit Fragment argument makes the class extend the Hilt-generated Hilt_GameInfoFragment.
 * That is what lets the `by viewModels()` delegates below get Hilt-built view models.
 */
@AndroidEntryPoint(Fragment::class)
class GameInfoFragment : Hilt_GameInfoFragment() {

    /**
     * Stays 0 until onViewCreated copies the gameId argument into it. It is read once there, to
     * request the record.
     */
    private var gameAppId: Int = 0
    /**
     * Default record. DetailView shows its name when the loaded record is null or has an empty
     * name. onViewCreated replaces it with the gameInfo argument when that argument is non-null.
     */
    private var gameApp: GameApp = GameApp(0, 0, 0, "游戏名称", "", "", "", "", "", "", 0, 0, "", "", "", null, null, null)

    /**
     * Fragment-scoped instance. BottomBar only calls isLoggedIn() on it, at click time.
     */
    private val authStateManager: AuthStateManager by viewModels()

    companion object {
        // Creates the fragment without an arguments bundle. The page reads all of its input
        // through navArgs.
        fun newInstance() = GameInfoFragment()
    }

    /**
     * Supplies gameAppData (a flow with a current value), gameLoading (LiveData) and
     * getGameAppData, which starts a load.
     */
    private val viewModel: GameInfoViewModel by viewModels()

    /**
     * navArgs reads the fragment's arguments lazily on first access. That first access happens in
     * onViewCreated.
     */
    private val args: GameInfoFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view. The inflated
        // layout must contain compose_view, which hosts all the UI.
        return inflater.inflate(R.layout.fragment_game_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fields are filled before setContent. This way the first composition of DetailView
        // falls back to the navigated game's name rather than the default one.
        gameAppId = args?.gameId ?: 0
        gameApp = args?.gameInfo
            ?: GameApp(0, 0, 0, "游戏名称", "", "", "", "", "", "", 0, 0, "", "", "", null, null, null)

        // findViewById returns a platform type here, so if compose_view were missing from the
        // layout, setContent would throw.
        val composeView = view.findViewById<ComposeView>(R.id.compose_view)
        composeView.setContent {
            GameInfoPageOptimized()
        }
        // Runs in the fragment's lifecycleScope, not the view's. Nothing is read from the call
        // here: results reach the UI only through gameAppData and gameLoading.
        lifecycleScope.launch {
            viewModel.getGameAppData(gameAppId)
        }
    }

    /**
     * Root composable. The record starts as null and the loading flag as false until the flow or
     * LiveData emits. The PagerState is created once here and handed to both the carousel and the
     * thumbnail strip. Example first frame: gameLoading is false and the record is null, so
     * SlideImageView shows the carousel with the four bundled mipmap images.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
    @Composable
    fun GameInfoPageOptimized() {
        val gameAppData by viewModel.gameAppData.collectAsState(null)
        val gameLoading by viewModel.gameLoading.observeAsState(false)
        val pagerState = rememberPagerState()

        // The outer Box lets the bottom bar overlap the list. The 20dp bottom padding applies to
        // both of them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(0.dp)
            ) {
                // stickyHeader needs ExperimentalFoundationApi. It keeps the title row pinned at
                // the top while the other items scroll under it.
                stickyHeader {
                    HeaderView()
                }
                item {
                    Spacer(Modifier.height(10.dp))
                }
                item {
                    // gameLoading is passed as isEmpty, so a true value swaps the carousel and
                    // strip for their skeletons.
                    SlideImageView(gameLoading, gameAppData, pagerState)
                }
                item {
                    Spacer(Modifier.height(10.dp))
                }
                item {
                    // DetailView collects gameAppData itself instead of taking it as a parameter.
                    DetailView()
                }
            }

            // 沉底的底部栏，顶部画一条浅灰分隔线
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(66.dp)
                    .background(Color.Transparent)
                    .drawBehind {
                        // Drawn at y = 0 across the full width, so the divider sits on the top
                        // edge of the 66dp bar. 1.dp.toPx() scales with density; at density 3 the
                        // stroke is 3px.
                        drawLine(
                            color = Color.Gray.copy(alpha = 0.1f),
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f),
                            strokeWidth = 1.dp.toPx()
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                BottomBar()
            }
        }
    }

    @Composable
    fun HeaderView() {
        // The status bar call sits in the composition body, not in an effect. It therefore runs
        // again every time the header recomposes.
        val systemUiController = rememberSystemUiController()
        systemUiController.setStatusBarColor(
            color = Color(0xFFFFFFFF), // 白色状态栏
            darkIcons = true // 深色图标
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // statusBarsPadding pushes the row below the status bar inset. The outer white Box
            // still paints behind the inset, matching the white bar set above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .background(Color.White)
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // 返回按钮
                Image(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    modifier = Modifier
                        .height(24.dp)
                        .clickable {
                            // Pops back through the fragment's NavController.
                            findNavController().navigateUp()
                        },
                    contentDescription = null
                )
                // This spacer and the one after the title share the leftover width equally. The
                // title is therefore centred only when the two icons are the same width.
                Spacer(Modifier.weight(1f))
                Text(
                    text = "游戏信息",
                    color = Color(0xFF333333),
                    fontSize = 20.sp
                )
                Spacer(Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.toolbar_menu),
                    modifier = Modifier
                        .height(24.dp),
                    contentDescription = null
                )
            }
        }
    }

    /**
     * When isEmpty is true, both the carousel and the strip are skeletons. Otherwise both receive
     * the same URL list, so thumbnail i matches pager page i. If the app is null or has no images,
     * four bundled mipmap URIs stand in for its image URLs.
     */
    @Composable
    fun SlideImageView(isEmpty: Boolean = false, app: GameApp? = null, state: PagerState? = null) {

        if (!isEmpty) {
            val appImages = app?.images
            val images = if (!appImages.isNullOrEmpty()) {
                // A null url becomes "" instead of being dropped. This keeps the list length and
                // positions equal to the app's image list.
                appImages.map { it.url ?: "" }
            } else {
                // android.resource URIs built from the package name let AsyncImage load bundled
                // mipmaps through the same path as remote URLs.
                listOf(
                    "android.resource://${LocalContext.current.packageName}/mipmap/lb1",
                    "android.resource://${LocalContext.current.packageName}/mipmap/lb2",
                    "android.resource://${LocalContext.current.packageName}/mipmap/lb3",
                    "android.resource://${LocalContext.current.packageName}/mipmap/lb4"
                )
            }
            CarouselWithAnimatedIndicator(
                imageUrls = images,
                modifier = Modifier.fillMaxWidth(),
                height = 180.dp,
                alignment = Alignment.BottomEnd, // 指示器位于右下角
                state = state
            )
            Spacer(Modifier.height(10.dp))
            // The strip gets the same list that the pager counts its pages from.
            ThumbnailView(isEmpty, images, state)
        } else {
            CarouselSkeleton()
            Spacer(Modifier.height(10.dp))
            // The empty list is not shown: with isEmpty true, ThumbnailView draws its skeleton row
            // instead.
            ThumbnailView(isEmpty, emptyList(), state)
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun CarouselWithAnimatedIndicator(
        imageUrls: List<String>,
        modifier: Modifier = Modifier,
        height: Dp = 150.dp,
        durationMillis: Long = 3000L,
        alignment: Alignment = Alignment.BottomCenter,
        padding: Dp = 8.dp,
        state: PagerState? = null
    ) {
        // Uses the caller's shared state when one is given. Otherwise it remembers its own state,
        // and thumbnails cannot drive it.
        val pagerState = state ?: rememberPagerState()
        var isVisible by remember { mutableStateOf(true) }

        // 自动翻页逻辑
        LaunchedEffect(pagerState) {
            // The loop is keyed on pagerState, so it only restarts if that object changes, and it
            // is cancelled when the carousel leaves composition. Each tick waits durationMillis
            // and then moves one page, wrapping around. With 4 images, page 3 goes to (3 + 1) % 4
            // = 0. With an empty list it keeps ticking without scrolling. A swipe or thumbnail tap
            // does not reset the wait.
            while (true) {
                delay(durationMillis)
                if (imageUrls.isNotEmpty()) {
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % imageUrls.size)
                }
            }
        }

        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .clip(RoundedCornerShape(5.dp))
        ) {
            // The page count comes from the list size, and each page index selects the URL at that
            // position.
            HorizontalPager(
                count = imageUrls.size,
                modifier = Modifier.fillMaxSize(),
                state = pagerState
            ) { page ->
                AsyncImage(
                    model = imageUrls[page],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    onLoading = { isVisible = false },
                    onSuccess = { isVisible = true }
                )
            }

            // 指示器
            val indicatorAlpha by animateFloatAsState(
                targetValue = 1f,
                animationSpec = tween(500)
            )

            // The padding before clip/background is an outer margin from the carousel edge. The
            // padding after it is the inner space of the dark pill. Alignment comes from the
            // parameter; SlideImageView passes BottomEnd.
            Box(
                Modifier
                    .align(alignment)
                    .padding(padding) // 添加内边距
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Black.copy(alpha = 0.3f * indicatorAlpha))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // Dot count and the active dot come from pagerState. indicatorAlpha scales the
                // colours, and inactive dots get half of it.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    activeColor = Color.White.copy(alpha = indicatorAlpha),
                    inactiveColor = Color.LightGray.copy(alpha = indicatorAlpha * 0.5f),
                    indicatorWidth = 8.dp,
                    spacing = 4.dp
                )
            }
        }
    }

    /**
     * Gray box the same width as the carousel, with four fixed dots in the bottom-right corner.
     * SlideImageView calls it with the default height.
     */
    @Composable
    fun CarouselSkeleton(
        modifier: Modifier = Modifier,
        height: Dp = 150.dp,
    ) {

        val shimmer = com.google.accompanist.placeholder.PlaceholderHighlight.shimmer()

        // visible is fixed at true, so the light-gray fill and shimmer always cover the content
        // while this composable is shown.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .clip(RoundedCornerShape(1.dp))
                .placeholder(
                    visible = true,
                    color = Color.LightGray,
                    highlight = shimmer
                )
        ) {
            // 骨架背景（灰色）
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.LightGray)
            )

            // 骨架指示器区域
            Box(
                Modifier
                    .align(Alignment.BottomEnd) // 右下角显示
                    .padding(8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Black.copy(alpha = 0.3f))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // Always four dots, whatever the image count of the loaded record turns out to be.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 4个假的指示点
                    repeat(4) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(Color.LightGray)
                        )
                    }
                }
            }
        }
    }

    /**
     * When isEmpty is true, it shows four skeleton items. Otherwise it shows the given images, or
     * the fixed four-entry betaList when images is empty. The shared pager state is passed through
     * so a tap can move the carousel.
     */
    @Composable
    fun ThumbnailView(isEmpty: Boolean = false, images: List<String>, state: PagerState? = null) {

        val betaList = listOf(
            "https://images.example/game/0810d466e4c0.jpg",
            "https://images.example/game/8163c43947a8.jpg",
            "https://images.example/game/af3daaaa09d8.jpg",
            "https://images.example/game/d3ef6c6bf69e.jpg"
        )

        if (isEmpty) {
            // Four items, matching the four fake dots of CarouselSkeleton.
            ThumbnailSkeletonRow(Modifier, 4)
        } else {
            if(images.isEmpty()) {
                HorizontalListLazyRowImage(
                    list = betaList,
                    modifier = Modifier,
                    state = state
                )
            } else {
                HorizontalListLazyRowImage(
                    list = images,
                    modifier = Modifier,
                    state = state
                )
            }
        }
    }

    /**
     * Thumbnail strip whose item width depends on screen width and visibleCount rather than on the
     * image count. When state is non-null, tapping an item scrolls that pager.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun HorizontalListLazyRowImage(
        list: List<String>,
        modifier: Modifier = Modifier,
        visibleCount: Int = 5,
        height: Int = 60, // 列表高度固定，适合作为缩略图 Row
        state: PagerState? = null
    ) {
        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp.dp

        // Item width is (screen width − spacing) / visibleCount. On a 360dp screen that gives (360
        // − 8) / 5 = 70.4dp. Five items plus four 8dp gaps plus 32dp of side padding come to
        // 416dp, so the row scrolls sideways.
        val contentPadding = 16.dp
        val spacing = 8.dp

        // 每个 item宽度 = (屏幕宽度 - 间距) / 显示个数
        val itemWidth = (screenWidthDp - spacing) / visibleCount

        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .height(height.dp),
            contentPadding = PaddingValues(horizontal = contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // The index from itemsIndexed is the pager page to jump to. This holds because the
            // strip and the pager are built from the same list.
            itemsIndexed(list) { index, url ->
                val scope = rememberCoroutineScope()
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier
                        .width(itemWidth)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(5.dp))
                        .clickable {
                            // With a null state the tap does nothing. Otherwise the suspend scroll
                            // is launched in a scope remembered per item, since click callbacks
                            // cannot suspend.
                            state?.let { pagerState ->
                                scope.launch { pagerState.animateScrollToPage(index) }
                            }
                        },
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

    /**
     * The card's width comes from the caller, and it fills the row height. The shimmer placeholder
     * covers the card, and the inner Box has a second, plain gray placeholder.
     */
    @Composable
    fun ThumbnailSkeletonItem(
        modifier: Modifier = Modifier,
        width: Dp,
        height: Int = 60
    ) {
        // 使用 shimmer 动画
        val shimmer = com.google.accompanist.placeholder.PlaceholderHighlight.shimmer()
        // Fixed true, so the inner placeholder is always drawn.
        val visible = true

        Card(
            modifier = modifier
                .width(width)
                .fillMaxHeight()
                .placeholder(
                    visible = true,
                    color = Color.LightGray,
                    shape = RoundedCornerShape(5.dp),
                    highlight = shimmer
                ),
            shape = RoundedCornerShape(1.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            elevation = CardDefaults.cardElevation(0.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.dp)
                    .placeholder(visible = visible, color = Color.LightGray)
            )
        }
    }

    /**
     * Uses the same width formula as the thumbnail strip, with count in place of visibleCount.
     * With count 4 on a 360dp screen, each item is (360 − 8) / 4 = 88dp.
     */
    @Composable
    fun ThumbnailSkeletonRow(
        modifier: Modifier = Modifier,
        count: Int = 5,
        height: Int = 60
    ) {
        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp.dp

        val contentPadding = 16.dp
        val spacing = 8.dp

        val itemWidth = (screenWidthDp - spacing) / count

        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .height(height.dp),
            contentPadding = PaddingValues(horizontal = contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Emits count identical items without keys.
            items(count) {
                ThumbnailSkeletonItem(width = itemWidth, height = height)
            }
        }
    }

    /**
     * Calling collectAsState() with no argument takes the flow's current value, which requires
     * gameAppData to be a StateFlow. The root composable collects the same flow with an explicit
     * null initial value.
     */
    @Composable
    fun DetailView() {
        val gameAppData by viewModel.gameAppData.collectAsState()
        val context = LocalContext.current
        // Local launcher-icon URI shown as the small round avatar.
        val beta = "android.resource://${context.packageName}/mipmap/ic_launcher_round"
        // A null record or an empty name falls back to the fragment's gameApp.name. For example, a
        // loaded record named "" shows the navigated or default name.
        val gameName = gameAppData?.name
            ?.takeIf { it.isNotEmpty() } ?: this.gameApp.name
        // Only a null description falls back to the built-in text, which embeds gameName. An empty
        // description leaves the content as just the label prefix.
        val gameDesc = gameAppData?.description
            ?: (gameName + "是一款非常不错的趣味休闲模拟解密系列游戏，游戏玩家能体验到经典的休闲模拟解密冒险世界的完美乐趣，多种不同的趣味游戏内容，经典的休闲游戏玩法，帮助你快速完成自己的趣味游戏时光")
        val content = "游戏简介：$gameDesc"
        // Drives the avatar shimmer. remember keeps its value across recompositions, and the
        // request listener sets it to false on success or error, so the shimmer also stops on
        // failure.
        var imgLoading by remember { mutableStateOf(true) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = gameName,
                    modifier = Modifier.padding(1.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.width(10.dp))
                // The rating text and colour are fixed and do not come from the record.
                Text(
                    text = "9.6分",
                    modifier = Modifier.padding(1.dp),
                    color = Color(0xFFFBBF24),
                    fontSize = 18.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "由玩家",
                    modifier = Modifier.padding(1.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(Modifier.width(5.dp))
                // The request is rebuilt on each composition. Its listener only ever sets
                // imgLoading to false.
                val imageRequest = ImageRequest.Builder(context)
                    .data(beta)
                    .crossfade(true) // 渐变动画
                    .listener(
                        onError = { _, _ -> imgLoading = false },
                        onSuccess = { _, _ -> imgLoading = false }
                    )
                    .build()
                // Clipped to a circle before sizing to 24dp. The placeholder follows imgLoading.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(24.dp)
                        .placeholder(
                            visible = imgLoading,
                            color = Color.LightGray,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    text = "分享",
                    modifier = Modifier.padding(1.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal
                )
            }

            Spacer(Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = gameName,
                    modifier = Modifier.padding(1.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(10.dp))
            Text(
                text = content,
                modifier = Modifier.padding(1.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal
            )
        }
    }

    /**
     * 底部栏内容
     */
    @Composable
    fun BottomBar() {
        // The context is captured here so the click lambdas below can show toasts.
        val context = LocalContext.current
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A tap on this column only shows a toast.
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, top = 5.dp, bottom = 5.dp)
                    .fillMaxHeight()
                    .clickable {
                        ToastUtils.showCenterToast(context, "您还没有该游戏的存档哦~")
                    },
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_save_archive),
                    modifier = Modifier.height(22.dp),
                    contentDescription = null
                )
                Text(
                    text = "我的存档",
                    modifier = Modifier.padding(1.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }

            Spacer(Modifier.weight(1f))

            Button(
                onClick = {
                    findNavController().navigate(GameInfoFragmentDirections.actionGameInfoFragmentToRegionFragment("1"))
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 10.dp, end = 10.dp, top = 5.dp, bottom = 5.dp),
                shape = RoundedCornerShape(16.dp), // 设置圆角
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF66BFFF), // 设置背景色
                    contentColor = Color.White // 设置文字颜色
                ),
                border = BorderStroke(  // 添加边框
                    width = 1.dp,
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Gray.copy(alpha = 0.1f),
                        )
                    )
                ),
            ) {
                Text(text = "免费游玩")
            }

            Spacer(Modifier.width(10.dp))

            Button(
                onClick = {
                    if (authStateManager.isLoggedIn()) {
                        val bundle = Bundle().apply {
                            // Reads the flow's value at click time rather than composed state, so
                            // the latest record is used. When no record is loaded the path is "".
                            val path = viewModel.gameAppData.value?.path ?: ""
                            putString("app_path", path)
                        }
                        // Navigates by destination id, with the path under the "app_path" key.
                        findNavController().navigate(R.id.navigation_member_package, bundle)
                    } else {
                        ToastUtils.showCenterToast(context, "您还没有登录，请先登录")
                        // The job runs in the view lifecycle scope, so it is cancelled if the view
                        // is destroyed within the second. The toast appears one second before the
                        // login screen opens.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(1000)
                            findNavController().navigate(R.id.navigation_login)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 10.dp, end = 10.dp, top = 5.dp, bottom = 5.dp),
                shape = RoundedCornerShape(16.dp), // 设置圆角
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF5DCB65), // 设置背景色
                    contentColor = Color.White // 设置文字颜色
                ),
                border = BorderStroke(  // 添加边框
                    width = 1.dp,
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Gray.copy(alpha = 0.1f),
                        )
                    )
                ),
            ) {
                Text(text = "成为会员")
            }
        }
    }

    @Preview(showBackground = true, device = "spec:width=370dp,height=848dp")
    @Composable
    fun GameInfoPagePreview() {
        // Composes the same root as the fragment, which reads this fragment's view models and
        // navigation.
        GameInfoPageOptimized()
    }
}
