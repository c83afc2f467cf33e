/*
 * Article body blocks, each a text paragraph or a list of image URLs; the interface has no
 * members, so callers branch on concrete type.
 */
package com.dorvifen.bailong.ui.community

interface ArticleBlock

/** 文字段落块 */
data class Paragraph(val text: String) : ArticleBlock

/** 图片块 */
data class Images(val urls: List<String>) : ArticleBlock
