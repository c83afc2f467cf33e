/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first call triggers that
 * owner's resolution.
 */
package com.dorvifen.bailong.ui.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
