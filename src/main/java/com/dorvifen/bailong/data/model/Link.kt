/*
 * Labelled link with an active flag, whose url may be null.
 */
package com.dorvifen.bailong.data.model

data class Link(val url: String?,
           val label: String,
           val active: Boolean)
