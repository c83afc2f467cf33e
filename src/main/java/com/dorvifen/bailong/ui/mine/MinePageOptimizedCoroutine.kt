package com.dorvifen.bailong.ui.mine

// Effect body launched by the mine page; it does no work.
suspend fun minePageOptimizedCoroutine() {

}
