/*
 * Always returns the fragment it was built with.
 */
package com.dorvifen.bailong.ui.game

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
