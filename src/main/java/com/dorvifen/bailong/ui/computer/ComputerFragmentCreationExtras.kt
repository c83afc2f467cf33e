/*
 * Supplies the CreationExtras handed to view model creation. A caller-given producer is used
 * first, then the owner's default extras.
 */
package com.dorvifen.bailong.ui.computer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras producer.
 * Extracted from Fragment.viewModels.
 */
class ComputerFragmentCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * The producer's non-null result wins, so the lazy owner is only resolved when no producer was
     * given. An owner lacking HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
