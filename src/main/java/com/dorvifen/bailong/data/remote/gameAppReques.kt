/*
 * Carries paging values (take, page) plus a type string as one request value.
 */
package com.dorvifen.bailong.data.remote

data class gameAppReques(
    val take :Int,
    val page :Int ,
    val type :String
)
