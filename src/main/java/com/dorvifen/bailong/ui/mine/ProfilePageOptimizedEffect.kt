package com.dorvifen.bailong.ui.mine

import kotlinx.coroutines.CoroutineScope

/**
 * 页面启动时的副作用协程，不执行任何操作
 */
val profilePageOptimizedEffect: suspend CoroutineScope.() -> Unit = { }
