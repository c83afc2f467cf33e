/*
 * Returns the lazy owner's store. The owner is resolved on the first call, not when this producer
 * is built.
 */
package com.dorvifen.bailong.ui.game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
