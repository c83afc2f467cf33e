package com.dorvifen.bailong.ui.community

/**
 * Private argument keys, visible only within this file.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
