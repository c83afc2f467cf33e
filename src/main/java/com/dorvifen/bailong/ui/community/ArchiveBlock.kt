/*
 * Archive body blocks, each a text section or a list of files, told apart by concrete type.
 */
package com.dorvifen.bailong.ui.community

interface ArchiveBlock

/** 文字段落块 */
data class Section(val text: String) : ArchiveBlock

/** 文件列表块 */
data class Files(val files: List<ArchiveFile>) : ArchiveBlock
