/*
 * Picks the CreationExtras for creating a ViewModel, resolving the lazily held owner only when no
 * extras producer was given.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the producer, else the owner's defaults, else empty extras.
 */
class ExtrasLambda4(
    private val extrasProducer: Function0<CreationExtras>?, private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * The run block runs only when extrasProducer is null, so ownerLazy is never forced otherwise;
     * an owner without default-factory support yields CreationExtras.Empty.
     */
    override fun invoke() = extrasProducer?.invoke() ?: run {
        val ownerProducer = ownerLazy.value
        (if (ownerProducer is HasDefaultViewModelProviderFactory)
            ownerProducer.defaultViewModelCreationExtras else null)
            ?: CreationExtras.Empty
    }
}
