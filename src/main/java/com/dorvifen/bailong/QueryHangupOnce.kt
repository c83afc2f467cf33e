/*
 * Thin suspend wrapper that runs queryHangupInternal once on MainActivity.
 */
package com.dorvifen.bailong

/** 封装单次查询 */
suspend fun MainActivity.queryHangupOnce() {
    queryHangupInternal()
}
