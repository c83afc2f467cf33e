package com.dorvifen.bailong.data.model

/**
 * Nothing checks that resolution is one of resolutions, and the list may be empty.
 */
data class DisplayInfo(
    val resolutions: List<String>,  // 支持的分辨率
    val fps: Int,                   // 当前帧率
    val resolution: String          // 当前分辨率
)
