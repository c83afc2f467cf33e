/*
 * Builds the navigation action from the search screen to the game detail screen. It packs the
 * chosen GameApp and a game id into the argument Bundle that the destination reads. Only the
 * companion factory creates the action, and it returns it as plain NavDirections.
 */
package com.dorvifen.bailong.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.model.GameApp
import java.io.Serializable

/**
 * The private constructor means no instance is made; callers use only the companion function.
 */
class SearcherFragmentDirections private constructor() {
    private data class ActionSearcherToGameInfo(
        val gameInfo: GameApp,
        val gameId: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_searcher_to_game_info

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // gameId is 0 whenever the caller leaves it out.
                result.putInt("gameId", this.gameId)
                // The check runs on the GameApp class at runtime. Parcelable is tried before
                // Serializable, so a class implementing both is stored as Parcelable. A class
                // implementing neither makes reading arguments throw.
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

    companion object {
        /**
         * The declared return type hides the private data class from callers.
         */
        fun actionSearcherToGameInfo(gameInfo: GameApp, gameId: Int = 0): NavDirections =
                ActionSearcherToGameInfo(gameInfo, gameId)
    }
}
