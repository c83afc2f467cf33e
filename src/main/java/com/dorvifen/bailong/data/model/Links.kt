/*
 * First and last link strings, where prev and next may be null.
 */
package com.dorvifen.bailong.data.model

data class Links(val first: String,
            val last: String,
            val prev: String?,
            val next: String?)
