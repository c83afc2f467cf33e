package com.dorvifen.bailong.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 分类
@Parcelize
data class Category(
    val id: Int,
    val name: String,
    val createdAt: String,
    val updatedAt: String
) : Parcelable
