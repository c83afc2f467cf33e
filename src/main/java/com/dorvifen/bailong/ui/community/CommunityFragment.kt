/*
 * Builds the community screen from a view-binding layout: four BlankFragment pages go into a
 * ViewPager, a TabLayout is linked to it, and each tab is then given a custom view. The custom
 * view's color, weight and icon visibility follow selection, first set by hand and then by a
 * selection listener. Two ComposeViews in the same layout hold a gradient header, with a search
 * field and an icon button, and a banner that cycles through notification strings with a slide-up
 * animation. Order matters in onViewCreated: the adapter is attached and setupWithViewPager runs
 * before setupCustomTabs, because that method only styles tabs that already exist.
 */
package com.dorvifen.bailong.ui.community

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AcUnit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentCommunityBinding
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay

class CommunityFragment : Fragment() {

    private val viewModel: CommunityViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCommunityBinding? = null // 使用可空类型
    /**
     * Reading this outside that window throws a NullPointerException from the !! assertion.
     */
    private val binding get() = _binding!! // 使用非空断言操作符来访问

    /**
     * Assigned in onViewCreated; setupCustomTabs and the tab listener read these fields, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentCommunityBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no view references are kept once the view is destroyed, while this
        // fragment instance may still live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化ViewPager和TabLayout
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        // The order of these calls fixes the page and tab indices, and index 0 is the tab that
        // setupCustomTabs styles as selected.
        viewPagerAdapter.addFragment(BlankFragment.newInstance("article","param2"), "游戏讨论")
        viewPagerAdapter.addFragment(BlankFragment.newInstance("archive", "param4"), "存档大厅")
        viewPagerAdapter.addFragment(BlankFragment.newInstance("param3","param4"), "硬盘分享")
        viewPagerAdapter.addFragment(BlankFragment.newInstance("param3","param4"), "游戏账号")
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)

        viewPager.adapter = viewPagerAdapter
        // Creates one tab per adapter page and keeps tab selection and page swipes in step, so it
        // must come after the adapter is set.
        tabLayout.setupWithViewPager(viewPager)

        // 设置TabLayout属性
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE


        // Runs before the listener is registered, so the first tab's selected look comes from
        // setupCustomTabs rather than from onTabSelected.
        setupCustomTabs()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Tabs without a custom view are left alone, since updateTabStyle has nothing
                    // to restyle on them.
                    if (it.customView != null) {
                        updateTabStyle(it, true) // 标签被选中时更新样式
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.customView != null) {
                        updateTabStyle(it, false) // 标签未被选中时更新样式
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 可选：标签被再次选中时的处理
            }
        })


        val composeHeaderView = view.findViewById<ComposeView>(R.id.compose_header_view) // 使用 ComposeView
        composeHeaderView.setContent {

            // Modifier order matters here. clip comes before background, so the gradient gets
            // rounded bottom corners. statusBarsPadding comes after height and background, so the
            // 120dp gradient reaches under the status bar while HeaderView is pushed below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp, // 左上角圆角半径
                            topEnd = 0.dp, // 右上角圆角半径
                            bottomEnd = 20.dp, // 右下角圆角半径
                            bottomStart = 20.dp // 左下角圆角半径
                        )
                    )
                    .height(120.dp)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF01D98B), // 起始颜色
                                Color(0xFF52B9DE), // 中间颜色
                                Color.White
                            )
                        )
                    )
                    .statusBarsPadding() // 适配状态栏颜色融合
                    .padding(top = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // 使用默认参数调用 HeaderView
                HeaderView()

            }
        }

        // 初始化 ComposeView 并添加通知文本
        val composeNotificationView =
            view.findViewById<ComposeView>(R.id.compose_notification_view) // 使用 ComposeView
        composeNotificationView.setContent {
            // 示例通知文本列表
            val notificationTexts = listOf(
                "欢迎使用鲲迹游戏平台！",
                "最新游戏已经上线，快来体验吧！",
                "活动期间充值享双倍积分！",
                "邀请好友一起游戏，赢取丰厚奖励！"
            )

            // texts must be non-empty, because the banner reads index 0 at once and advances the
            // index modulo the list size.
            NotificationBanner(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                texts = notificationTexts,
            )
        }
    }

    /**
     * Replaces each existing tab's content with an inflated custom_tab_item and copies the tab's
     * own text into it. It then styles index 0 as selected and every other tab as unselected,
     * which matches the ViewPager's first page.
     */
    private fun setupCustomTabs() {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.let {
                // Inflated with a null parent, so any layout params on the item's root element are
                // not applied.
                val customView = layoutInflater.inflate(R.layout.custom_tab_item, null)
                val tabText = customView.findViewById<TextView>(R.id.tab_text)
                tabText.text = it.text
                it.customView = customView

                // 手动调用初始选中标签的 updateTabStyle 方法
                if (i == 0) {
                    updateTabStyle(it, true)
                } else {
                    updateTabStyle(it, false)
                }
            }
        }
    }

    /**
     * Both branches set the same 18sp size, so selection changes only the color, the bold weight
     * and the icon visibility. requireContext throws if the fragment is detached, so this runs
     * only while the view exists.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let { customView ->
            val tabText = customView.findViewById<TextView>(R.id.tab_text)
            val tabIcon = customView.findViewById<ImageView>(R.id.tab_icon)
            if (isSelected) {
                tabText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selected_tab_color
                    )
                )
                // The textSize property is in sp, as with TextView.setTextSize(float).
                tabText.textSize = 18f
                tabText.setTypeface(null, Typeface.BOLD)
                tabIcon.visibility = View.VISIBLE
            } else {
                tabText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.unselected_tab_color
                    )
                )
                tabText.textSize = 18f
                tabText.setTypeface(null, Typeface.NORMAL)
                // INVISIBLE rather than GONE keeps the icon's space, so a tab's width does not
                // jump when selection changes.
                tabIcon.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A search box that fills the remaining width, followed by a 40dp icon button. By default
     * onClick is an empty lambda, so the button does nothing unless a caller passes a handler.
     */
    @Composable
    fun HeaderView(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {} // 这里是onClick参数
    ) {
        // Held with remember and not rememberSaveable, so the typed text is lost when the
        // composition is recreated, for example on a configuration change.
        var text by remember { mutableStateOf("") }

        Row(
            modifier = modifier
                .height(56.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 搜索框
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            ) {
                BasicTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 8.dp, end = 8.dp),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The hint is drawn only while the field is empty, in the same Row and
                            // just before the real input.
                            if (text.isEmpty()) {
                                Text("输入搜索内容", style = MaterialTheme.typography.labelSmall)
                            }
                            innerTextField()
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.width(8.dp)) // 添加间距

            // 按钮
            IconButton(
                onClick = onClick, // 使用onClick参数
                modifier = Modifier.size(40.dp)
            ) {
                Icon(
                    imageVector = Icons.Outlined.AcUnit,
                    contentDescription = "Add Icon"
                )
            }
        }
    }

    /**
     * Two effects drive the banner. The Unit-keyed effect runs once per entry into the composition
     * and advances currentIndex every durationMillis. Each index change restarts the keyed effect,
     * which drops the text one banner-height down and slides it back to 0. With the defaults,
     * every 3000ms the next of four texts (0,1,2,3,0...) rises into place over 500ms.
     */
    @Composable
    fun NotificationBanner(
        modifier: Modifier = Modifier,
        texts: List<String>,
        height: Dp = 39.dp,
        painter: Painter = painterResource(id = R.drawable.icon_notice),
        durationMillis: Long = 3000L,
        animationDurationMillis: Int = 500
    ) {
        val currentIndex = remember { mutableStateOf(0) }
        // A plain Float that is read as dp at the offset below.
        val offsetY = remember { Animatable(0f) }

        // 切换文本时的入场动画
        LaunchedEffect(currentIndex.value) {
            // With the default 39.dp this starts the text 39dp down, below the row, where the
            // Row's clip hides it. The effect also runs on the first composition, so the first
            // text slides in too.
            offsetY.snapTo(height.value) // 调整偏移基于height
            offsetY.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = animationDurationMillis)
            )
        }

        // 定时切换文本
        LaunchedEffect(Unit) {
            // Ends only when the composable leaves the composition: the coroutine is cancelled and
            // delay is where that cancellation takes effect.
            while (true) {
                delay(durationMillis)
                // texts and durationMillis are captured when this effect first starts, so later
                // arguments do not reach the loop. For example, with four texts the index goes
                // from 3 to (3 + 1) % 4 = 0.
                currentIndex.value = (currentIndex.value + 1) % texts.size
            }
        }

        // 外部容器布局
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(height) // 使用height参数
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 左侧通知图标
            Image(
                painter = painter, // 使用painter参数
                contentDescription = "通知图标",
                modifier = Modifier.size(26.dp)
            )

            // 间距
            Spacer(modifier = Modifier.width(12.dp))

            // 右侧文本内容
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(height), // 使用height参数
                contentAlignment = Alignment.CenterStart
            ) {
                // Only the current string is composed, capped at one line, and offsetY moves it
                // vertically.
                Text(
                    text = texts[currentIndex.value],
                    modifier = Modifier.offset(y = offsetY.value.dp), // 应用偏移动画
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the new fragment carries no bundle.
         */
        fun newInstance() =
            CommunityFragment()
    }
}
