package com.dorvifen.bailong.ui.gameinfo

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the ViewModel store owner through the given producer.
 */
class OwnerLambda2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer on every invocation; nothing is cached here.
     */
    override fun invoke() = ownerProducer.invoke()
}
