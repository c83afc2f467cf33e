/*
 * Suspending wrapper that only awaits the view model's loadRankingGames call.
 */
package com.dorvifen.bailong.ui.home

suspend fun requestRankingGames(
    viewModel: HomeViewModel
) {
    viewModel.loadRankingGames()
}
