/*
 * Exposes methods that page JavaScript can call. One returns a fixed string and one shows a native
 * alert. Three others fetch data from the view model in the fragment's lifecycle scope. They
 * return it by calling a global page function with the request id and the JSON quoted as a string
 * literal.
 */
package com.dorvifen.bailong.ui.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject

class NativeBridge(
    private val fragment: Fragment,
    private val webView: WebView,
    private val viewModel: WebViewViewModel
) {

    /**
     * 1. 同步方法示例：直接返回字符串
     */
    @JavascriptInterface
    fun getNativeString(): String {
        return "Hello from Android Native"
    }


    /**
     * 2. 触发原生弹窗示例：需切回主线程
     */
    @JavascriptInterface
    fun showNativeDialog(message: String) {
        // JavaScript interface calls arrive on a background thread, so the dialog is posted to the
        // main looper.
        Handler(Looper.getMainLooper()).post {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle("系统提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show()
        }
    }

    /**
     * 3. 异步请求示例：数据获取完成后回调 JS
     * 场景：获取用户信息，异步获取后通过 evaluateJavascript 注入数据
     */
    @JavascriptInterface
    fun getUserInfo(requestId: Int) {
        // lifecycleScope dispatches on the main thread, so evaluateJavascript runs on the UI
        // thread.
        fragment.lifecycleScope.launch {
            val user = viewModel.getUserInfo()

            // Quoting turns the JSON into a JS string literal the page must parse, e.g. {"a":1}
            // arrives as "{\"a\":1}".
            val eval = JSONObject.quote(Gson().toJson(user))

            webView.evaluateJavascript("onUserInfo($requestId, $eval);", null)
        }
    }

    @JavascriptInterface
    fun getSignedInfo(requestId: String) {
        fragment.lifecycleScope.launch {
            val signInfo = viewModel.getMemberSignedInfo()

            val eval = JSONObject.quote(Gson().toJson(signInfo))

            webView.evaluateJavascript("onSignedInfo(${jsRequestId(requestId)}, $eval);", null)
        }
    }

    @JavascriptInterface
    fun handleSignIn(requestId: String) {
        fragment.lifecycleScope.launch {
            val signResp = viewModel.handleMemberSignIn()

            // A null response means the member has already signed in today
            if(signResp == null){
                showNativeDialog("已签到过了")
            }else{
                showNativeDialog("签到成功")
            }

            // A null response serializes to the text null.
            val eval = JSONObject.quote(Gson().toJson(signResp))

            webView.evaluateJavascript("onSignInResp(${jsRequestId(requestId)}, $eval);", null)
        }
    }

    /**
     * Numeric ids become bare JS numbers and others become quoted literals, e.g. "007" gives 7 and
     * "abc" gives "abc".
     */
    private fun jsRequestId(requestId: String): String {
        return requestId.toLongOrNull()?.toString() ?: JSONObject.quote(requestId)
    }

}
