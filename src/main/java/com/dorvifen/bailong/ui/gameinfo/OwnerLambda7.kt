package com.dorvifen.bailong.ui.gameinfo

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the ViewModel store owner through the given producer.
 */
class OwnerLambda7(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    /**
     * Delegates each call to the producer; the result is not cached.
     */
    override fun invoke() = ownerProducer.invoke()
}
