/*
 * Supplies navigation actions without arguments from the settings screen to the about and login
 * destinations through companion functions; the private constructor blocks instances.
 */
package com.dorvifen.bailong.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvifen.bailong.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingToAbout(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_about)

    fun actionSettingToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_login)
  }
}
