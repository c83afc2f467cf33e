/*
 * Menu entry that pairs an icon Int value with its display name.
 */
package com.dorvifen.bailong.bean

data class MenuItem(
    val icon: Int,
    val name: String
)
