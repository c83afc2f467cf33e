package com.dorvifen.bailong.ui.home

/**
 * 多列模式下的更多游戏项目contentType委托
 * 根据index从原始列表中取出元素后调用contentType函数
 * @param contentType 原始contentType函数
 * @param items 原始数据列表（Pair<String, String>类型）
 */
class MoreGameItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index is resolved to its element first. A null result from contentType is returned as
     * is.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
