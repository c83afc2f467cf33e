/*
 * Shows the user's bill screen: the fragment inflates a layout, makes the status bar transparent
 * and fills a ComposeView with a row of three tabs above an Accompanist horizontal pager. Tapping
 * a tab animates the pager, and the pager's current page feeds back as the selected index, so the
 * highlight and underline follow the page once it settles. The tab row records each tab's measured
 * x position and width in state maps, and the underline animates toward the selected tab's entry.
 * Each page shows a list, or an empty-state image and message when its list has no items. The back
 * arrow navigates up.
 */
package com.dorvifen.bailong.ui.bill

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.google.accompanist.pager.HorizontalPager as AccompanistHorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * 订单页面
 * 展示用户的所有订单记录和消费记录
 */
class BillFragment : Fragment() {

    /**
     * Created lazily on first access by the viewModels() delegate and scoped to this fragment.
     */
    private val viewModel: BillViewModel by viewModels()

    companion object {
        /**
         * 创建Fragment实例
         */
        fun newInstance(): BillFragment {
            // Takes no arguments, so no Bundle is attached and the plain constructor is enough.
            return BillFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Compose tree applies statusBarsPadding, so content stays below the bar after it is
        // made transparent here.
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_bill, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fragment_bill must contain a ComposeView with this id; content is set here because the
        // view hierarchy exists only after onCreateView returns.
        val composeView = view.findViewById<ComposeView>(R.id.compose_bill_view)
        composeView.setContent {
            BillPageOptimized()
        }
    }

    @Composable
    fun BillPageOptimized() {
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {

        }

        // statusBarsPadding offsets the whole page by the status bar height, which the transparent
        // bar would otherwise overlap.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            var currentPage by remember { mutableStateOf(0) }
            // Pager 内容
            // Tab 内容展示（根据索引切换）
            CustomTabScreen(tabs = listOf("订单", "消费", "权益"))
        }
    }

    @Composable
    fun CustomTabScreen(tabs: List<String> = listOf("订单", "消费", "权益")) {
        // Starts on page 0 and is kept across recompositions, so the selected tab survives them.
        val pagerState = rememberPagerState(0)
        val scope = rememberCoroutineScope()
        Column(modifier = Modifier.fillMaxSize()) {
            // selectedIndex reads pagerState.currentPage, so the tab styling follows swipes as
            // well as taps; each tap launches animateScrollToPage in the composition's coroutine
            // scope, so it is cancelled if this screen leaves the composition.
            CustomTabRow(
                tabs = tabs,
                selectedIndex = pagerState.currentPage,
                onTabSelected = { scope.launch { pagerState.animateScrollToPage(it) } },
                modifier = Modifier.padding(start = 20.dp),
                tabSpacing = 30.dp
            )

            // 用 Accompanist HorizontalPager 管理内容
            AccompanistHorizontalPager(
                count = tabs.size,
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) { page ->
                when (page) {
                    // The when covers pages 0 to 2 only and has no else branch; a fourth tab title
                    // would give a page that renders nothing.
                    0 -> HomeTabContent()
                    1 -> BillTabContent()
                    2 -> ProfileTabContent()
                }
            }
        }
    }

