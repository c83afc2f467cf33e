/*
 * Pairs an article title with its ordered list of content blocks.
 */
package com.dorvifen.bailong.ui.community

data class Article(val title: String, val blocks: List<ArticleBlock>)
