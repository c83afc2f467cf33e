/*
 * Shows a phone-number registration screen: a view-binding layout supplies a loading overlay and a
 * ComposeView, and the Compose form is drawn into that ComposeView. The fragment and its
 * composables share one activity-scoped RegisterViewModel. onCreate starts coroutines that turn
 * view-model flows into toasts, overlay visibility and lifecycle-bound collection. onCreateView
 * inflates the binding and assigns loadingOverlay, onViewCreated sets the Compose content, and
 * onDestroyView clears both references, so view-dependent work only has effect between those two
 * calls. In the form, a phone number is checked with isValidPhone, the button is enabled only
 * while agreementChecked is true, and the submission runs in the fragment's coroutine scope.
 */
package com.dorvifen.bailong.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentRegisterBinding
import com.dorvifen.bailong.ui.widget.LoadingOverlayView
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.dorvifen.bailong.utils.isValidPhone
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injection into this fragment depends on this annotation together with extending
 * Hilt_RegisterFragment; the activityViewModels delegate below obtains the Hilt-provided view
 * model.
 */
@AndroidEntryPoint(Fragment::class)
class RegisterFragment : Hilt_RegisterFragment() {

    companion object {
        /**
         * Returns a fresh fragment with no arguments bundle, so nothing is read from arguments
         * anywhere here.
         */
        fun newInstance() = RegisterFragment()
    }
    /**
     * Non-null only from onCreateView until onDestroyView; the view's lifetime is shorter than the
     * fragment's.
     */
    private var _binding: FragmentRegisterBinding? = null
    /**
     * Throws NullPointerException if read outside that window, for example after onDestroyView has
     * set _binding to null.
     */
    private val binding: FragmentRegisterBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * RegisterViewModel gets this same instance, and its state such as agreementChecked outlives
     * this fragment's view.
     */
    internal val viewModel: RegisterViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and cleared in onDestroyView; collectors use a safe call, so
     * emissions arriving while it is null change nothing.
     */
    internal var loadingOverlay: LoadingOverlayView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // These collectors use the fragment's lifecycleScope, not the view's, so they start before
        // any view exists and run until the fragment itself is destroyed.
        super.onCreate(savedInstanceState)

