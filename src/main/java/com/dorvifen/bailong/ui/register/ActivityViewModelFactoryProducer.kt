/*
 * Returns the host activity's default ViewModel factory at each call, so activity-scoped
 * ViewModels can be built from a fragment.
 */
package com.dorvifen.bailong.ui.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
