/*
 * A key function that ignores its argument and returns null for every item.
 */
package com.dorvifen.bailong.ui.home

object DefaultItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
