/*
 * Maps a list index to the content type that the function gives for that item.
 */
package com.dorvifen.bailong.ui.bill

private class HomeTabContentTypeLambda(
    private val contentType: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
