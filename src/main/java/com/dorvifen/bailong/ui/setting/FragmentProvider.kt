/*
 * Wraps a fragment as a producer function that returns the same instance on every call.
 */
package com.dorvifen.bailong.ui.setting

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