        // 收集短信验证码发送状态
        lifecycleScope.launch {
            // Only true emissions produce a toast; false is ignored. Because this collection is
            // not tied to STARTED, it also runs while the fragment is stopped.
            viewModel.smsSendState.collect { isSent ->
                if (isSent) {
                    Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // 收集登录加载状态
        lifecycleScope.launch {
            // Maps each value straight to visibility: true shows the overlay, false uses GONE so
            // it takes no layout space. A value emitted before onCreateView is skipped, because
            // loadingOverlay is still null.
            viewModel.loginLoadingState.collect { isLoading ->
                loadingOverlay?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        // 处理登录成功后导航的逻辑
        lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the fragment reaches STARTED and cancels
            // it when it falls below, so repeatedStateCollect restarts on every start rather than
            // running once.
            repeatOnLifecycle(Lifecycle.State.STARTED) { repeatedStateCollect(this@RegisterFragment) }
        }
    }

    /**
     * 处理登录成功后的导航/提示
     */
    internal fun handleLoginSuccess() {
        // viewLifecycleOwner is read below, and it throws IllegalStateException when no view
        // exists, so this must be called while the fragment's view is alive.
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show()
        // 延迟1秒跳转到首页
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 1000 ms in the view's scope; if the view is destroyed during the wait, the
            // coroutine is cancelled and no navigation happens.
            delay(1000)
            // Navigates to the home destination of the navigation graph held by this fragment's
            // NavController.
            findNavController().navigate(R.id.navigation_home)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        // Read through the non-null getter, which is safe here because _binding was just assigned.
        val root: View = binding.root

        // 全局沉浸式状态栏
        ImmersiveStatusBar.setTransparentStatusBar(
            requireActivity()
        )

        // 显式接管 loadingOverlay
        loadingOverlay = binding.loadingOverlay

        // The same root that onViewCreated later receives as view and searches for the
        // ComposeView.
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From here on the view exists, so viewLifecycleOwner and the binding are valid.
        super.onViewCreated(view, savedInstanceState)

        // Looks the ComposeView up by id in the inflated layout; setContent recomposes whenever
        // state read inside the form changes.
        view.findViewById<ComposeView>(R.id.compose_register_view).setContent {
            // An empty onRegisterSuccess is passed, so any navigation after registration comes
            // from registerPageEffect and the view-model collectors, not from this callback.
            RegisterPageOptimized(model = viewModel) { }
        }
    }

    override fun onDestroyView() {
        // The view is being torn down here; after the two assignments below, binding reads throw
        // and the loading collector only hits a null overlay.
        super.onDestroyView()
        loadingOverlay = null
        _binding = null
    }

    /**
     * 展示 AppIcon
     */
    @Composable
    fun AppIcon() {
        //获取当前上下文
        val context = LocalContext.current
        //获取应用程序图标
        val icon = context.packageManager.getApplicationIcon(context.packageName)
        // Loads the app's own launcher icon from PackageManager. The 16dp padding sits inside the
        // 100dp size, so the drawn image gets 100 − 2×16 = 68dp per side.
        Image(
            painter = rememberDrawablePainter(icon),
            contentDescription = "App Icon",
            modifier = Modifier
                .size(100.dp)
                .padding(16.dp)
        )
    }

    /**
     * 手机号注册 Page
     */
    @Composable
    fun RegisterPageOptimized(model: RegisterViewModel, onRegisterSuccess: () -> Unit) {
        // 定义输入框的状态，用来接收输入框的输入内容
        val phone = remember { mutableStateOf("") }
        // These remember values survive recomposition but reset to their initial values when the
        // form leaves composition, for example when the view is recreated.
        val password = remember { mutableStateOf("") }
        val truePasswordVisible = remember { mutableStateOf(false) }
        val verifyCode = remember { mutableStateOf("") }
        val isCountingDown = remember { mutableStateOf(false) }
        // Captured so the button's click handler can show a toast outside composition.
        val context = LocalContext.current

        // 订阅注册状态
        val registerState by model.registerState.observeAsState()

        // 注册成功后跳转
        LaunchedEffect(registerState) {
            // LaunchedEffect restarts whenever registerState changes, cancelling the previous run.
            // The first run gets the LiveData's current value, which is null if nothing has been
            // posted yet.
            registerPageEffect(onRegisterSuccess, context, registerState)
        }

        // 页面容器 白色背景
        Box(
            //fillMaxSize()：填满父容器（这里是整个屏幕），是最常用的布局修饰符之一；
            //background(Color.White)：设置背景色为白色，必须在fillMaxSize()之后调用，否则背景不会填满容器；
            //padding：给整个页面添加内边距，防止内容贴边。
            modifier = Modifier
                .fillMaxSize() // 冲满父容器
                .background(Color.White) // 设置背景色为白色
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp), // 设置内边距

            contentAlignment = Alignment.TopStart // 设置整个布局的对齐方式为左上角对齐
        ) {
            //Column 里的所有子布局都水平居中；

            Column(
                modifier = Modifier.fillMaxWidth(), // 列布局，垂直排列子组件
                verticalArrangement = Arrangement.Top, // 子项顶部对齐
                horizontalAlignment = Alignment.CenterHorizontally // 子项水平居中对齐
            ) {

                // 头部区域
                HeaderView()

                // Title block; its own CenterHorizontally keeps both texts centred within the
                // outer column.
                Column(
                    modifier = Modifier.background(Color.Transparent), // 背景色透明
                    verticalArrangement = Arrangement.Top, // 子项顶部对齐
                    horizontalAlignment = Alignment.CenterHorizontally // 子项水平居中对齐
                ) {
                    // 注册标题
                    Text(
                        text = "注册",
                        color = Color.Black,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Fixed 10dp gap between title and subtitle.
                    Spacer(modifier = Modifier.height(10.dp))
                    // 副标题
                    Text(
                        text = "创建你的个人账号 ",
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // 输入框根据图片还有一块水平居中靠上的展示版图
                Spacer(modifier = Modifier.height(80.dp))

                // 版图 view
                Column(
                    modifier = Modifier
                        .background(Color.White, shape = RoundedCornerShape(12.dp))
                        .padding(2.dp),
                    verticalArrangement = Arrangement.Top, // 输入区域垂直居顶部对齐
                    horizontalAlignment = Alignment.Start
                ) {

                    // 手机号标题
                    Text(
                        text = "手机号",
                        modifier = Modifier.padding(
                            start = 5.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 10.dp
                        ), // 左边距5dp，下边距10dp
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // 表单输入区域
                    TextField(
                        value = phone.value,
                        onValueChange = { phone.value = it },
                        placeholder = { Text("请输入手机号") },
                        modifier = Modifier.fillMaxWidth(), // 占满输入框的容器
                        textStyle = TextStyle(color = Color(0x88000000), fontSize = 18.sp), // 字体颜色半透明黑色，字号为18sp
                        singleLine = true,// 设置输入框为单行输入
                        shape = RoundedCornerShape(10.dp), // 圆角
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(R.color.gray_light),
                            focusedContainerColor = colorResource(R.color.gray_normal),
                            errorContainerColor = colorResource(R.color.gray_normal),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )
                    )

                    // 表单输入区域之间的间隔
                    Spacer(modifier = Modifier.height(16.dp))

                    // Together with the 16dp spacer above, this leaves 66dp between the phone
                    // field and the agreement row.
                    Spacer(modifier = Modifier.height(50.dp)) // 按钮顶部间隔

                    // 可复用的协议勾选组件
                    AgreementCheckbox(
                        model = model,
                        onAgreementClick = { agreement ->
                            when (agreement) {
                                "用户协议" -> println("跳转用户协议")
                                "隐私协议" -> println("跳转隐私协议")
                            }
                        }
                    )

                    // 10dp between the agreement row and the register button.
                    Spacer(modifier = Modifier.height(10.dp))

                    // Disabled buttons ignore clicks, so this handler runs only while
                    // agreementChecked is true.
                    Button(
                        onClick = {
                            // 校验手机号，执行注册逻辑
                            if (!isValidPhone(phone.value)) {
                                // An invalid number shows a toast, and return@Button leaves only
                                // this click lambda, so the user name is not set and nothing is
                                // submitted.
                                Toast.makeText(context, "手机号码输入错误", Toast.LENGTH_SHORT).show();
                                // Returns from the lambda labelled by the Button call, not from
                                // RegisterPageOptimized.
                                return@Button
                            }
                            model.setUserName(phone.value)
                            lifecycleScope.launch {
                                // Launched in the fragment's lifecycleScope, not a composition
                                // scope, so the submission keeps going if the form leaves
                                // composition and is cancelled only with the fragment. The
                                // MutableState itself is passed, not its current string.
                                submitRegistration(model, phone)
                            }
                        },
                        // 可选：设置按钮固定高度（比如稍微高一点，更易点击）
                        modifier = Modifier
                            .fillMaxWidth() // 宽度填满
                            .height(59.dp) // 按钮高度
                            .shadow(
                                elevation = if (model.agreementChecked.collectAsState().value) 4.dp else 0.dp,
                                shape = RoundedCornerShape(16.dp)
                            ),
                        enabled = model.agreementChecked.collectAsState().value, // 禁用按钮的核心参数
                        shape = RoundedCornerShape(16.dp), // 设置按钮圆角，与边框一起生效
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.button_blue_bg_right),
                            contentColor = Color.White,
                            disabledContainerColor = colorResource(id = R.color.button_blue_bg_right_disable),
                            disabledContentColor = Color.White.copy(alpha = 0.6f), // 半透明内容色,颜色透明度
                        ),
                    ) {
                        // Button content is built from the model, so its look can follow
                        // view-model state.
                        RegisterButtonContent(model)
                    }
                }

                // 50dp separates the form card from the login prompt row.
                Spacer(modifier = Modifier.height(50.dp))

                // 跳转到登录
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This prompt and the link below are centred together as a pair by
                    // Arrangement.Center.
                    Text(
                        text = "已有账号了？",
                        color = colorResource(R.color.light_black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // 4dp gap so the prompt and the login link do not touch.
                    Spacer(modifier = Modifier.width(4.dp))

                    // Only this word is clickable; tapping it navigates to the login destination.
                    Text(
                        text = "登录",
                        color = colorResource(R.color.light_blue_600),
                        fontSize = 16.sp,
                        modifier = Modifier.clickable(onClick = {
                            //跳转到"登陆界面"
                            findNavController().navigate(R.id.navigation_login)
                        }),

                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }

    /**
     * 可复用的协议勾选组件
     */
    @Composable
    fun AgreementCheckbox(
        model:RegisterViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
        text: String = "我已阅读并同意",
        userAgreement: String = "用户协议",
        privacyAgreement: String = "隐私协议",
        onAgreementClick: (String) -> Unit
    ) {
        // collectAsState uses false until the flow delivers a value, so the box starts unchecked.
        // Toggling calls setAgreementChecked and does not change local state, so the checkbox
        // redraws only when the flow emits.
        val checkedState = model.agreementChecked.collectAsState(false).value            // 用户是否已勾选协议

        // Checkbox, gap, then agreement text, laid out left to right and centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 自定义复选框
            Checkbox(
                checked = checkedState,
                onCheckedChange = {
                    model.setAgreementChecked(it)
                },
                modifier = Modifier.size(20.dp), // 20dp 小复选框
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.primary,
                    uncheckedColor = Color.Gray
                )
            )

            // 复选框与协议文本的间隔
            Spacer(modifier = Modifier.width(8.dp))

            // 协议内容文本（带点击）
            val fullAgreementText = "$text $userAgreement 和 $privacyAgreement"
            // 构建带样式的可点击文字
            val annotatedText = buildAnnotatedString {
                // With the defaults the text is "我已阅读并同意 用户协议 和 隐私协议", 19 characters: the
                // 7-character prefix, a space, the user agreement at indices 8 to 12, " 和 ", then
                // the privacy agreement at 15 to 19.
                append(fullAgreementText)

                // 给"用户协议"设置样式和标记
                val userAgreementStart = fullAgreementText.indexOf(userAgreement)
                // End is exclusive: with the defaults, 8 + 4 = 12 spans exactly the four
                // characters of the user agreement.
                val userAgreementEnd = userAgreementStart + userAgreement.length
                // The style only changes how the range looks; clicks rely on the annotation added
                // next.
                addStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.light_blue_600),
                        fontSize = 14.sp, textDecoration = TextDecoration.Underline
                    ),
                    start = userAgreementStart,
                    end = userAgreementEnd
                )
                // The annotation's item is the agreement string itself; onAgreementClick receives
                // it, and the caller's when compares it with the default words.
                addStringAnnotation(
                    tag = "AGREEMENT1",
                    annotation = userAgreement,
                    start = userAgreementStart,
                    end = userAgreementEnd
                )

                // 给"隐私协议"设置样式和标记
                val privacyStart = fullAgreementText.indexOf(privacyAgreement)
                // indexOf returns the first match, so with the defaults 15 + 4 = 19 ends exactly
                // at the end of the text.
                val privacyEnd = privacyStart + privacyAgreement.length
                // Same colour, size and underline as the user agreement, so both links look alike.
                addStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.light_blue_600),
                        fontSize = 14.sp, textDecoration = TextDecoration.Underline
                    ),
                    start = privacyStart, end = privacyEnd
                )
                // In the ClickableText below, getStringAnnotations(offset, offset) returns only
                // annotations covering the tapped character, and the first one is passed on
                // whatever its tag; taps on plain text give an empty list and do nothing.
                addStringAnnotation(
                    tag = "AGREEMENT2",
                    annotation = privacyAgreement,
                    start = privacyStart, end = privacyEnd
                )
            }

            // 可点击文本，支持超链接样式
            ClickableText(
                text = annotatedText,
                modifier = Modifier.padding(top = 2.dp),
                onClick = { offset ->
                    // 检测点击位置，触发跳转
                    annotatedText.getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.let { annotation ->
                            onAgreementClick(annotation.item) // 回调点击事件
                        }
                }
            )
        }
    }

