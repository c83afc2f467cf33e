/*
 * Builds a static customer-service screen. A fragment inflates a view-binding layout, sets up its
 * toolbar so the back icon navigates up, and then fills a ComposeView from that layout with
 * Compose content. That content is a LazyColumn of three white rounded cards separated by spacers:
 * a phone line, online service, and a list of common questions. The questions card draws one row
 * per hard-coded string through ServiceViewItem. The binding is valid only between onCreateView
 * and onDestroyView, and status-bar setup happens in onCreateView and again in onViewCreated,
 * which runs afterwards.
 */
package com.dorvifen.bailong.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentServiceBinding
import com.dorvifen.bailong.utils.ImmersiveStatusBar

/**
 * Uses a classic view-binding layout as the shell (toolbar plus ComposeView) and draws the page
 * body in Compose.
 */
class ServiceFragment : Fragment() {

    /**
     * This backing field is non-null only while the view exists, and onDestroyView resets it to
     * null.
     */
    private var _binding: FragmentServiceBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * use it inside the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * The viewModels() delegate scopes the instance to this fragment and creates it lazily on
     * first access.
     */
    private val viewModel: ServiceViewModel by viewModels()

    companion object {
        // Returns a fresh fragment with no arguments bundle, so there is nothing for the fragment
        // to restore from arguments.
        fun newInstance(): ServiceFragment {
            return ServiceFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false for attachToParent matters because the fragment manager attaches the
        // returned root itself.
        _binding = FragmentServiceBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_small)
        binding.toolbar.setNavigationOnClickListener {
            // Pops back to the previous destination of the navigation graph that hosts this
            // fragment.
            findNavController().navigateUp()
        }
        binding.toolbar.setTitle(R.string.title_service)
        binding.toolbar.isTitleCentered = true

        // 沉浸式状态栏
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be collected while the fragment instance
        // stays alive, for example on the back stack.
        _binding = null
    }



    /**
     * Runs after onCreateView has returned, so the ComposeView from the inflated layout can be
     * found here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置 ComposeView 的内容
        view.findViewById<ComposeView>(R.id.compose_service_view).setContent {
            // The lambda passed to setContent re-runs whenever state it reads changes, but every
            // text and list it reads is a literal.
            ServicePageOptimized()
        }

        // 设置沉浸式状态栏
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // A transparent status bar lets content laid out under it by LAYOUT_FULLSCREEN show
        // through.
        requireActivity().window.statusBarColor = android.graphics.Color.TRANSPARENT

        // This assignment replaces the flags set just above instead of OR-ing with them. The final
        // value is LIGHT_STATUS_BAR | LAYOUT_FULLSCREEN, which requests dark status-bar icons for
        // a light background.
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    }

    @Composable
    fun ServicePageOptimized() {
        val coroutineScope = rememberCoroutineScope()

        LaunchedEffect(Unit) {
        }

        // Holds seven items: three cards, each followed by a spacer, including one after the last
        // card. Items are composed lazily as they scroll into view.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(0.dp)
        ) {
            item {
                ServiceView1()
            }

            // 空白
            item {
                // A Spacer with no size of its own but padding(15.dp) on every side measures 30dp
                // tall, giving 30dp between cards.
                Spacer(modifier = Modifier.padding(15.dp))
            }
            item {
                ServiceView2()
            }

            // 空白
            item {
                Spacer(modifier = Modifier.padding(15.dp))
            }
            item {
                ServiceView3()
            }

            // 空白
            item {
                Spacer(modifier = Modifier.padding(15.dp))
            }
        }
    }

    /**
     * Phone-line card with an icon at the left and a two-line description at the right.
     */
    @Composable
    fun ServiceView1() {

        // The 15dp padding comes last in this chain, so it acts as an outer margin around the
        // white Row. The transparent background and clip on the Box draw nothing visible, so the
        // rounded look comes from the Row.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .padding(15.dp)
        ) {

            // Clip is applied before background, so the white fill gets 10dp rounded corners. The
            // padding after background is inner spacing inside the white area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(R.color.white))
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 图标
                Image(
                    painter = painterResource(id = R.drawable.icon_phone_round),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )

                // 大标题+小文字
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)) {
                    // The text is a literal rather than a string resource, so it is not localised.
                    Text(
                        text = "400客服电话 400-000-000",
                        modifier = Modifier.padding(start = 1.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // 空白
                    Spacer(modifier = Modifier.height(15.dp))

                    // The explicit newline forces the hours and the note onto separate lines
                    // whatever the width.
                    Text(
                        text = "工作时间：工作日9:00-21:00 \n" +
                                "客服电话高峰期可能延迟处理",
                        modifier = Modifier.padding(start = 0.dp),
                        color = colorResource(R.color.text_gray),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

            }
        }
    }

    /**
     * Same layout as ServiceView1; only the icon and the two texts differ.
     */
    @Composable
    fun ServiceView2() {
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .padding(15.dp)
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(R.color.white))
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 图标
                Image(
                    painter = painterResource(id = R.drawable.icon_service_round),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )

                // 大标题+小文字
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)) {
                    Text(
                        text = "在线客服",
                        modifier = Modifier.padding(start = 1.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // 空白
                    Spacer(modifier = Modifier.height(15.dp))

                    Text(
                        text = "工作时间：工作日9:00-21:00 \n" +
                                "微信一对一服务",
                        modifier = Modifier.padding(start = 0.dp),
                        color = colorResource(R.color.text_gray),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

            }
        }
    }

    @Composable
    fun ServiceView3() {
        // Same outer margin and rounded white card as the other two views, but with a Column and
        // no leading icon, since the content is a title followed by a list.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .padding(15.dp)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(R.color.white))
                    .padding(10.dp)
            ) {
                // 大标题+小文字
                Text(
                    text = "常见问题",
                    modifier = Modifier.padding(start = 1.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // 空白
                Spacer(modifier = Modifier.height(15.dp))

                // The list is rebuilt on every recomposition of this function. Its five entries
                // render top to bottom in this order.
                val itemList = listOf<String>(
                    "订单出现多次扣款问题",
                    "购买套餐配置和实际不符",
                    "套餐时常出现异常消耗情况",
                    "云电脑不能稳定连接",
                    "游戏延迟太高"
                )

                // Each call emits directly into the enclosing Column rather than into a lazy list,
                // so all five rows are always composed.
                itemList.forEach {
                    ServiceViewItem(it)
                }
            }
        }
    }

    /**
     * Emits a Row and a Spacer as two siblings into the caller's Column. Each question therefore
     * adds its row plus a 10dp gap below it, including after the last one.
     */
    @Composable
    fun ServiceViewItem(content: String) {
        // 一行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With SpaceBetween, the text sits at the start and the 20dp arrow icon is pushed to
            // the right edge of the row.
            Text(
                text = content,
                modifier = Modifier.padding(start = 0.dp),
                color = colorResource(R.color.text_gray),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )

            // 图标
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
            )
        }

        // 空白
        Spacer(modifier = Modifier.height(10.dp))
    }
}
