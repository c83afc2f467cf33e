package com.dorvifen.bailong.ui.bill

import kotlinx.coroutines.CoroutineScope

// Suspend block of the bill page; it does no work
private val billPageOptimizedEffect: suspend CoroutineScope.() -> Unit = {}
