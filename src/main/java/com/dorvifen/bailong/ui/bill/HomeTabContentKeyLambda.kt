/*
 * Maps a list index to a key by applying the key function to the item at that index.
 */
package com.dorvifen.bailong.ui.bill

private class HomeTabContentKeyLambda(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
