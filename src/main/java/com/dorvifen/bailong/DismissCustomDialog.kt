/*
 * Extension on MainActivity that closes its customDialog.
 */
package com.dorvifen.bailong

/** 关闭自定义弹窗 */
fun MainActivity.dismissCustomDialog() {
    customDialog.dismiss()
}
