/*
 * Pairs an archive title with its ordered list of content blocks.
 */
package com.dorvifen.bailong.ui.community

data class Archive(val title: String, val blocks: List<ArchiveBlock>)
