/*
 * Shows a redeem-code screen whose view is inflated from XML and then filled with Compose content.
 * onCreateView makes the status bar transparent and inflates the layout; onViewCreated must run
 * after it, because it looks up the ComposeView inside that layout and sets ConvertPageOptimized
 * as its content. The page stacks a header, a divider and a body in a LazyColumn, with the dialog
 * host layered over them. Navigation is handled by the fragment's NavController: the back arrow
 * pops the back stack, and the confirm button navigates up once a non-blank code has been typed.
 */
package com.dorvifen.bailong.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.ui.widget.CustomButton
import com.dorvifen.bailong.ui.widget.DialogManager
import com.dorvifen.bailong.ui.widget.NoPaddingTextField
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.dorvifen.bailong.utils.ToastUtils

/**
 * The composables are member functions, so they can call findNavController and requireContext
 * directly; this means the fragment must be hosted in a NavHost, or those calls throw.
 */
class ConvertFragment : Fragment() {

    /**
     * 使用 viewModels() 委托方法获取实例。
     * viewModels 会自动处理 ViewModel 的生命周期，并将其与 Fragment 的生命周期绑定。
     * 它确保在屏幕旋转后，你依然能拿到同一个 ViewModel 实例。
     *
     */
    private val viewModel: ConvertViewModel by viewModels()

    companion object {
        // Returns a fragment with no arguments Bundle, so there is nothing to restore from
        // arguments after the fragment is recreated.
        fun newInstance(): ConvertFragment {
            return ConvertFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The transparent status bar is applied each time a view is created, before inflation;
     * attachToRoot is false because the FragmentManager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 设置透明状态栏
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())
        // 加载页面根布局
        val view = inflater.inflate(R.layout.fragment_convert, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 在 XML 加载的根节点中，通过 ID 查找 ComposeView
        val composeView = view.findViewById<ComposeView>(R.id.compose_convert_view)

        // 调用 setContent，传入你的 Compose UI
        composeView.setContent {
            // Composition starts here, after the view exists, so the composables below can safely
            // reach the fragment's view-bound NavController.
            ConvertPageOptimized()
        }
    }


    @Composable
    fun ConvertPageOptimized() {
        val scope = rememberCoroutineScope()

        LaunchedEffect(Unit) {
        }

        // Box draws its children in order, so DialogManager.Host, declared after the list, renders
        // on top of the scrolling content.
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Header, divider and body are separate lazy items in that fixed order, so the
                // header scrolls away with the body instead of staying pinned.
                item {
                    HeaderView()
                }
                item {
                    Divider(color = colorResource(id = R.color.divider_list_line))
                }
                item {
                    BodyView()
                }
            }
            DialogManager.Host()
        }
    }


    @Composable
    fun HeaderView() {
        Box(
            modifier = Modifier
                .background(color = Color.Transparent)
                .fillMaxWidth()
                .padding(top = 0.dp)
        ) {
            ToolBar()
        }
    }

    /**
     * Modifier order matters: clip comes before background, so the gradient is cut to the rounded
     * bottom corners. statusBarsPadding comes after background, so the 120dp gradient extends
     * behind the transparent status bar while the row sits below it plus 10dp. The three colours
     * are spread evenly, so the top half stays white and the bottom half blends into
     * colorFragmentBg.
     */
    @Composable
    fun ToolBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    shape = RoundedCornerShape(
                        bottomStart = 20.dp,
                        bottomEnd = 20.dp
                    )
                )
                .height(120.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFFFFFFFF),
                            Color(0xFFFFFFFF),
                            colorResource(id = R.color.colorFragmentBg)
                        )
                    )
                )
                .statusBarsPadding()
                .padding(top = 10.dp),
        ) {
            Row(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because padding comes before clickable, the tap target is the 32dp box minus its
                // 5dp start padding; the return value of popBackStack is ignored, so a tap on an
                // empty back stack does nothing visible.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(shape = CircleShape)
                        .padding(start = 5.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,    // 没点击波纹效果
                            onClick = { findNavController().popBackStack() })
                )
                // The two equal weights split the leftover width, so the title is centred in the
                // space to the right of the 32dp arrow, about 16dp right of the row's true centre,
                // not on the screen.
                Spacer(modifier = Modifier.weight(1f))
                Text(text = "兑换码", modifier = Modifier.padding(start = 3.dp), fontSize = 18.sp)
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    @Composable
    fun BodyView() {
        // remember rather than rememberSaveable is used, so the typed code is lost on rotation or
        // any other recreation; it is not stored in the ViewModel.
        var inputConvertCode by remember { mutableStateOf("") }
        Box(
            modifier = Modifier
                .background(color = Color.Transparent)
                .fillMaxWidth()
                .padding(top = 0.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 59dp height minus 5dp top and bottom padding leaves a 49dp field, matching
                // the confirm button's height. With the column's 10dp and the 15dp here, both
                // controls are inset 25dp from each screen edge.
                NoPaddingTextField(
                    value = inputConvertCode,
                    onValueChange = {
                        inputConvertCode = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .padding(
                            start = 15.dp,
                            end = 15.dp,
                            top = 5.dp,
                            bottom = 5.dp
                        ),
                    placeholder = {
                        Text(
                            text = "请输入兑换码",
                            color = Color(0xFF999999),
                            fontSize = 18.sp
                        )
                    },
                    textStyle = TextStyle(color = Color(0x88000000), fontSize = 18.sp),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = colorResource(id = R.color.button_blue_bg_right_disable),
                        unfocusedContainerColor = colorResource(id = R.color.button_blue_bg_right_disable),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                )

                Spacer(modifier = Modifier.height(20.dp))

                // isBlank treats both an empty string and whitespace-only input as missing, so "
                // " shows the toast. Any other value, untrimmed, leaves the screen through
                // navigateUp.
                CustomButton(
                    text = "确认",
                    onClick = {
                        if (inputConvertCode.isBlank()) {
                            // The explicit fragment receiver makes clear that the fragment's
                            // context is used inside the composable lambda; requireContext throws
                            // if the fragment has already been detached when the click arrives.
                            ToastUtils.showCenterToast(this@ConvertFragment.requireContext(), "请输入兑换码")
                        } else {
                            findNavController().navigateUp()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp)
                        .padding(
                            start = 15.dp,
                            end = 15.dp
                        )
                        .shadow(elevation = 0.dp, shape = RoundedCornerShape(25.dp)),
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.white),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    ),
                )
            }
        }
    }

}
