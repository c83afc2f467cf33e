/*
 * Records in shared preferences whether the privacy terms were accepted; the flag reads false
 * until setAccepted writes true, and nothing here resets it.
 */
package com.dorvifen.bailong.data.local

import android.content.Context
import androidx.core.content.edit

object PrivacyPrefs {
    private const val PREF = "app_config"
    private const val KEY_PRIVACY_ACCEPTED = "privacy_accepted"
    fun isAccepted(context: Context): Boolean {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getBoolean(KEY_PRIVACY_ACCEPTED, false)
    }

    fun setAccepted(context: Context) {
        // The core-ktx edit block applies asynchronously by default, so the write is not on disk
        // when this returns.
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit {
            putBoolean(
                KEY_PRIVACY_ACCEPTED,
                true
            )
        }
    }
}
