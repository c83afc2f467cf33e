/*
 * Builds the navigation action from the game screen to the info screen. The only public way to
 * create it is the companion factory. The selected game and an optional id are packed into the
 * action's argument bundle.
 */
package com.dorvifen.bailong.ui.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.model.GameApp
import java.io.Serializable

class GameFragmentDirections private constructor() {
  private data class ActionGameFragmentToInfoFragment(
    public val gameInfo: GameApp,
    public val gameId: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_gameFragment_to_infoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("gameId", this.gameId)
        // Picks how to store gameInfo by checking the class type, not the instance. Parcelable is
        // tried before Serializable. If GameApp implements neither, reading the arguments throws.
        if (Parcelable::class.java.isAssignableFrom(GameApp::class.java)) {
          result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameApp::class.java)) {
          result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
          throw UnsupportedOperationException(GameApp::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * If gameId is omitted, it defaults to 0. The return type is the NavDirections interface, so
     * callers never see the private class.
     */
    public fun actionGameFragmentToInfoFragment(gameInfo: GameApp, gameId: Int = 0): NavDirections =
        ActionGameFragmentToInfoFragment(gameInfo, gameId)
  }
}
