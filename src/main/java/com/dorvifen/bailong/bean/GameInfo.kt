/*
 * Parcelable game entry holding an id, a name and an image URL, so Android components can pass it
 * to each other.
 */
package com.dorvifen.bailong.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameInfo(
    val id: Long,
    val name: String,
    val imgUrl: String
) : Parcelable
