/*
 * Wraps an owner producer and calls it afresh on each invoke, with no caching of the result.
 */
package com.dorvifen.bailong.ui.setting

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
