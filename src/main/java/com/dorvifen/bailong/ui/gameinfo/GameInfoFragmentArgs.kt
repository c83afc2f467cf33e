/*
 * Converts the game info screen's two navigation arguments between a Bundle or SavedStateHandle
 * and a typed object. The from-methods read "gameId" and fall back to 0 when the key is absent.
 * They require a non-null "gameInfo" and throw IllegalArgumentException when it is missing or
 * null. The to-methods write the same two keys back, storing gameInfo as Parcelable when GameApp
 * implements it and as Serializable otherwise, so the result can be read back by the matching
 * from-method.
 */
package com.dorvifen.bailong.ui.gameinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorvifen.bailong.data.model.GameApp
import java.io.Serializable

/**
 * gameId defaults to 0, the same value both readers use when the key is absent.
 */
data class GameInfoFragmentArgs(
    val gameInfo: GameApp,
    val gameId: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameInfoFragmentArgs {
            // Sets the class loader so that reading the stored GameApp can resolve the app's own
            // classes.
            bundle.setClassLoader(GameInfoFragmentArgs::class.java.getClassLoader())
            val __gameId : Int
            // A missing key falls back to 0, so a bundle holding only "gameInfo" yields gameId 0.
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getInt("gameId")
            } else {
                __gameId = 0
            }
            if (bundle.containsKey("gameInfo")) {
                // This checks the declared class, not the stored value; a bundle can only carry
                // GameApp if it is Parcelable or Serializable, otherwise
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(GameApp::class.java) ||
                        Serializable::class.java.isAssignableFrom(GameApp::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below instead of failing the cast.
                    val __gameInfo = bundle.get("gameInfo") as GameApp?
                    if (__gameInfo == null) {
                        throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value.")
                    }
                    return GameInfoFragmentArgs(__gameInfo, __gameId)
                } else {
                    throw UnsupportedOperationException(GameApp::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameInfoFragmentArgs {
            val __gameId : Int?
            if (savedStateHandle.contains("gameId")) {
                __gameId = savedStateHandle["gameId"]
                // Unlike fromBundle, a key that is present but holds null is rejected rather than
                // defaulted, because gameId is a non-null Int.
                if (__gameId == null) {
                    throw IllegalArgumentException("Argument \"gameId\" of type integer does not support null values")
                }
            } else {
                __gameId = 0
            }
            if (savedStateHandle.contains("gameInfo")) {
                if (Parcelable::class.java.isAssignableFrom(GameApp::class.java) ||
                        Serializable::class.java.isAssignableFrom(GameApp::class.java)) {
                    val __gameInfo = savedStateHandle.get<GameApp?>("gameInfo")
                    if (__gameInfo == null) {
                        throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value")
                    }
                    return GameInfoFragmentArgs(__gameInfo, __gameId)
                } else {
                    throw UnsupportedOperationException(GameApp::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            }
        }
    }
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("gameId", this.gameId)
        // Parcelable is checked first, so a type implementing both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(GameApp::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameApp::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
            throw UnsupportedOperationException(GameApp::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys and order of type checks as toBundle, so fromSavedStateHandle can
        // read the result back.
        result.set("gameId", this.gameId)
        if (Parcelable::class.java.isAssignableFrom(GameApp::class.java)) {
            result.set("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameApp::class.java)) {
            result.set("gameInfo", this.gameInfo as Serializable)
        } else {
            throw UnsupportedOperationException(GameApp::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
