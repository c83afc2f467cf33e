/*
 * Formats whole amounts with Locale.US, so 5 becomes 5.00 with a dot separator.
 */
package com.dorvifen.bailong.utils

import java.util.Locale

object AppUtils {

    /**
     * 金额显示，保留两位小数。
     */
    fun formatMoney(num: Int): String = String.format(Locale.US, "%.2f", num.toDouble())
}
