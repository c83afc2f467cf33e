/*
 * Pairs one Usaged record with the list of Purchase entries.
 */
package com.dorvifen.bailong.data.model

data class PackageInfo(
    val usaged: Usaged,
    val purchases: List<Purchase>,
)
