/*
 * Chooses the ViewModelProvider.Factory for creation: the lazily resolved owner's default factory
 * when the owner offers one, otherwise the fragment's own default.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default ViewModel factory, falling back to the fragment's.
 */
class FragmentFactoryLambda5(
    private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner on the first call, and later calls reuse that same
        // owner.
        val ownerProducer = ownerLazy.value
        return (if (ownerProducer is HasDefaultViewModelProviderFactory)
            ownerProducer.defaultViewModelProviderFactory else null)
            ?: fragment.defaultViewModelProviderFactory
    }
}
