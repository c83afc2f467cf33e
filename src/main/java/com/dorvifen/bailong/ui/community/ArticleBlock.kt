package com.dorvifen.bailong.ui.community

/**
 * A type must implement this to be placed in Article.blocks.
 */
interface ArticleBlock
