/*
 * Makes the activity's content draw under a transparent status bar.
 */
package com.dorvifen.bailong.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * 沉浸式状态栏：内容延伸到状态栏下，状态栏透明（与 MainActivity 相同的做法）。
 */
object ImmersiveStatusBar {

    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        // The assignment replaces all earlier system UI flags. LAYOUT_STABLE keeps the insets
        // fixed when the bars toggle.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
    }
}
