package com.dorvifen.bailong.ui.gameinfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModel store of the lazily resolved owner.
 */
class StoreLambda8(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The first read resolves ownerLazy; later reads reuse that owner.
     */
    override fun invoke() = ownerLazy.value.viewModelStore
}
