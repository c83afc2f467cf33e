/*
 * Wraps a single GameApp in a response that holds it under data.
 */
package com.dorvifen.bailong.data.model

data class GameAppData (
    val data: GameApp
)
