package com.dorvifen.bailong.ui.gameinfo

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the ViewModel store owner.
 */
class FragmentLambda6(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the same fragment reference on every call, never another owner.
     */
    override fun invoke() = fragment
}
