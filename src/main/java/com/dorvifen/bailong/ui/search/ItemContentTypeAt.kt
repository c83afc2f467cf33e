/*
 * Turns a per-item contentType function into an index lookup; i must lie within items' bounds.
 */
package com.dorvifen.bailong.ui.search

/** 按索引取对应条目的 contentType。 */
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
