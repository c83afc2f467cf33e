/*
 * Turns a per-item content-type function into a lookup by index into items.
 */
package com.dorvifen.bailong.ui.home

class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
