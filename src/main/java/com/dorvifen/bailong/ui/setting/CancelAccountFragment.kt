/*
 * Shows an account-cancellation screen: a toolbar from an inflated layout, then a ComposeView
 * holding an HTML notice, a confirm button and the DialogManager host. Pressing the button opens a
 * confirmation dialog through DialogManager, and confirming calls handleCancelAccount, which calls
 * ApiService.userDestroyAccount on lifecycleScope. A "success" status clears the stored token
 * through TokenManager, shows the server's message and navigates to the login destination. Any
 * other status, or an exception, shows a toast instead. The binding is set only between
 * onCreateView and onDestroyView.
 */
package com.dorvifen.bailong.ui.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.databinding.FragmentCancelAccountBinding
import com.dorvifen.bailong.ui.widget.DialogManager
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.text.trimIndent
import com.dorvifen.bailong.data.local.TokenManager

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint(Fragment::class)
class CancelAccountFragment : Hilt_CancelAccountFragment() {

    /**
     * Held only while the view exists and cleared in onDestroyView, so the fragment does not keep
     * the old view tree.
     */
    private var _binding: FragmentCancelAccountBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    /**
     * Filled by Hilt before the fragment is used, and read only by handleCancelAccount.
     */
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var tokenManager: TokenManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCancelAccountBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_small)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.setTitle(R.string.title_cancel_account)
        binding.toolbar.setTitleCentered(true)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compose content is set here, after the view tree exists, so the ComposeView can be found
        // by its id.
        view.findViewById<ComposeView>(R.id.compose_cancel_account_view).setContent {
            CancelAccountPage()
        }
    }

    companion object {
        fun newInstance() = CancelAccountFragment()
    }

    @Composable
    fun CancelAccountPage() {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The notice has weight 1f, so it fills whatever height the 80dp SubmitBar leaves in
            // the column.
            WebViewHtml(
                """
               <p>尊敬的用户：</p><p>&nbsp; &nbsp; &nbsp; &nbsp; 当您选择注销账户时，请仔细阅读以下重要信息，以确保您了解账户注销后的影响：</p><h4><b id="sc191">1.金币清零</b></h4><div>账户注销后，您账户中的所有金币将被清零。我们建议您在注销账户前使用完所有未消费的金币。</div><h4><b>2.账户余额检查</b></h4><div>在进行账户注销之前，请务必检查您的账户余额，确保没有未使用完的金币。一旦账户注销，所有余额将无法恢复。</div><h4><b>3.使用记录擦除</b></h4><div>账户注销后，您在云电脑上的所有使用记录和数据将被永久删除，无法恢复。</div><h4><b>4.注销操作不可逆</b></h4><p>请注意，账户注销操作时不可逆的。一旦您提交了注销请求，我们将无法恢复您的账户或账户中的任何数据。</p><h4><b>5.客户支持</b></h4><p>在账户注销账户前，如果您有任何的疑问或需要帮助，请随时联系我们的客户支持团队。</p><p>我们感谢您一直以来对我们服务的支持，并希望您在未来的任何时候都能享受到我们的服务</p>
                """, modifier = Modifier.weight(1f).fillMaxWidth()
            )

            SubmitBar()

            DialogManager.Host()
        }

    }

    /**
     * The box is 80dp tall with 15dp padding on every side, which leaves exactly 50dp inside for
     * the full-width centered button.
     */
    @Composable
    fun SubmitBar() = Box(
        modifier = Modifier
            .height(80.dp)
            .padding(15.dp), contentAlignment = Alignment.TopStart,

        ) {
        // Pressing only opens the confirmation dialog; the account request is sent from the
        // dialog's confirm action.
        Button(
            onClick = {
                DialogManager.show { TipAlertDialog(true) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .height(50.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = colorResource(R.color.light_blue_A400)
            )

        ) {
            Text("确定注销")
        }
    }

    @Composable
    fun WebViewHtml(htmlString: String, modifier: Modifier = Modifier) {
        // trimIndent strips the literal's leading and trailing blank lines and its common
        // indentation before the HTML is handed to the state.
        val state = rememberWebViewStateWithHTMLData(htmlString.trimIndent())

        // onCreated receives the platform WebView, so its settings can be changed once it is
        // created.
        WebView(
            state = state, modifier = modifier, onCreated = { webView ->
                webView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
            }
        )

    }


    /**
     * The button always passes true, so the dialog renders whenever DialogManager composes it;
     * cancel dismisses and logs, and confirm starts the request.
     */
    @Composable
    fun TipAlertDialog(show: Boolean) {
        SimpleAlertDialog(
            show = show,
            onDismissRequest = {
                DialogManager.dismiss()
                println("用户点击了取消")
            },
            onConfirm = {
                println("用户点击了确定")
                handleCancelAccount()
            },
            title = "系统提示",
            text = "确定要注销当前账号吗？"
        )
    }

    @Composable
    fun SimpleAlertDialog(
        show: Boolean,
        onDismissRequest: () -> Unit,
        onConfirm: () -> Unit,
        title: String = "提示",
        text: String = "这是一个简单的对话框"
    ) {
        if (show) {
            // Confirm runs onConfirm first and then onDismissRequest, so with TipAlertDialog the
            // dialog is dismissed right after the request is launched, not after the response
            // arrives. The outside tap and the cancel button only call onDismissRequest, and
            // nothing renders when show is false.
            AlertDialog(onDismissRequest = onDismissRequest, confirmButton = {
                TextButton(onClick = {
                    onConfirm()
                    onDismissRequest()
                }) {
                    Text("确定")
                }
            }, dismissButton = {
                TextButton(onClick = onDismissRequest) {
                    Text("取消")
                }
            }, title = {
                Text(text = title)
            }, text = {
                Text(text = text)
            })
        }
    }

    /**
     * The request runs on lifecycleScope and is cancelled when the fragment's lifecycle is
     * destroyed. For example, a body with status "success" and data "done" clears the token,
     * toasts "done" and navigates to login. Status "fail" with no data toasts "注销失败: " with
     * nothing after it. A non-successful HTTP response shows nothing.
     */
    private fun handleCancelAccount() {
        lifecycleScope.launch {
            try {
                val response = apiService.userDestroyAccount()

                if (response.isSuccessful) {
                    Log.d("CancelAccountFragment", "Response: ${response.body()}")
                    // A null body makes this cast throw, which ends in the catch block's
                    // network-failure toast.
                    val checkCodeObj = response.body() as JsonObject
                    val json = Gson().fromJson(checkCodeObj, JsonObject::class.java)
                    // Missing fields fall back to empty strings, so an absent status takes the
                    // failure branch. A field that is not a JSON primitive makes asString throw,
                    // which also ends in the catch.
                    val status = json.get("status")?.asString ?: ""
                    val data = json.get("data")?.asString ?: ""
                    // 注销成功后本地登录信息随之清除
                    if (status == "success") tokenManager.clearToken()
                    // The UI work is posted to the main looper; requireContext and
                    // findNavController throw if the fragment is detached by the time it runs.
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post(kotlinx.coroutines.Runnable {
                        if (status == "success") {
                            Toast.makeText(requireContext(), data, Toast.LENGTH_SHORT).show()
                            DialogManager.dismiss()
                            findNavController().navigate(R.id.navigation_login)
                        } else {
                            Toast.makeText(
                                requireContext(), "注销失败: $data", Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends when the scope is cancelled,
                // instead of showing the failure toast.
                if (e is CancellationException) throw e
                e.printStackTrace()
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(kotlinx.coroutines.Runnable {
                    Toast.makeText(requireContext(), "网络请求失败", Toast.LENGTH_SHORT).show()
                })
            }
        }
    }
}
