/*
 * Wraps a list of PackageData under a single data field.
 */
package com.dorvifen.bailong.data.model

data class PackageDataData(
    val data: List<PackageData>
)
