/*
 * Returns the view model store of a lazily resolved owner.
 */
package com.dorvifen.bailong.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The first call forces the lazy owner to be created.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
