/*
 * Hosts one web page. onCreateView reads the title and url arguments, wires the toolbar's back
 * icon to navigateUp, enables JavaScript and DOM storage, and exposes a NativeBridge built from
 * this fragment, the WebView and the ViewModel before the page loads. A WebChromeClient copies
 * loading progress into a progress bar.
 */
package com.dorvifen.bailong.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 网页页面：参数 title、url；页面脚本经 NativeBridge 调用原生接口
 */
@AndroidEntryPoint(Fragment::class)
class WebViewFragment : Hilt_WebViewFragment() {
    private var _binding: FragmentWebViewBinding? = null
    private val binding get() = _binding!!

    val viewModel: WebViewViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // A missing title leaves the toolbar blank, and a missing url loads about:blank instead of
        // failing.
        val title = arguments?.getString("title") ?: ""
        val url = arguments?.getString("url") ?: "about:blank"

        binding.toolbar.title = title
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_small)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val webView = binding.webview
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Registered before loadUrl, so scripts on the first page can already reach the object as
        // window.NativeBridge.
        webView.addJavascriptInterface(NativeBridge(this, webView, viewModel), "NativeBridge")
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress callbacks can still arrive after onDestroyView has cleared the binding,
                // so the bar is read through _binding and the update is skipped when it is null.
                val bar = _binding?.progressBar ?: return
                bar.progress = newProgress
                bar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        webView.loadUrl(url)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
