/*
 * Hosts a Compose page inside an inflated view layout, but on first creation it first navigates to
 * the member package destination with a "from" argument. onViewCreated makes the activity window
 * draw edge-to-edge with a transparent status bar and dark icons, then sets the Compose content.
 * The page layers a gradient Box, a transparent Scaffold whose top bar reacts to list scrolling,
 * and a LazyColumn of three items. RoundedWhiteCardM3 is a reusable white rounded card wrapper.
 */
package com.dorvifen.bailong.ui.computer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R

class ComputerFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance() = ComputerFragment()
    }

    /**
     * Created lazily on first access by viewModels() and scoped to this fragment.
     */
    private val viewModel: ComputerViewModel by viewModels()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // 跳转包月开通成员
        val bundle = android.os.Bundle()
        // The bundle is built on every onCreate, but it is only passed on when the navigation
        // below actually runs.
        bundle.putString("from", "host")
        // This runs in onCreate on the first creation only (a restored back stack already holds the
        // member package destination), so the fragment navigates there before its view exists.
        if (savedInstanceState == null) {
            findNavController().navigate(R.id.navigation_member_package, bundle)
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.fragment_computer, container, false)
        return v
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ComposeView comes from the layout inflated in onCreateView, which is why this lookup
        // waits for onViewCreated.
        val composeView = view.findViewById<androidx.compose.ui.platform.ComposeView>(R.id.compose_computer_view)

        // With decor fitting turned off, content draws behind the system bars, so the status bar
        // area shows the page gradient.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        val windowInsetsController = androidx.core.view.WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true

        composeView.setContent {
            ComputerPageOptimized()
        }

        requireActivity().window.decorView.systemUiVisibility = (android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // A transparent status bar color lets the gradient behind the Compose page show through at
        // the top of the screen.
        requireActivity().window.statusBarColor = android.graphics.Color.TRANSPARENT
        // The light status bar flag asks for dark status icons, matching
        // isAppearanceLightStatusBars set above.
        requireActivity().window.decorView.systemUiVisibility = (android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    // 使用LaunchedEffect确保只执行一次
    @Composable
    fun SetTransparentStatusBar() {
        // requireActivity throws if the fragment is not attached, so this must only be composed
        // while the fragment has an activity.
        val activity = requireActivity() // 非Composable持有对象，每次重新赋值
        // The Unit key never changes, so the effect runs once when this enters composition, and
        // again only after it leaves and re-enters.
        LaunchedEffect(Unit) {
            transparentStatusBarEffect(activity)
        }
    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ComputerPageOptimized() {
        val context = LocalContext.current

        // 顶部导航栏行为
        val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

        // Box+渐变背景
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFF01D98B), Color(0xFF52B9DE), colorResource(R.color.colorFragmentBg)),
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 页面骨架
            Scaffold(
                modifier = Modifier.fillMaxSize().nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                topBar = { computerPageTopBar(topAppBarScrollBehavior) },
                containerColor = Color.Transparent, // 透明，继承Box背景
            ) { paddingValues ->
                // 页面内容：使用LazyColumn的DSL写法
                LazyColumn(
                    modifier = Modifier.padding(paddingValues = paddingValues)
                ) {
                    // 第一项
                    item {
                        // The first and third items are given this fragment instance, while the
                        // second item takes no arguments.
                        computerPageItem1(this@ComputerFragment)
                    }

                    // 第二项
                    item {
                        computerPageItem2()
                    }

                    // 第三项
                    item {
                        computerPageItem3(this@ComputerFragment)
                    }
                }
            }
        }
    }

    /**
     * The card fills the available width and wraps its height to its content. With shadowElevation
     * at 0, only tonal elevation is applied, and Material3 tints a Surface by tonal elevation only
     * when its color equals the theme's surface color. The padding and the content slot are passed
     * on to RoundedWhiteCardM3Content.
     */
    @Composable
    fun RoundedWhiteCardM3(
        modifier: Modifier = Modifier,
        cornerRadius: Dp = 12.dp,        // 圆角半径
        tonalElevation: Dp = 4.dp,       // M3 语义化阴影层级
        contentPadding: PaddingValues = PaddingValues(16.dp), // 内容内边距
        content: @Composable () -> Unit
    ) {
        // 核心：Surface + RoundedCornerShape 实现圆角
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(), // 高度随内容
            shape = RoundedCornerShape(cornerRadius), // 圆角形状
            color = Color.White,             // 纯白背景
            tonalElevation = tonalElevation, // M3 阴影
            shadowElevation = 0.dp
        ) {
            // 内容区域
            RoundedWhiteCardM3Content(contentPadding, content)
        }
    }
}
