package com.dorvifen.bailong.ui.widget.flowTag

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 标签容器视图（layout_feedback_tag 的 flow_tag_layout）；Compose 页面用同名的 FlowTagLayout 组合函数
 */
class FlowTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
