/*
 * Turns a per-item key function into an index lookup; i must be within bounds.
 */
package com.dorvifen.bailong.ui.search

/** 按索引取对应条目的 key。 */
class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(items[i])
}
