/*
 * A registration screen where the user enters an SMS code. The layout comes from a view binding
 * that holds a ComposeView, and Compose content is drawn into it. The screen shares an
 * activity-scoped RegisterViewModel with the rest of the flow. The embedded code view writes the
 * entered code and a completion flag into it, and the next button reads that flag and calls
 * register with the stored username and code. Results come back through loginState, which shows
 * toasts, and loginEvents, which navigate home. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.dorvifen.bailong.ui.register

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentSmsCodeBinding
import com.dorvifen.bailong.ui.widget.VerifyCodeEditText
import com.dorvifen.bailong.ui.widget.VerifyCodeView
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The explicit base-class form of Hilt's annotation requires extending the generated
 * Hilt_SmsCodeFragment, which performs the injection before the fragment uses its dependencies.
 */
@AndroidEntryPoint(Fragment::class)
class SmsCodeFragment : Hilt_SmsCodeFragment() {
    /**
     * Scoped to the host activity, so values set on earlier screens of the flow, such as userName
     * and agreementChecked, are read from the same instance here.
     */
    private val viewModel: RegisterViewModel by activityViewModels()


    private var _binding: FragmentSmsCodeBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView, because _binding is null outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 监听登录事件流
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts when it
            // returns there. Every emitted event, whatever its value, is treated as a successful
            // login.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginEvents.collect {
                    handleLoginSuccess()
                }
            }
        }
    }

    private fun handleLoginSuccess() {
        // 执行跳转逻辑
        Toast.makeText(context,"登录成功",Toast.LENGTH_SHORT).show()
        // findNavController needs this fragment to be hosted in a NavHost; otherwise this throws.
        findNavController().navigate(R.id.navigation_home)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSmsCodeBinding.inflate(inflater, container, false)
        val root = binding.root
        // 在创建视图后立即设置沉浸式状态栏
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive on the back stack.
        _binding = null
    }

    companion object{
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SmsCodeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ComposeView is found by id inside the inflated layout, so the layout must contain
        // compose_sms_code_view.
        val composeView = view.findViewById<ComposeView>(R.id.compose_sms_code_view)
        composeView.setContent {
            SmsCodePageOptimized(viewModel){
                // The username and code are read when the button is clicked, not when this lambda
                // is composed, so register gets the latest values.
                val username = viewModel.userName.value
                val smsCode = viewModel.smsCode.value
                viewModel.register(username, smsCode)
            }
        }
    }

    @Composable
    fun SmsCodePageOptimized(viewModel: RegisterViewModel, onNextStepSuccess: () -> Unit) {
        // observeAsState is null until the LiveData has a value, so neither toast appears at
        // first. The effect is keyed on the value, so posting the same result twice in a row shows
        // no second toast.
        val loginState = viewModel.loginState.observeAsState()
        LaunchedEffect(loginState.value) {
            if(loginState.value == true) {
                Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show()
            }else if(loginState.value == false) {
                Toast.makeText(context, "注册失败，验证码错误", Toast.LENGTH_SHORT).show()
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp), // 添加适当的内边距
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeaderView()
                // 标题栏下方留出1/6屏幕高度的间距
                val configuration = LocalConfiguration.current
                // One sixth of the current screen height; on a 720dp-tall screen this gives a
                // 120dp gap.
                val headerHeight = configuration.screenHeightDp.dp / 6
                Spacer(modifier = Modifier.height(headerHeight))
                SmsCodeInputView(viewModel)
                val spacerSize = 100.dp
                Spacer(modifier = Modifier.height(spacerSize))
                NextButton(viewModel, onNextStepSuccess)
            }
        }
    }

    /**
     * 标题栏
     */
    @Composable
    fun HeaderView(){
        // 更新状态栏颜色为白色背景下的深色图标
        rememberSystemUiController().setStatusBarColor(
            color = Color.White,
            darkIcons = true
        )
        // 收集loading态
        val loginLoading = viewModel.loginLoadingState.collectAsState(false)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // statusBarsPadding pushes the row below the status bar, which the transparent status
            // bar setup lets the content draw behind, so the white background still fills that
            // strip.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()// 关键属性：为状态栏预留空间
                    .background(Color.White)
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the arrow pops this destination through the navigation graph rather than
                // finishing the activity.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .clickable {
                            // 处理返回点击事件
                            findNavController().navigateUp()
                        }
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = "短信验证码",
                    color = Color(0xFF333333),
                    fontSize = 20.sp
                )
            }
        }
    }

    @Composable
    @SuppressLint("CoroutineCreationDuringComposition")
    fun SmsCodeInputView(viewModel: RegisterViewModel) {
        val smsCode = viewModel.smsCode.collectAsState("")
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The code entry itself is a classic Android view hosted through AndroidView.
                SmsVerifyCodeView()
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Composable
    fun SmsVerifyCodeView() {
        var verifyCodeView: VerifyCodeView? = null
        // The factory runs once when the view first enters composition. The listener is the only
        // path from the hosted view back into the view model.
        AndroidView(
            factory = { context ->
                VerifyCodeView(context).apply {
                    verifyCodeView = this
                    setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
                        override fun inputComplete() {
                            // A full entry stores the code, enables the next button through the
                            // finish flag and starts verification. The !! assumes editContent is
                            // set when completion fires.
                            viewModel.setSmsCode(editContent!!)
                            viewModel.setSmsInputFinishState(true)
                            viewModel.verifyCode()
                        }

                        override fun invalidContent() {
                            // Invalid content clears the finish flag, which disables the next
                            // button again.
                            viewModel.setSmsInputFinishState(false)
                        }
                    })
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            update = { view ->
                // 自动聚焦并显示键盘
                view.post {
                    // update runs after the factory and again on recomposition. post defers the
                    // focus and keyboard requests until the view is attached, where they can take
                    // effect. SHOW_IMPLICIT lets the system decide whether to show the keyboard.
                    val editText = view.findViewById<VerifyCodeEditText>(R.id.edit_text_view)
                    editText?.requestFocus() // 请求焦点
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT) // 显示键盘
                }
            }
        )
    }

    @Composable
    fun NextButton(viewModel: RegisterViewModel, onNextStepSuccess: () -> Unit) {
        val blueColor = colorResource(R.color.button_blue_bg_right)
        val disabledColor = colorResource(R.color.button_blue_bg_right_disable)
        // 收集按钮状态
        val isNextButtonEnabled = viewModel.smsInputFinishState.collectAsState()
        val isAgreementChecked = viewModel.agreementChecked.collectAsState()
        // The shadow depends on the agreement box, not on the enabled state. Checked gives a 4dp
        // shadow, and unchecked gives a flat button.
        val elevationNum = if(isAgreementChecked.value) 4.dp else 0.dp
        // enabled follows smsInputFinishState, so the button is active only after inputComplete
        // has fired and until invalidContent clears it. A click calls register through
        // onNextStepSuccess.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(59.dp)
                .shadow(
                    elevation = elevationNum,
                    shape = RoundedCornerShape(16.dp)
                ),
            onClick = {
                onNextStepSuccess.invoke()
            },
            enabled = isNextButtonEnabled.value,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = blueColor,
                contentColor = Color.White,
                disabledContainerColor = disabledColor,
                disabledContentColor = Color.White.copy(alpha = 0.6f)
            )
        ) {
            NextStepButtonText(viewModel)
        }
    }
}
