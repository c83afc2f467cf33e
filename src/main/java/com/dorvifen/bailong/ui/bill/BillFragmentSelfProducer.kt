/*
 * Returns the same fragment it was built with on every call.
 */
package com.dorvifen.bailong.ui.bill

import androidx.fragment.app.Fragment

private class BillFragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
