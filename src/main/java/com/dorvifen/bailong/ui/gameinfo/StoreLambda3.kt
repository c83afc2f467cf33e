package com.dorvifen.bailong.ui.gameinfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModel store of the lazily resolved owner.
 */
class StoreLambda3(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Reading value forces the lazy owner on first use only.
     */
    override fun invoke() = ownerLazy.value.viewModelStore
}
