/*
 * Supplies CreationExtras for an activity-scoped ViewModel. A caller-given producer wins;
 * otherwise the host activity's defaults are used, which requires the fragment to be attached.
 */
package com.dorvifen.bailong.ui.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
