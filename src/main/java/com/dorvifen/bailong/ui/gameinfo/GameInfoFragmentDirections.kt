/*
 * Builds the navigation action from the game info screen to the region screen. It passes the game
 * id as a string under the "gameId" key, defaulting to "0".
 */
package com.dorvifen.bailong.ui.gameinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvifen.bailong.R

public class GameInfoFragmentDirections private constructor() {
  private data class ActionGameInfoFragmentToRegionFragment(
    public val gameId: String = "0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_gameInfoFragment_to_regionFragment

    public override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on every read.
        val result = Bundle()
        result.putString("gameId", this.gameId)
        return result
      }
  }

  public companion object {
    public fun actionGameInfoFragmentToRegionFragment(gameId: String = "0"): NavDirections =
        ActionGameInfoFragmentToRegionFragment(gameId)
  }
}
