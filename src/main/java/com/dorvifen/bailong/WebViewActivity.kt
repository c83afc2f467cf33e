/*
 * Shows one web page inside the app, under a toolbar whose back arrow closes the screen. onCreate
 * reads the title and URL from the launching intent, sets up the toolbar, configures the WebView
 * and its two clients, and loads the URL last. The toolbar is pushed down by the status bar height
 * from getStatusBarHeight. That setup runs at once or after the next layout, because it copies the
 * toolbar's measured height. Only the chrome client's progress callbacks drive the progress bar.
 */
package com.dorvifen.bailong

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dorvifen.bailong.R

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // Both extras are optional. A missing title falls back to the fixed label, and a missing
        // url loads an empty page instead of failing.
        val title = intent.getStringExtra("title") ?: "协议"
        val url = intent.getStringExtra("url") ?: "about:blank"

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val bar = findViewById<ProgressBar>(R.id.progress_bar)
        val webView = findViewById<WebView>(R.id.webview)

        // 状态栏 + 图标
        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
            // Until the toolbar has been laid out its height reads as zero, so the setup waits for
            // the next layout pass.
            toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so the setup runs once; otherwise each
                    // later layout, including the one caused by assigning layoutParams below,
                    // would repeat it.
                    v?.removeOnLayoutChangeListener(this)
                    (v as? Toolbar)?.let {
                        it.setNavigationIcon(R.drawable.ic_arrow_back_small)
                        val toolbarParams =
                            it.layoutParams as ViewGroup.MarginLayoutParams
                        toolbarParams.topMargin =
                            getStatusBarHeight()
                        // Pins the height to the pixel value measured in this layout.
                        toolbarParams.height = it.height
                        it.layoutParams = toolbarParams

                        it.title = title
                        it.setNavigationOnClickListener {
                            finish()
                        }
                    }
                }
            })
        } else {
            // The toolbar is already laid out with no pending layout, so the same setup runs at
            // once; assigning layoutParams then requests a fresh layout.
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_small)
            val toolbarParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            toolbarParams.topMargin = getStatusBarHeight()
            toolbarParams.height = toolbar.height
            toolbar.layoutParams = toolbarParams

            toolbar.title = title
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }

        // WebView 配置
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Wide viewport together with overview mode starts the page zoomed out to fit the screen
        // width.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // newProgress runs from 0 to 100; for example 60 shows the bar and 100 removes it
                // from the layout.
                bar.progress = newProgress
                bar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }

        webView.webViewClient = object : WebViewClient() {
            // Returning false for every request lets this WebView load the new URL itself.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                //阻止跳转到其他应用（比如 Google Play、浏览器打开），强制在自己 WebView 内显示
                return false
            }
        }

        // 加载页面
        webView.loadUrl(url)
    }

    /**
     * 获取状态栏高度（px）
     */
    private
    fun getStatusBarHeight(): Int {
        // Looks up the platform's own status_bar_height dimension by name. getIdentifier gives 0
        // when it is absent, which yields a zero top margin.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            return resources.getDimensionPixelSize(id)
        }
        return 0
    }
}