    @Composable
    fun CustomTabRow(
        tabs: List<String>,
        selectedIndex: Int,
        onTabSelected: (Int) -> Unit,
        modifier: Modifier = Modifier,
        tabSpacing: Dp = 20.dp,
        indicatorHeight: Dp = 3.dp,
        selectedColor: Color = Color.Black,
        unselectedColor: Color = Color.Gray,
        indicatorColor: Color = Color.Black,
        pagerState: PagerState? = null
    ) {
        // 记录每个 tab 的 x 坐标与宽度
        val tabXPositionsMap = remember { mutableStateMapOf<Int, Float>() }
        // Both maps are keyed by tab index and hold pixel values; because they are state maps,
        // writing to them recomposes every reader, including the animation targets below.
        val tabWidthsMap = remember { mutableStateMapOf<Int, Float>() }

        // 当前选中 tab 的动画位置与宽度
        val density = androidx.compose.ui.platform.LocalDensity.current
        // Before the selected tab has been measured the target is 0f, so the underline starts at x
        // 0 with width 0 and animates to the tab once its position is recorded.
        val animatedX by animateFloatAsState(
            targetValue = tabXPositionsMap[selectedIndex] ?: 0f,
            label = "animXByIndex"
        )
        val animatedWidth by animateFloatAsState(
            targetValue = tabWidthsMap[selectedIndex] ?: 0f,
            label = "animWidthByIndex"
        )

        // 跟随 pager 滑动进度，在当前页与下一页之间插值
        val pagerStateX: Float? by derivedStateOf {
            // Used only when a pagerState is supplied: it blends the current page's x toward the
            // next page's x by the scroll fraction. For example, tab 0 at x 0, tab 1 at x 120 and
            // fraction 0.25 give 30. nextPage is capped at the last index, so on the last page
            // start and end are the same.
            pagerState?.let { state ->
                val page = state.currentPage
                val fraction = state.currentPageOffsetFraction
                val nextPage = (page + 1).coerceAtMost(tabs.lastIndex)
                val startX = tabXPositionsMap[page] ?: 0f
                val endX = tabXPositionsMap[nextPage] ?: startX
                lerp(startX, endX, fraction)
            }
        }
        // Same interpolation as the x value, applied to the measured widths; an unmeasured next
        // tab falls back to the current width, so the underline does not shrink toward zero.
        val pagerStateWidth: Float? by derivedStateOf {
            pagerState?.let { state ->
                val page = state.currentPage
                val fraction = state.currentPageOffsetFraction
                val nextPage = (page + 1).coerceAtMost(tabs.lastIndex)
                val startWidth = tabWidthsMap[page] ?: 0f
                val endWidth = tabWidthsMap[nextPage] ?: startWidth
                lerp(startWidth, endWidth, fraction)
            }
        }

        // CustomTabScreen passes no pagerState, so both values fall back here to the animated,
        // selection-driven position and width.
        val xPosition = pagerStateX ?: animatedX   // 用 state 取值
        val widthUsed = pagerStateWidth ?: animatedWidth

        // The caller's modifier is applied to this outer column, so CustomTabScreen's 20dp start
        // padding shifts the back arrow and the tabs together.
        Column(modifier = modifier.fillMaxWidth()) {
            // Tab Row（主体内容）
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 返回按钮（导航图标）
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // 执行返回操作
                            findNavController().navigateUp()
                        },
                )

