/*
 * Pagination details for a list: page numbers, item range, page size, total and links.
 */
package com.dorvifen.bailong.data.model

data class Meta(
    val currentPage: Int,
    val from: Int,
    val lastPage: Int,
    val links: List<Link>,
    val path: String,
    val perPage: Int,
    val to: Int,
    val total: Int
)
