/*
 * Wraps an owner-producing function as a callable object, and each call runs the wrapped function
 * again.
 */
package com.dorvifen.bailong.ui.bill

import androidx.lifecycle.ViewModelStoreOwner

private class BillFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
