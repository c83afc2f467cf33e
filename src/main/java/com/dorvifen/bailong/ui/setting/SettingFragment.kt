/*
 * Shows the settings screen. A Hilt-injected fragment inflates a view-binding layout that holds a
 * pull-to-refresh container and a ComposeView, then fills the ComposeView with a lazy list built
 * by the composable methods below. SettingPageOptimized reads the login state during composition
 * and passes it to LoginBar, while HeaderView and SettingItemList supply the other list items.
 * Setting rows come from SettingClickableItem or SettingSwitchItem, and their taps navigate with
 * the fragment's NavController, start activities, or open a web page through openProtocol. The
 * logout path runs from LoginBar through showLogOutDialog into a coroutine, and the binding and
 * refresh-layout fields are valid only between onCreateView and onDestroyView.
 */
package com.dorvifen.bailong.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.WebViewActivity
import com.dorvifen.bailong.data.repository.LoginRepository
import com.dorvifen.bailong.databinding.FragmentSettingBinding
import com.dorvifen.bailong.di.AuthStateManager
import com.dorvifen.bailong.ui.mine.MineViewModel
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.util.TextInfo
import com.limelight.preferences.StreamSettings
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The explicit Fragment argument together with the Hilt_SettingFragment superclass is the Hilt
 * form that does not rely on bytecode rewriting. The generated base class performs field
 * injection, so loginRepository is set from onAttach onward.
 */
