/*
 * Returns null for every argument, so all items share one null value.
 */
package com.dorvifen.bailong.ui.search

/** 默认 contentType：所有条目都返回 null。 */
object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(ignored: Any?): Nothing? = null
}
