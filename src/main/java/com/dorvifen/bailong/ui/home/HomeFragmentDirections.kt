/*
 * Builds the Navigation action from the home screen to the info screen, packing a GameApp and an
 * integer id into the Bundle passed to the destination. Both the class and the action type are
 * private, so callers get an action only through the companion factory.
 */
package com.dorvifen.bailong.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.model.GameApp
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToInfoFragment(
    public val gameInfo: GameApp,
    public val gameId: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_infoFragment

    public override val arguments: Bundle
      @CheckResult get() {
        val result = Bundle()
        result.putInt("gameId", gameId)
        // Parcelable is checked before Serializable, so a GameApp that implements both is stored
        // as a Parcelable under "gameInfo".
        if (Parcelable::class.java.isAssignableFrom(GameApp::class.java)) {
          result.putParcelable("gameInfo", gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameApp::class.java)) {
          result.putSerializable("gameInfo", gameInfo as Serializable)
        } else {
          // This is thrown when the Bundle is read, not when the action is created.
          throw UnsupportedOperationException(GameApp::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * If gameId is omitted, the Bundle carries 0.
     */
    public fun actionHomeFragmentToInfoFragment(gameInfo: GameApp, gameId: Int = 0): NavDirections =
        ActionHomeFragmentToInfoFragment(gameInfo, gameId)
  }
}