@AndroidEntryPoint(Fragment::class)
class SettingFragment : Hilt_SettingFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter below depends on
     * that window.
     */
    private var _binding: FragmentSettingBinding? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    @Inject
    lateinit var loginRepository: LoginRepository
    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks the same way
     * gets the same instance.
     */
    private val mineViewModel: MineViewModel by activityViewModels()

    /**
     * Obtained as a ViewModel scoped to this fragment. It survives configuration changes with the
     * fragment but is a separate instance from any other fragment's.
     */
    private val authStateManager: AuthStateManager by viewModels()

    /**
     * The !! throws NullPointerException when read before onCreateView or after onDestroyView, for
     * example from a late callback.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment only returns the root; the FragmentManager
        // adds it to the container itself.
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Kept in its own nullable field so the delayed callbacks can reach the layout with a
        // null-safe call even after the binding is cleared.
        smartRefreshLayout = binding.smartRefreshLayout

        // Neither listener loads anything. Each only closes its own indicator 2000 ms later
        // through refreshData or loadMoreData.
        smartRefreshLayout?.setOnRefreshListener { refreshData() }
        smartRefreshLayout?.setOnLoadMoreListener { loadMoreData() }

        // Runs on every view creation, so the status-bar setting is applied again whenever the
        // fragment comes back from the back stack with a new view.
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //使用Compose方法
        val composeView = view.findViewById<ComposeView>(R.id.compose_setting_view)
        // The inflated layout must contain compose_setting_view; otherwise findViewById returns
        // null and this call throws. Everything shown inside the ComposeView comes from
        // SettingPageOptimized.
        composeView.setContent {
            // 调用 Compose UI函数
            SettingPageOptimized()
        }
    }

    private fun refreshData() {
        // view is null once the view is destroyed, so then nothing is posted. The 2000ms delay
        // only lets the indicator show before it is closed. The null-safe call skips the field
        // if it is unassigned or already cleared.
        view?.postDelayed({
            smartRefreshLayout?.finishRefresh()
        }, 2000)
    }

    /**
     * Mirrors refreshData for the load-more indicator: nothing is posted once the view is gone,
     * and finishLoadMore is skipped once the field is cleared.
     */
    private fun loadMoreData() {
        view?.postDelayed({
            smartRefreshLayout?.finishLoadMore()
        }, 2000)
    }


    /**
     * The fragment instance can outlive its view while it sits on the back stack, so both view
     * references are dropped here to avoid keeping the old hierarchy alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        smartRefreshLayout = null
    }




    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) = SettingFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /****
     * Compose UI函数
     */
    @Composable
    fun SettingPageOptimized() {
        // A plain call made while composing. The value on screen changes only when this function
        // recomposes, unless isLoggedIn itself reads Compose state.
        val loggedIn = authStateManager.isLoggedIn() // 判断是否已经登录

        val coroutineScope = rememberCoroutineScope()

        LaunchedEffect(Unit) {
        }

        // 使用 Box 来包裹并处理更多的功能
        Box(modifier = Modifier.fillMaxSize()) {
            // Four items in order: the pinned header, an empty placeholder item, the settings card
            // and the login button. stickyHeader keeps HeaderView at the top while the other items
            // scroll under it.
            LazyColumn(
                modifier = Modifier.Companion.fillMaxSize(),
                contentPadding = PaddingValues(0.dp)
            ) {
                // 1. 头部部分
                stickyHeader {
                    HeaderView()
                }

                // 2. 占位项
                item {
                }

                // 3. 设置项列表
                item {
                    SettingItemList()
                }

                // 4. 登录按钮
                item {
                    // Passes the login flag read above, so the button label and the click action
                    // both follow the same value.
                    LoginBar(loggedIn)
                }
            }
        }
    }





    /**
     * Builds the title bar: a back arrow that pops the navigation stack, a centred title and a
     * menu icon. The bar sets the system status bar to white with dark icons so it merges with its
     * own white background.
     */
    @Composable
    fun HeaderView() {

        // 使用rememberSystemUiController
        val systemUiController = rememberSystemUiController()
        // 设置状态栏颜色为白色（与背景一致）
        systemUiController.setStatusBarColor(Color.Companion.White, darkIcons = true)



        Box(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .background(Color.Companion.White)) {
            // statusBarsPadding pushes the row below the status bar inset. The two equal-weight
            // spacers take all leftover width, so horizontalArrangement has no free space to act
            // on, and the title sits midway between the icons, which is the row centre only when
            // both icons are equally wide.
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .background(Color.Companion.White) // 增加背景颜色
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 10.dp), // 添加适当的内边距
                verticalAlignment = Alignment.Companion.CenterVertically,
                horizontalArrangement = Arrangement.Center // 使内容在水平方向上居中
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .height(24.dp)
                        .clickable {
                            // navigateUp returns to the previous destination in the
                            // NavController's back stack.
                            findNavController().navigateUp()
                        }
                )

                // 使用 Spacer 来占位，确保中间文本居中
                Spacer(modifier = Modifier.Companion.weight(1f))

                Text(
                    text = "设置",
                    color = Color(0xFF333333),  // 设置文本颜色
                    fontSize = 20.sp   // 设置文本大小
                )

                // 再使用 Spacer 占位，保持图标在右侧
                Spacer(modifier = Modifier.Companion.weight(1f))

                // This icon has no click handler; it is drawn at a fixed 24 dp height with a width
                // from its drawable.
                Image(
                    painter = painterResource(R.drawable.toolbar_menu),
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .height(24.dp)
                )
            }
        }
    }


    /***
     * 设置项列表
     */
    @Composable
    fun SettingItemList() {

        // Inside a lazy list item the height is unbounded, so fillMaxSize fills only the width and
        // the height follows the rows. The 15 dp padding sets the card's margin from the screen
        // edges.
        Box(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(15.dp)
        ) {
            // clip comes before background, so the white fill is cut to the 10 dp rounded shape.
            // In the reverse order the corners would be square.
            Column(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Companion.White)
            ) {
                // 关于云电脑
                SettingClickableItem(
                    iconRes = R.drawable.ic_arrow_right,
                    title = "关于云电脑",
                    onClick = {
                        Timber.d("点击了关于页面")
                        val action = SettingFragmentDirections.actionSettingToAbout()
                        findNavController().navigate(action)
                    }
                )

                // Every divider in the card uses the same 16 dp side inset and the same
                // translucent colour, so changing one should usually mean changing all of them.
                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5) // 设置分隔线的颜色
                )

                // 实名认证
                SettingClickableItem(
                    iconRes = R.drawable.ic_arrow_right,
                    title = "实名认证",
                    value = "未认证",
                    onClick = {
                        findNavController().navigate(R.id.navigation_certification)
                    }
                )

                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5)
                )

                // 青少模式
                SettingClickableItem(
                    iconRes = R.drawable.ic_arrow_right,
                    title = "青少年模式",
                    value = "未启用",
                    onClick = {
                    }
                )

                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5)
                )

                // 连接设置
                SettingClickableItem(
                    iconRes = R.drawable.ic_arrow_right,
                    title = "连接设置",
                    value = "自动",
                    onClick = {
                        startActivity(Intent(requireContext(), StreamSettings::class.java))
                    }
                )

                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5)
                )

                // 用户协议
                SettingClickableItem(
                    iconRes = R.drawable.ic_arrow_right,
                    title = "用户协议",
                    value = "",
                    onClick = {
                        openProtocol(requireContext(), "用户协议", "https://portal.example/user-agreement")
                    }
                )

                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5)
                )

                // 隐私政策
                SettingClickableItem(
                    iconRes = R.drawable.ic_arrow_right,
                    title = "隐私政策",
                    value = "",
                    onClick = {
                        openProtocol(requireContext(), "隐私协议", "https://portal.example/privacy-policy")
                    }
                )


                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5)
                )

                // A toggle row. Its on/off state is local to the row, as described in
                // SettingSwitchItem.
                SettingSwitchItem(
                    title = "消息推送设置",
                    subtitle = "自动检查更新",
                    onClick = {  }
                )

                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5)
                )

                SettingSwitchItem(
                    title = "个性化推荐",
                    subtitle = "开启后将展示个性化推荐内容",
                    onClick = {}
                )

                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5)
                )

                // 清除缓存
                SettingClickableItem(
                    iconRes = R.drawable.ic_arrow_right,
                    title = "清除缓存",
                    onClick = {
                    }
                )

                Divider(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color(0x88E5E5E5)
                )

                // 注销账号
                SettingClickableItem(
                    iconRes = R.drawable.ic_arrow_right,
                    title = "注销账号",
                    onClick = {
                        findNavController().navigate(R.id.navigation_cancel_account)
                    }
                )
            }
        }
    }


    /**
     * Builds one tappable row with a title and an optional subtitle on the left, and an optional
     * value text plus an icon on the right. The value strings passed in by SettingItemList are
     * fixed labels, not read from any state.
     */
    @Composable
    fun SettingClickableItem(
        iconRes: Int,  // 图标资源ID
        title: String,  // 主标题
        subtitle: String? = null,  // 副标题，可选
        value: String? = null,
        onClick: () -> Unit   // 点击事件
    ) {
        // padding is applied before clickable, so the 16 dp and 12 dp margins are outside the
        // touch area. The remembered interaction source keeps one instance across recompositions,
        // and indication = null draws no ripple. The inner Column's fillMaxHeight has no effect
        // here because the lazy list leaves the height unbounded.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // 点击时不显示水波纹
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // 左侧文字区域（主标题和副标题）
            Column(
                modifier = Modifier.Companion
                    .weight(1f)  // 留出右侧空间给图标
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                // 主标题
                Text(
                    text = title,
                    color = Color(0xFF666666),  // 设置文本颜色
                    fontSize = 16.sp   // 设置文本大小
                )

                // 副标题（如果有的话）
                subtitle?.let {
                    // Drawn only for a non-null subtitle; no caller in SettingItemList passes one,
                    // so those rows show a single line.
                    Text(
                        text = it,
                        color = Color(0xFF999999),  // 设置文本颜色
                        fontSize = 14.sp
                    )
                }
            }

            // 右侧图标
            Row(
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {

                // Only null skips the value text. An empty string, as passed for the agreement
                // rows, still creates a Text that shows nothing.
                if (value != null) {
                    Text(
                        text = value,
                        color = Color(0xFF999999),  // 设置文本颜色
                        fontSize = 16.sp
                    )
                }

                // The icon is always 20 dp square whatever its resource, and it sits to the right
                // of the value text.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.Companion.size(20.dp) // 设置图标大小
                )
            }
        }
    }




    /**
     * Builds a row with a title, an optional subtitle and a Switch. The checked state is kept with
     * plain remember, so it starts false and resets whenever the row leaves composition, for
     * example when the lazy list disposes it after it scrolls far off screen or the view is
     * recreated.
     */
    @Composable
    fun SettingSwitchItem(
        title: String,
        subtitle: String? = null,
        onClick: () -> Unit
    ) {
        // 创建一个状态来保存开关状态
        val checkedState = remember { mutableStateOf(false) }

        // Unlike SettingClickableItem, the row itself has no click handler; only the Switch reacts
        // to touch. Toggling it stores the new value in checkedState and logs it.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // 左侧文字区域（主标题和副标题）
            Column(
                modifier = Modifier.Companion
                    .weight(1f)  // 留出右侧空间给开关
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                // 主标题
                Text(
                    text = title,
                    color = Color(0xFF666666),  // 设置文本颜色
                    fontSize = 16.sp  // 设置文本大小
                )

                // 副标题（如果有的话）
                subtitle?.let {
                    Text(
                        text = it,
                        color = Color(0xFF999999),  // 设置文本颜色
                        fontSize = 14.sp
                    )
                }
            }

            // 开关区域
            Row(
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // 右侧开关（Switch）
                Switch(
                    checked = checkedState.value,
                    onCheckedChange = {
                        // 更新开关状态
                        checkedState.value = it
                        Timber.tag("SwitchExample").d("当前状态: $it")
                    },
                    // Switch 的颜色自定义
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.Companion.White,
                        checkedTrackColor = Color(0xFF2196F3),

                        uncheckedThumbColor = Color.Companion.Gray,
                        uncheckedTrackColor = Color.Companion.LightGray,

                        disabledCheckedTrackColor = Color(0xFFBDBDBD),

                        disabledUncheckedTrackColor = Color(0xFFE0E0E0)
                    )
                )
            }
        }
    }



    /***
     * 已经登录时显示退出登录按钮，没有登录时显示登录按钮
     * 加入点击事件
     */
    @Composable
    fun LoginBar(isLoggedIn:Boolean){
        // The fixed 80 dp height minus 15 dp padding on each side leaves 80 − 30 = 50 dp, exactly
        // the button's 50 dp height, so the button fills the space vertically.
        Box(
            modifier = Modifier.Companion
                .height(80.dp) // 设置足够高度以确保按钮能够居中
                .padding(15.dp)
        ) {
            // 根据登录状态显示登录按钮
                Button(
                    onClick = { if(isLoggedIn){
                        // 已经登陆，就退出登陆
                        showLogOutDialog()
                    }else{
                        // 没有登陆，就跳转登录页面
                        findNavController().navigate(R.id.navigation_login)
                    } },
                    modifier = Modifier.Companion
                        .fillMaxWidth() // 先填充宽度
                        .align(Alignment.Companion.Center) // 在Box中水平居中
                        .height(50.dp), // 设置按钮高度
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Companion.White, // 设置背景颜色
                        contentColor = colorResource(R.color.light_blue_A400) // 设置文字和内容颜色
                    )
                ) {
                    // The 30 dp box anchors the label to its bottom centre rather than the
                    // button's vertical centre.
                    Box(
                        modifier = Modifier.Companion.fillMaxWidth()
                            .height(30.dp)
                    ) {
                        // The explicit color argument overrides the contentColor from
                        // buttonColors, so the label uses this blue rather than light_blue_A400.
                        Text(
                            text = if(isLoggedIn) "退出登录" else "登录",
                            modifier = Modifier.Companion
                                .align(Alignment.Companion.BottomCenter),
                            fontSize = 18.sp, // 设置文字大小
                            color = Color(0xFF1D73FB),
                        )
                    }
                }
        }
    }


    /***
     * 弹框
     */
    fun showLogOutDialog(){
        // The menu has two items. Index 0 is the question text and index 1 is the confirm entry,
        // and the cancel button is separate from both.
        BottomMenu.show(arrayOf<CharSequence>("确定要退出登录吗？", "确定"))
            .setTitle("系统提示")
            .setCancelButton("取消")
            // 防止点击空白区域关闭弹框
            .setCancelable(false)
            .setMenuItemTextInfoInterceptor(object : MenuItemTextInfoInterceptor<BottomMenu>() {
                // Returns null for every item, so this interceptor supplies no per-item text
                // style.
                override fun menuItemTextInfo(dialog: BottomMenu?, index: Int, menuText: String?): TextInfo? {
                    return null
                }
            })
            .setOnMenuItemClickListener { dialog, text, which ->
                Timber.tag("MenuClick").d("点击了菜单：%d 文本：%s", which, text)

                // Only the confirm entry at index 1 logs out. Tapping the question text at index 0
                // does nothing beyond the log line.
                if (which == 1) {
                    // lifecycleScope follows the fragment's own lifecycle rather than the view's,
                    // so the logout coroutine keeps running after onDestroyView and is cancelled
                    // only when the fragment is destroyed.
                    lifecycleScope.launch {
                        logOutUser(this@SettingFragment)
                    }
                }
                false
            }

    }

    /**
     * 跳转到html5页面加载要打开的协议
     */
    private fun openProtocol(context: Context,title:String,url:String) {
        // Starts WebViewActivity with two string extras, "title" and "url". The context comes from
        // requireContext, which throws if the fragment is no longer attached when the row is
        // tapped.
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }


}
