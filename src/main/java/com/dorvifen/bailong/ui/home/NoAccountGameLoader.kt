/*
 * Loading step that calls the view model's loadNoAccountGames when run from a coroutine.
 */
package com.dorvifen.bailong.ui.home

import kotlinx.coroutines.CoroutineScope

/**
 * 账号缺失游戏加载委托
 * 处理加载账号缺失游戏逻辑
 */
class NoAccountGameLoader(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadNoAccountGames()
    }
}
