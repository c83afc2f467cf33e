/*
 * Supplies the ViewModelStore that keeps view models, read from the lazily resolved owner.
 */
package com.dorvifen.bailong.ui.computer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreProducer.
 * Extracted from Fragment.viewModels.
 */
class ComputerFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    /**
     * The owner is resolved only when invoke runs, not at construction.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
