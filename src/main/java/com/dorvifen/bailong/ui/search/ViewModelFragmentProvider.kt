package com.dorvifen.bailong.ui.search

import androidx.fragment.app.Fragment

/**
 * Default owner producer for `viewModels()`: returns the fragment itself.
 */
class ViewModelFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * The fragment is returned as the owner, since a Fragment is a ViewModelStoreOwner.
     */
    override fun invoke(): Fragment = fragment
}
