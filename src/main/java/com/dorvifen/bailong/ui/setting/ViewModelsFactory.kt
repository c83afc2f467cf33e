/*
 * Chooses the ViewModel factory from the lazily resolved owner and falls back to the fragment's
 * own default factory.
 */
package com.dorvifen.bailong.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The fallback applies whenever the owner does not implement
     * HasDefaultViewModelProviderFactory, so a plain ViewModelStoreOwner gets the fragment's
     * factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
