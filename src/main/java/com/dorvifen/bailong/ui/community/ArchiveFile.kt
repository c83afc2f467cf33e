/*
 * Describes one archive file by title, URL and upload time, all kept as strings.
 */
package com.dorvifen.bailong.ui.community

data class ArchiveFile(val title: String, val url: String, val uploadTime: String)