                // A fixed 40dp gap separates the back arrow from the first tab.
                Spacer(modifier = Modifier.width(40.dp))
                // 让 tab 区域铺满剩余空间，并基于其测量来绘制指示器
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Min)
                ) {
                    // The 5dp bottom padding leaves room under the titles for the 3dp underline,
                    // which is drawn at the bottom of the enclosing Box; that Box takes its height
                    // from this row's intrinsic minimum instead of stretching.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 5.dp)
                            .align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tab Row（每个 tab 的水平间距）
                        tabs.forEachIndexed { index, title ->
                            Box(
                                modifier = Modifier
                                    .padding(end = tabSpacing)
                                    .onGloballyPositioned { coordinates ->
                                        // 记录每个 tab 在父容器中的 x 坐标和宽度
                                        tabXPositionsMap[index] = coordinates.positionInParent().x
                                        // Values are recorded in pixels after each layout pass; on
                                        // the first frame the maps are still empty, which is why
                                        // the readers above have fallbacks.
                                        tabWidthsMap[index] = coordinates.size.width.toFloat()
                                    }
                                    .clickable { onTabSelected(index) },
                                contentAlignment = Alignment.Center
                            ) {
                                // The selected title is drawn bold in selectedColor and the others
                                // in normal weight in unselectedColor, so the styling changes as
                                // soon as selectedIndex changes.
                                Text(
                                    text = title,
                                    color = if (index == selectedIndex) selectedColor else unselectedColor,
                                    fontSize = 18.sp,
                                    fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal
                                )
                            }
                        }
                    }

                    // 下划动画指示器（覆盖在上面）
                    Box(
                        modifier = Modifier
                            .offset { IntOffset(xPosition.roundToInt(), 0) }
                            .width(with(density) { widthUsed.toDp() })
                            .height(indicatorHeight)
                            .align(Alignment.BottomStart)
                            .background(indicatorColor, RoundedCornerShape(2.dp))
                    )
                }
            }

            // Adds 20dp of space between the tab row and the pager below it.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    /**
     * Converts pixels to dp with the system display density rather than the composition's
     * LocalDensity; for example, 84 px at density 3.0 gives 28dp.
     */
    private fun Int.toDp(): Dp {
        val density = Resources.getSystem().displayMetrics.density
        return (this / density).dp
    }

    /**
     * Same tab row and measurement scheme as CustomTabRow, but without pager tracking: the
     * underline only animates toward the selected tab, the back arrow has no click handler, and
     * the selected tab's content is shown directly below the row, so the caller owns the selection
     * state.
     */
    @Composable
    fun CustomTabRow1(
        tabs: List<String>,
        selectedIndex: Int,
        onTabSelected: (Int) -> Unit,
        modifier: Modifier = Modifier,
        tabSpacing: Dp = 20.dp,
        indicatorHeight: Dp = 3.dp,
        selectedColor: Color = Color.Black,
        unselectedColor: Color = Color.Gray,
        indicatorColor: Color = Color.Black
    ) {
        // 记录每个 tab 的 x 坐标与宽度
        val tabXPositionsMap = remember { mutableStateMapOf<Int, Float>() }
        val tabWidthsMap = remember { mutableStateMapOf<Int, Float>() }

        // 当前选中 tab 的动画位置与宽度
        val animatedX by animateFloatAsState(
            targetValue = tabXPositionsMap[selectedIndex] ?: 0f,
            label = "animX"
        )
        val animatedWidth by animateFloatAsState(
            targetValue = tabWidthsMap[selectedIndex] ?: 0f,
            label = "animWidth"
        )

        // Converts the animated pixel width to dp for the width modifier; for example, 120 px at
        // density 2.0 gives 60dp.
        val density = androidx.compose.ui.platform.LocalDensity.current

        Column(modifier = modifier.fillMaxWidth()) {
            // Tab Row（主体内容）
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 返回按钮（导航图标）
                Image(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape),
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null,
                )

                Spacer(modifier = Modifier.width(40.dp))
                // 让 tab 区域铺满剩余空间，并基于其测量来绘制指示器
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Min)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 5.dp)
                            .align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tab Row（每个 tab 的水平间距）
                        tabs.forEachIndexed { index, title ->
                            Box(
                                modifier = Modifier
                                    .padding(end = tabSpacing)
                                    .onGloballyPositioned { coordinates ->
                                        // 记录每个 tab 在父容器中的 x 坐标和宽度
                                        tabXPositionsMap[index] = coordinates.positionInParent().x
                                        tabWidthsMap[index] = coordinates.size.width.toFloat()
                                    }
                                    .clickable { onTabSelected(index) },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = title,
                                    color = if (index == selectedIndex) selectedColor else unselectedColor,
                                    fontSize = 18.sp,
                                    fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal
                                )
                            }
                        }
                    }

                    // 下划动画指示器（覆盖在上面）
                    Box(
                        modifier = Modifier
                            .offset { IntOffset(animatedX.roundToInt(), 0) }
                            .width(with(density) { animatedWidth.toDp() })
                            .height(indicatorHeight)
                            .align(Alignment.BottomStart)
                            .background(indicatorColor, RoundedCornerShape(2.dp))
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            // Tab 内容展示（根据索引切换）
            when (selectedIndex) {
                0 -> HomeTabContent()
                1 -> BillTabContent()
                2 -> ProfileTabContent()
            }
        }
    }

    /**
     * 主页内容
     */
    @Composable
    fun HomeTabContent() {
        // The list is declared here, inside the composable, so every recomposition starts from
        // this same value.
        val items = emptyList<Any>()
        // When the list has no items, the empty-state placeholder is shown with the label for the
        // orders tab.
        if (items.size == 0) {
            EmptyContent("订单")
        } else {
            // 展示主页内容
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(items) { item ->
                    // 这里放主页的具体内容
                }
            }
        }
    }

    /**
     * The label s is inserted into the message "暂无…数据", so each tab passes its own name.
     */
    @Composable
    fun EmptyContent(s: String = "") {
        // The Box and the Column inside it both fill the page; the Column centres the image and
        // text on both axes.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_empty),
                    contentDescription = null
                )
                Text(
                    text = "暂无${s}数据",
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }

    /**
     * 帐单内容
     */
    @Composable
    fun BillTabContent() {
        // Built the same way as HomeTabContent, but the empty state uses the spending tab's label.
        val items = emptyList<Any>()
        if (items.size == 0) {
            EmptyContent("消费")
        } else {
            // 展示消费内容
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(items) { item ->
                    // 这里放消费的具体内容
                }
            }
        }
    }

    /**
     * 个人资料内容
     */
    @Composable
    fun ProfileTabContent() {
        // Built the same way as the other two tabs, but the empty state uses the benefits tab's
        // label.
        val items = emptyList<Any>()
        if (items.size == 0) {
            EmptyContent("权益")
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(items) { item ->
                    // 这里放权益的具体内容
                }
            }
        }
    }

    /**
     * Linear interpolation: a fraction of 0 returns a and 1 returns b. The fraction is not
     * clamped, so values outside that range extrapolate; for example, a 0, b 120 and fraction 1.5
     * give 180.
     */
    private fun lerp(a: Float, b: Float, fraction: Float): Float {
        return a + (b - a) * fraction
    }

}
