/*
 * Turns a hidden edit field into six visible code cells. Each text change of editTextView passes
 * through afterTextChanged into showContent, which stores the text, fills the cells, highlights
 * one underline and notifies the listener. Callbacks fire on every change, not only once when the
 * code is complete.
 */
package com.dorvifen.bailong.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.ViewVerifyCodeBinding

/** 6 位验证码输入：格子 tv_0…tv_5 显示数字，下划线 vv_0…vv_5 标出当前位置 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    interface InputCompleteListener {
        fun inputComplete()
        fun invalidContent()
    }

    private val binding = ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private val textViews = listOf(binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5)
    private val lines = listOf(binding.vv0, binding.vv1, binding.vv2, binding.vv3, binding.vv4, binding.vv5)
    private var listener: InputCompleteListener? = null

    /** 当前输入内容 */
    var editContent: String? = null
        private set

    init {
        binding.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showContent(s?.toString().orEmpty())
            }
        })
        // Runs before any listener can be set, so it resets the cells and lines without producing
        // a callback.
        showContent("")
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        this.listener = listener
    }

    private fun showContent(content: String) {
        editContent = content
        // getOrNull returns null past the end of the content, so cells beyond the typed length
        // show empty text.
        textViews.forEachIndexed { i, tv -> tv.text = content.getOrNull(i)?.toString() ?: "" }
        // Points at the next empty cell, capped at the last one. Three digits light line index 3,
        // while six digits keep index 5 lit.
        val current = minOf(content.length, lines.size - 1)
        lines.forEachIndexed { i, line ->
            line.setBackgroundColor(
                ContextCompat.getColor(context, if (i == current) R.color.light_blue_600 else R.color.gray_normal)
            )
        }
        // Completion means exactly six characters. Any shorter content, including an emptied
        // field, reports invalidContent.
        if (content.length == textViews.size) {
            listener?.inputComplete()
        } else {
            listener?.invalidContent()
        }
    }
}
