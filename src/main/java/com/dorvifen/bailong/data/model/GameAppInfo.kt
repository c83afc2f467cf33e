/*
 * Pairs a page of GameApp entries with their Links and Meta records.
 */
package com.dorvifen.bailong.data.model

data class GameAppInfo(
    val data: List<GameApp>,
    val links: Links,
    val meta: Meta
)
