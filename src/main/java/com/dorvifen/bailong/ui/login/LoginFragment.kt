/*
 * Shows a login screen written in Jetpack Compose inside a fragment that uses a view-binding
 * layout. onCreateView inflates that layout and makes the status bar transparent, then
 * onViewCreated puts LoginPageOptimized into the layout's ComposeView. The form keeps the account,
 * password and SMS code in Compose state and reads three things from LoginViewModel: the login
 * mode as a "PWD" or "SMS" string, a loading flow and a login result. Pressing the button
 * validates the fields for the current mode, then calls login or loginSms. The login result
 * reaches LoginSuccessEffect, which calls back into the fragment to show a toast and navigate up.
 * The binding may only be used between onCreateView and onDestroyView.
 */
package com.dorvifen.bailong.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentLoginBinding
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.dorvifen.bailong.utils.isValidPassword
import com.dorvifen.bailong.utils.isValidPhone
import com.dorvifen.bailong.utils.isValidSmsCode
import com.dorvifen.bailong.utils.isValidUsername
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With the entry-point class given as an argument, Hilt requires the fragment to extend the
 * generated Hilt_LoginFragment, which performs the injection that the viewModels() delegate relies
 * on.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {
    // 视图绑定对象
    private var _binding: FragmentLoginBinding? = null
    /**
     * Non-null view of the binding for code that runs while the view exists; it throws a
     * NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // ViewModel实例
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding the old
        // view tree while it sits on the back stack; a later onCreateView builds a fresh binding.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化视图绑定
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        // 沉浸式状态栏
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())
        // onViewCreated looks up the ComposeView inside this root, so the inflated layout must
        // contain R.id.compose_login_view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ComposeView is found by id rather than through the binding; if the id were missing,
        // findViewById would give null and setContent would throw.
        view.findViewById<ComposeView>(R.id.compose_login_view).setContent {
            // The success callback shows its toast with the fragment's nullable context. It then
            // starts navigation in the view lifecycle scope, so the launch is cancelled if the
            // view is destroyed before it runs.
            LoginPageOptimized(
                viewModel = viewModel,
                onLoginSuccess = {
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show()
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Leaves the login destination and returns to the screen that opened it,
                        // which is unlike the back arrow's special case for the registration page.
                        findNavController().navigateUp()
                    }
                }
            )
        }
    }

    @Composable
    fun AppIcon() {
        // Reads the launcher icon from PackageManager on every composition of AppIcon; the
        // drawable is not cached between compositions.
        val context = LocalContext.current
        val appIcon = context.packageManager.getApplicationIcon(context.packageName)
        // size(100.dp) comes before padding(16.dp), so the whole box is 100dp and the icon itself
        // is drawn in the inner 100 − 2×16 = 68dp.
        Image(
            painter = rememberDrawablePainter(drawable = appIcon),
            contentDescription = "App Icon",
            modifier = Modifier
                .size(100.dp)
                .padding(16.dp)
        )
    }

    @Composable
    fun LoginPageOptimized(
        viewModel: LoginViewModel,
        onLoginSuccess: () -> Unit
    ) {
        // The account is kept as a MutableState object as well as a delegate. The object goes to
        // SendSmsCodeButton, while reads and writes here go through the `account` delegate to the
        // same state.
        val accountState = remember { mutableStateOf("") }
        var account by accountState
        var password by remember { mutableStateOf("") }
        var passwordVisible by remember { mutableStateOf(false) }
        var smsCode by remember { mutableStateOf("") }
        // smsVisible, countdown (starting at 60), and showLoadingState are passed to
        // SendSmsCodeButton as state holders rather than plain values, so that composable works on
        // the same state this screen reads.
        val smsVisible = remember { mutableStateOf(false) }
        // mutableIntStateOf stores the value as a plain Int, so reads and writes do not box it.
        val countdown = remember { mutableIntStateOf(60) }
        // showLoading is read only by the full-screen overlay condition below, together with the
        // view model's loading flag.
        val showLoadingState = remember { mutableStateOf(false) }
        var showLoading by showLoadingState
        // The value stays false until loginLoadingState emits. While it is true, the login button
        // is disabled and shows a spinner, and the overlay is shown.
        val loading by viewModel.loginLoadingState.collectAsState(false)
        val scope = rememberCoroutineScope()
        // 登录监听
        LoginSuccessEffect(onLoginSuccess, LocalContext.current, viewModel.loginState.observeAsState())
        // Starts as "PWD" until the LiveData emits, so the screen opens in password mode. The
        // checks below compare against "PWD" and "SMS". Any other value gets the SMS field and the
        // "use password" link, and pressing the button only shows the "登录方式错误" toast.
        val loginTypeLiveData = viewModel.loginType.observeAsState(initial = "PWD")
        val loginType = loginTypeLiveData.value
        // This context is used for the welcome string and the validation toasts, and it is also
        // passed to SendSmsCodeButton.
        val context = LocalContext.current

        // 主布局
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF))
                .verticalScroll(rememberScrollState()) // 启用垂直滚动
                .padding(16.dp, 0.dp, 16.dp, 16.dp)
        ) {
            // The outer Box scrolls vertically, so this column can be taller than the screen when
            // the keyboard takes space.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // 使用统一的HeaderView作为标题栏
                HeaderView()
                // App图标和欢迎信息
                Column(
                    modifier = Modifier
                        .background(Color.Transparent),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // App logo
                    AppIcon()
                    Spacer(Modifier.height(5.dp))
                    Text(
                        "欢迎使用${context.getString(R.string.app_name)}",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(50.dp))
                Column(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        "登录",
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                    Spacer(Modifier.height(16.dp))

                    // 手机号输入
                    Text(
                        "手机号",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(start = 5.dp, bottom = 10.dp),
                    )
                    // Both modes share this one account value. In password mode it is checked with
                    // isValidUsername, and in SMS mode with isValidPhone, so the same text may
                    // pass in one mode and fail in the other.
                    TextField(
                        value = account,
                        onValueChange = { account = it },
                        modifier = Modifier
                            .fillMaxWidth(),
                        textStyle = TextStyle(
                            color = Color(0x88000000),
                            fontSize = 18.sp
                        ),
                        placeholder = { Text("请输入手机号") },
                        singleLine = true,
                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(id = R.color.gray_light),
                            focusedContainerColor = colorResource(id = R.color.gray_normal),
                            errorContainerColor = colorResource(id = R.color.gray_normal),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )
                    )
                    Spacer(Modifier.height(16.dp))
                    // 密码输入
                    Text(
                        if (loginType == "PWD") "密码" else "短信验证码",
                        Modifier.padding(start = 5.dp, bottom = 10.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Switching modes only swaps which field is composed. The password and smsCode
                    // values remain in their remembered states, so they reappear when the user
                    // switches back.
                    if (loginType == "PWD") {
                        // visualTransformation masks the text only on screen, and the clickable
                        // trailing label flips passwordVisible. The stored password is always the
                        // raw text.
                        TextField(
                            value = password,
                            onValueChange = { password = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.colorFragmentBg)),
                            textStyle = TextStyle(
                                color = Color(0x88000000),
                                fontSize = 18.sp,
                            ),
                            placeholder = { Text("请输入密码") },
                            trailingIcon = {
                                // 切换密码可见性
                                Text(
                                    text = if (passwordVisible) "隐藏" else "显示",
                                    color = colorResource(id = R.color.light_blue_600),
                                    modifier = Modifier
                                        .padding(end = 10.dp)
                                        .clickable { passwordVisible = !passwordVisible }
                                )
                            },
                            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                            singleLine = true,
                            shape = RoundedCornerShape(10.dp),
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(id = R.color.gray_light),
                                focusedContainerColor = colorResource(id = R.color.gray_normal),
                                errorContainerColor = colorResource(id = R.color.gray_normal),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent
                            )
                        )
                    } else {
                        // 输入短信验证码，最多6位
                        TextField(
                            value = smsCode,
                            onValueChange = {
                                if (it.length <= 6) {
                                    // Any edit that would make the text longer than 6 characters
                                    // is dropped whole, not cut down. For example, pasting
                                    // "1234567" into an empty field leaves smsCode at "" because
                                    // the new length 7 fails the check.
                                    smsCode = it
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 5.dp)
                                .background(colorResource(id = R.color.colorFragmentBg)),
                            textStyle = TextStyle(
                                color = Color(0x88000000),
                                fontSize = 18.sp
                            ),
                            placeholder = { Text("请输入验证码") },
                            trailingIcon = {
                                // 获取验证码并倒计时
                                SendSmsCodeButton(scope, viewModel, this@LoginFragment, context, smsVisible, countdown, showLoadingState, accountState)
                            },
                            singleLine = true,
                            shape = RoundedCornerShape(10.dp),
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(id = R.color.gray_light),
                                focusedContainerColor = colorResource(id = R.color.gray_normal),
                                errorContainerColor = colorResource(id = R.color.gray_normal),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent
                            )
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                    // SpaceBetween pushes the mode-switch link to the left edge and the
                    // forgot-password text to the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The label names the other mode, meaning the one this link switches to.
                        Text(
                            text = if (loginType == "PWD") "使用短信验证码登录" else "使用密码登录",
                            color = colorResource(id = R.color.light_blue_600),
                            fontSize = 16.sp,
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The mode is stored in the view model, not in local state, so
                                    // this click causes recomposition through the observed
                                    // loginType LiveData. The clickable has its own interaction
                                    // source and null indication, so no ripple is drawn. Because
                                    // it comes before padding, the 16dp top padding is part of the
                                    // tap area.
                                    if (loginType == "PWD") {
                                        viewModel.setLoginType("SMS")
                                    } else {
                                        viewModel.setLoginType("PWD")
                                    }
                                }
                                .padding(top = 16.dp)
                        )
                        // Unlike the mode link, this text has no clickable modifier.
                        Text(
                            "忘记密码？",
                            color = colorResource(id = R.color.light_blue_600),
                            fontSize = 16.sp,
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }
                    Spacer(Modifier.height(80.dp))
                    // 按钮带加载状态
                    Button(
                        onClick = {
                            if (loginType == "PWD") {
                                // Checks run from top to bottom and the first failure wins, so
                                // each press shows at most one toast. Blank checks come before
                                // format checks: an empty account reports "用户名不能为空", not the
                                // format message. A call goes to viewModel.login only when all
                                // four checks pass.
                                when {
                                    account.isBlank() -> Toast.makeText(
                                        context,
                                        "用户名不能为空",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    // The format rules live in isValidUsername; the toast text
                                    // states them as letters, digits and underscore, 3 to 15 long.
                                    !isValidUsername(account) -> Toast.makeText(
                                        context,
                                        "用户名只能是英文、数字、下划线，长度3~15",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    password.isBlank() -> Toast.makeText(
                                        context,
                                        "密码不能为空",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    // The toast text states isValidPassword's rules: letters,
                                    // digits and a special character, 6 to 20 long.
                                    !isValidPassword(password) -> Toast.makeText(
                                        context,
                                        "密码必须包含英文、数字和特殊字符，长度6~20",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    else -> viewModel.login(account, password)

                                }
                            } else if (loginType == "SMS") {
                                // SMS mode follows the same first-failure order: phone blank,
                                // phone format, code blank, code format. A call goes to
                                // viewModel.loginSms only after all of them pass.
                                when {
                                    account.isBlank() -> Toast.makeText(
                                        context,
                                        "手机号不能为空",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    !isValidPhone(account) -> Toast.makeText(
                                        context,
                                        "无效的手机号",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    smsCode.isBlank() -> Toast.makeText(
                                        context,
                                        "验证码不能为空",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    // This checks only the code's format on the device; whether
                                    // the code is correct is decided by loginSms.
                                    !isValidSmsCode(smsCode) -> {
                                        Toast.makeText(
                                            context,
                                            "短信验证码错误",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    else -> viewModel.loginSms(account, smsCode)
                                }
                            } else {
                                // Reached only when loginType is neither "PWD" nor "SMS", so
                                // nothing is sent.
                                Toast.makeText(
                                    context,
                                    "登录方式错误",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(59.dp)
                            .shadow(
                                elevation = if (loading) 4.dp else 0.dp,
                                shape = RoundedCornerShape(16.dp)
                            ),
                        enabled = !loading,
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.button_blue_bg_right),
                            contentColor = Color.White,
                            disabledContainerColor = colorResource(id = R.color.button_blue_bg_right_disable),
                            disabledContentColor = Color.White.copy(alpha = 0.6f)
                        )
                    ) {
                        // While loading is true the button is also disabled, so the spinner
                        // replaces the label and extra taps are ignored until the flow emits
                        // false.
                        if (loading) {
                            CircularProgressIndicator(color = colorResource(id = R.color.light_blue_600))
                        } else {
                            Text("登录", fontSize = 18.sp)
                        }
                    }
                }
                // 底部注册
                Spacer(Modifier.height(50.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 注册提示
                    Text(
                        text = "注册",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .clickable {
                                // Moves forward to the registration destination. The back arrow in
                                // HeaderView checks for this destination to decide how to leave
                                // the page.
                                findNavController().navigate(R.id.navigation_register)
                            },
                        color = colorResource(id = R.color.light_blue_600),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // 全屏loading
        if (showLoading || loading) {
            // This overlay is emitted after the scrolling Box, so it is drawn over the whole form.
            // It appears when either the local showLoading state or the view model's loading flag
            // is true.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f)), // 半透明遮罩
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = colorResource(id = R.color.light_blue_600))
            }
        }
    }

    @Composable
    fun HeaderView() {
        // The status bar is set to white with dark icons on every composition of HeaderView. This
        // runs after onCreateView made the bar transparent, so the white colour is the one left in
        // effect.
        val systemUiController = rememberSystemUiController()
        systemUiController.setStatusBarColor(Color(0xFFFFFFFF), true)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // 标题栏内容
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    // 使用系统状态栏占位，适配刘海屏等特殊布局
                    .statusBarsPadding()
                    .background(Color.White)
                    .padding(10.dp, 20.dp, 10.dp, 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 返回按钮
                Image(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .clickable {
                            // 导航逻辑：如果是从注册页面跳转来的登录页，返回到"我的"页面
                            val navController = findNavController()
                            // The destination just below the login entry decides the exit:
                            // registration gets special handling, and anything else uses a normal
                            // navigateUp.
                            val previousBackStackEntry =
                                navController.previousBackStackEntry

                            // 检查前一个页面是否是注册页
                            if (previousBackStackEntry?.destination?.id == R.id.navigation_register) {
                                // 从注册页跳转过来的登录页，返回到"我的"页面
                                navController.popBackStack(R.id.navigation_register, true)
                                // The first pop removes the registration entry and everything
                                // above it, including this login page. The second pop removes
                                // anything above the mine destination and keeps mine itself. For
                                // example, a stack of [mine, login, register, login] becomes
                                // [mine, login] and then [mine]. If mine is not in the stack,
                                // popBackStack returns false and leaves the stack unchanged.
                                navController.popBackStack(R.id.navigation_mine, false)
                            } else {
                                // 其他情况正常返回
                                navController.navigateUp()
                            }
                        }
                )
                // The two equal-weight spacers share the free width, so the title sits midway
                // between the back arrow and the right-hand image.
                Spacer(Modifier.weight(1f))
                // 标题
                Text(
                    text = "设置",
                    fontSize = 20.sp,
                    color = Color(0xFF333333),
                    modifier = Modifier.alpha(0f)
                )
                // The right-hand image has alpha 0, so it is invisible but still takes up space,
                // matching the back arrow's height so the hidden title stays centred. The title
                // text also has alpha 0: it takes up space but is never seen.
                Spacer(Modifier.weight(1f))
                // 右侧占位，保持标题居中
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
    companion object {
        /**
         * Creates the fragment with no arguments bundle. The screen reads nothing from arguments,
         * and its state comes from the view model and Compose.
         */
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
