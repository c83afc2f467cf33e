/*
 * Hands out the host activity's ViewModelStore, so ViewModels stored there outlive this fragment
 * and are shared across the activity.
 */
package com.dorvifen.bailong.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
