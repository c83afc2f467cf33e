/*
 * Chooses the factory that builds view models. The owner's default factory is used when the owner
 * offers one, and the fragment's own default otherwise.
 */
package com.dorvifen.bailong.ui.computer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelProvider.Factory producer.
 * Extracted from [Fragment.viewModels].
 */
class ComputerFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading ownerDelegate.value forces the lazy owner. An owner that does not implement
     * HasDefaultViewModelProviderFactory falls back to the fragment's factory, so a factory is
     * always returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
