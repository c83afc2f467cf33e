/*
 * Chooses which fragment tab composable a pager page shows.
 */
package com.dorvifen.bailong.ui.cloudcoin

import androidx.compose.runtime.Composable

@Composable
internal fun CustomTabPagerContent(
    fragment: CloudCoinFragment,
    page: Int
) {
    // Any page other than 0 or 1 renders nothing.
    when (page) {
        0 -> fragment.CoinTabContent()
        1 -> fragment.CardTabContent()
    }
}
