/*
 * Parses SVG text, sizes the document to the requested width and height, and draws it onto a new
 * ARGB_8888 bitmap wrapped for Compose.
 */
package com.dorvifen.bailong.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.caverock.androidsvg.SVG

/**
 * SVG 文本渲染为指定大小的位图，解析失败时为 null。
 */
fun String.decodeSvgToBitmap(width: Int, height: Int): ImageBitmap? = try {
    val svg = SVG.getFromString(this)
    svg.documentWidth = width.toFloat()
    svg.documentHeight = height.toFloat()
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    svg.renderToCanvas(Canvas(bitmap))
    bitmap.asImageBitmap()
} catch (e: Exception) {
    // Also reached when the width or height is zero or negative, because createBitmap rejects such
    // sizes.
    null
}
