/*
 * Adapts a span function that takes an item into the index-based form a lazy grid asks for, by
 * looking up the item at that index in items before delegating.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 多列模式下的更多游戏项目span委托
 * 根据index从原始列表中取出元素后调用span函数
 * @param span 原始span函数
 * @param items 原始数据列表（Pair<String, String>类型）
 */
class MoreGameItemSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> androidx.compose.foundation.lazy.grid.GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> androidx.compose.foundation.lazy.grid.GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): androidx.compose.foundation.lazy.grid.GridItemSpan {
        return span(scope, items[index])
    }
}
