package com.dorvifen.bailong.ui.widget.flowTag

/**
 * 标签选择模式
 */
enum class TagSelectionMode {
    /**
     * Clicks still reach onTagClick, but selection never changes.
     */
    None,     // 不可选择
    Single,   // 单选
    Multi     // 多选
}
