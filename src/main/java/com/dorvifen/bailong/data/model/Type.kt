/*
 * An id and name record with timestamps; @Parcelize generates its Parcelable read and write code.
 */
package com.dorvifen.bailong.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Type(
    val id: Int,
    val name: String,
    val createdAt: String,
    val updatedAt: String
) : Parcelable
