/*
 * Calls the given function each time it is invoked, without caching the owner.
 */
package com.dorvifen.bailong.ui.game

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
    ) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
