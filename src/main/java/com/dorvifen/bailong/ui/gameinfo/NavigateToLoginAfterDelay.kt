/*
 * Waits two seconds, then navigates the fragment's NavController to the login destination.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import kotlinx.coroutines.delay

suspend fun GameInfoFragment.navigateToLoginAfterDelay() {
    delay(2000)
    findNavController().navigate(R.id.navigation_login)
}
