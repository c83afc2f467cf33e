/*
 * Turns a per-item key function into a lookup by index into items.
 */
package com.dorvifen.bailong.ui.home

class ItemKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
