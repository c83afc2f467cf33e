package com.dorvifen.bailong.ui.community

/**
 * Marker interface with no members; a type must implement it to go in Archive.blocks.
 */
interface ArchiveBlock
