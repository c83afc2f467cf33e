/*
 * A FrameLayout that inflates a loading layout into itself and toggles its overlay child with fade
 * animations. show sets the message and fades in, and hide fades out. The overlay becomes GONE
 * only when that same fade-out finishes, and fadeOut tracks whether one is pending.
 */
package com.dorvifen.bailong.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvifen.bailong.R

/** 加载动画组件 在页面内显示加载动画 */
class LoadingOverlayView
/**
 * Generates the one-, two- and three-argument constructors, so the view can be built from code or
 * inflated from XML.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

  private val overlay: View
  private val tvMessage: TextView
  // The fade-out in progress, or null when none is pending.
  private var fadeOut: Animation? = null

  init {
    // attachToRoot is true, so the layout becomes a child of this view. That is why the
    // findViewById lookups below succeed.
    LayoutInflater.from(context).inflate(R.layout.layout_loading_overlay, this, true)
    overlay = findViewById(R.id.loadingOverlay)
    tvMessage = findViewById(R.id.tvLoadingText)
  }

  /**
   * 显示加载动画
   * @param message 加载提示文字
   */
  fun show(message: String = "加载中...") {
    tvMessage.text = message
    // The text is updated on every call, but the fade-in starts only on the change from hidden or
    // during a fade-out, so repeated calls don't restart it.
    if (overlay.visibility != VISIBLE || fadeOut != null) {
      // Clearing this makes a running fade-out's end callback fail its identity check, so the
      // overlay stays visible.
      fadeOut = null
      overlay.visibility = VISIBLE
      val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
      overlay.startAnimation(animation)
    }
  }

  /** 隐藏加载动画 */
  fun hide() {
    // Calling hide while hidden does nothing. Calling it again mid-fade replaces fadeOut, so only
    // the newest animation hides the overlay.
    if (overlay.visibility == VISIBLE) {
      val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
      fadeOut = animation
      animation.setAnimationListener(
          object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
              if (fadeOut === animation) {
                fadeOut = null
                overlay.visibility = GONE
              }
            }

            override fun onAnimationRepeat(animation: Animation) {}
          })
      overlay.startAnimation(animation)
    }
  }

  /** 判断是否正在显示 */
  fun isShowing(): Boolean {
    // Still true during a fade-out, because visibility changes only when it ends.
    return overlay.visibility == VISIBLE
  }
}
