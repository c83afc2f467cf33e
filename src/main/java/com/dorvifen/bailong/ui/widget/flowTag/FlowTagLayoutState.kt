/*
 * Keeps the tag strings and the selected positions in Compose snapshot lists, so composables that
 * read them recompose when they change. Selection is stored by index, not by tag text, so removing
 * a tag must shift the stored indices. The mode is fixed at construction and decides how
 * toggleSelection behaves.
 */
package com.dorvifen.bailong.ui.widget.flowTag

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 标签布局状态管理类
 * 管理标签列表和选中状态
 */
class FlowTagLayoutState(
    initialTags: List<String> = emptyList(),
    private val selectionMode: TagSelectionMode = TagSelectionMode.None
) {
    private val _tags: SnapshotStateList<String> = mutableStateListOf<String>().apply {
        addAll(initialTags)
    }

    private val _selectedIndices: SnapshotStateList<Int> = mutableStateListOf<Int>()

    /**
     * 标签列表（只读）
     */
    val tags: List<String> get() = _tags

    /**
     * 选中的索引列表（只读）
     */
    val selectedIndices: List<Int> get() = _selectedIndices

    /**
     * 选中的标签列表
     */
    val selectedTags: List<String>
        get() = _selectedIndices.map { _tags[it] }

    /**
     * 切换指定索引的选中状态
     */
    fun toggleSelection(index: Int) {
        // In Single mode, clicking the selected tag again leaves it selected. Only Multi mode can
        // deselect by clicking.
        when (selectionMode) {
            TagSelectionMode.None -> {}

            TagSelectionMode.Single -> {
                _selectedIndices.clear()
                _selectedIndices.add(index)
            }

            TagSelectionMode.Multi -> {
                if (index in _selectedIndices) {
                    _selectedIndices.remove(index)
                } else {
                    _selectedIndices.add(index)
                }
            }
        }
    }

    /**
     * 添加标签
     */
    fun addTag(tag: String) {
        _tags.add(tag)
    }

    /**
     * 删除标签
     */
    fun removeTag(tag: String) {
        // When several tags have the same text, only the first one is removed.
        val index = _tags.indexOf(tag)
        if (index != -1) {
            _tags.removeAt(index)
            // This removes the value index from the selection, not the item at that position. For
            // example, with selection [1, 3], removing tag 1 leaves [3], and the loop below turns
            // it into [2].
            _selectedIndices.remove(index)
            // 删除后其后的标签前移，选中索引随之减一
            for (i in _selectedIndices.indices) {
                if (_selectedIndices[i] > index) _selectedIndices[i] = _selectedIndices[i] - 1
            }
        }
    }

    /**
     * 清空选中状态
     */
    fun clearSelection() {
        _selectedIndices.clear()
    }

    /**
     * 清空所有标签
     */
    fun clearAllTags() {
        _tags.clear()
        // Clearing the selection with the tags stops stale indices from pointing past the end of
        // the empty list.
        _selectedIndices.clear()
    }
}
