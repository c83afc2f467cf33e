/*
 * Loads one GameApp by id from the repository and exposes it to the UI together with a loading
 * flag. gameAppData holds null until a load succeeds. gameLoading stays true from the call until
 * the launched load finishes.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.data.repository.GameRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GameInfoViewModel @Inject constructor(
    private val repository: GameRepository
) : ViewModel() {
    private val _gameAppData = MutableStateFlow<GameApp?>(null)
    val gameAppData = _gameAppData

    private val _gameLoading = MutableLiveData<Boolean>(false)
    val gameLoading: LiveData<Boolean> = _gameLoading

    suspend fun getGameAppData(id: Int) {
        // This is set before the launch, so the flag is already true when the call returns, before
        // the load completes.
        _gameLoading.value = true
        // Loads in the ViewModel scope; a failed load clears the data
        viewModelScope.launch {
            try {
                _gameAppData.value = repository.getGameAppData(id)
            } catch (e: Exception) {
                _gameAppData.value = null
            } finally {
                // Clearing the flag in finally resets it after both a successful and a failed
                // load.
                _gameLoading.value = false
            }
        }
    }
}
