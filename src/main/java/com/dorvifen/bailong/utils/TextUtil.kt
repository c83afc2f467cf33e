/*
 * Puts text on the system clipboard as a plain-text clip labelled text, replacing the current
 * clip, and then confirms with a centered toast.
 */
package com.dorvifen.bailong.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object TextUtil {

    /**
     * 复制文本到剪贴板并提示。
     */
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtils.showCenterToast(context, "已复制")
    }
}