    /**
     * 头部标题和设置按钮
     */
    @Composable
    fun HeaderView() {
        // 状态栏颜色设置
        rememberSystemUiController().setStatusBarColor(color = Color(0xFFFFFFFF), darkIcons = true)

        // 头部区域
        Box(
            modifier = Modifier
                .fillMaxWidth() // 填满宽度
                .background(Color.White) // 设置底色为白色
        ) {
            // Calls above this row set the status bar white with dark icons on each composition of
            // HeaderView; statusBarsPadding then pushes the row below the bar. The hidden "设置"
            // text and menu image use alpha 0, so they keep their space and no click handler: the
            // two weighted spacers split the remaining width equally, and only the back arrow,
            // which navigates to login, responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth() // 填满宽度
                    .statusBarsPadding() // 自动添加顶部padding以避让状态栏
                    .background(Color.White) // 设置背景色为白色
                    .padding(
                        start = 10.dp,
                        top = 20.dp,
                        end = 10.dp,
                        bottom = 10.dp
                    ), // 设置内边距
                horizontalArrangement = Arrangement.Center, // 文本在水平方向居中对齐
                verticalAlignment = Alignment.CenterVertically // 垂直居中对齐
            ) {
                // 左边返回按钮
                Image(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .clickable {
                            //跳转到"登陆界面"
                            findNavController().navigate(R.id.navigation_login)
                        },
                )
                // 占满页面，让设置文字能真正居中
                Spacer(modifier = Modifier.weight(1f,))
                // 占匹配文本宽度，让文本居中
                Text(
                    text = "设置",
                    color = Color(0xFF333333),
                    fontSize = 20.sp,
                    modifier = Modifier
                        .alpha(0f)
                )
                // 占满页面，让设置文字能真正居中
                Spacer(modifier = Modifier.weight(1f,))
                // 右边链接按钮
                Image(
                    painter = painterResource(R.drawable.toolbar_menu),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .alpha(0f)
                )
            }
        }
    }

}
