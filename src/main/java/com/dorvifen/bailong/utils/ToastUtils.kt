/*
 * Both public entry points go through show, which builds the toast, centers it with zero offsets
 * and displays it. The long variant only switches to LENGTH_LONG.
 */
package com.dorvifen.bailong.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * 居中显示的 Toast。
 */
object ToastUtils {

    fun showCenterToast(context: Context, msg: String) {
        show(context, msg, Toast.LENGTH_SHORT)
    }

    /**
     * 长时间显示；系统 Toast 只有长短两档，seconds 仅表达调用方的意图。
     */
    fun showCenterToastLong(context: Context, msg: String, seconds: Int = 3) {
        show(context, msg, Toast.LENGTH_LONG)
    }

    private fun show(context: Context, msg: String, duration: Int) {
        val toast = Toast.makeText(context, msg, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
