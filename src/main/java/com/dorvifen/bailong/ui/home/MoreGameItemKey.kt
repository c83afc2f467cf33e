package com.dorvifen.bailong.ui.home

/**
 * 多列模式下的更多游戏项目key委托
 * 根据index从原始列表中取出元素后调用key函数
 * @param key 原始key函数
 * @param items 原始数据列表（Pair<String, String>类型）
 */
private class MoreGameItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * index must be a valid index into items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
