/*
 * Item function that returns null for every input, whatever its value.
 */
package com.dorvifen.bailong.ui.home

/**
 * 默认委托 - 对任意元素都返回null
 */
class MoreGameNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
