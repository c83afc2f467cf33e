package com.dorvifen.bailong.ui.bill

// Default content type for list items: none
private object BillTabContentDefaultKey : (Any?) -> Any? {
    /**
     * Ignores its argument and returns null for every item, a null item included.
     */
    override fun invoke(item: Any?): Any? = null
}
