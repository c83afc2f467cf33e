/*
 * Describes a category by id and name, where poster and timestamps may be absent.
 */
package com.dorvifen.bailong.data.model

data class GameCategory(
    val id: Int,
    val name: String,
    val poster: String?,
    val createdAt: String?,
    val updatedAt: String?
)
