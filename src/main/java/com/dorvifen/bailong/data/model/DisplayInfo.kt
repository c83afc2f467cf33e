package com.dorvifen.bailong.data.model

/**
 * Nothing checks that targetResolution is one of targetSupportedResolutions, and the list may be empty.
 */
data class DisplayInfo(
    val targetSupportedResolutions: List<String>,  // 支持的分辨率
    val targetFps: Int,                   // 当前帧率
    val targetResolution: String          // 当前分辨率
)
