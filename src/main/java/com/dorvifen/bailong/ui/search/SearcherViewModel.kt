/*
 * Holds the search keyword and the list of games found for the search screen. getGameAppSearchList
 * queries GameRepository in the ViewModel scope. Only a response with code 200 replaces the list
 * that the screen observes through gameAppSearchList.
 */
package com.dorvifen.bailong.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.data.repository.GameRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SearcherViewModel @Inject constructor(
    private val repository: GameRepository
) : ViewModel() {

    private val _nameKeyWord = MutableStateFlow("")
    val nameKeyWord: StateFlow<String> = _nameKeyWord.asStateFlow()

    private val _gameAppSearchList = MutableStateFlow<List<GameApp>>(emptyList())
    val gameAppSearchList: StateFlow<List<GameApp>> = _gameAppSearchList.asStateFlow()

    suspend fun getGameAppSearchList(name: String) {
        // launch returns at once, so callers observe gameAppSearchList rather than waiting on this
        // call.
        viewModelScope.launch {
            try {
                val result = repository.getGameAppSearchList(name = name)
                // Any other code leaves the previous results in place.
                if (result.code == 200){
                    // A null payload at either level yields an empty list, which clears earlier
                    // results.
                    _gameAppSearchList.value = result.data?.data ?: emptyList()
                }
                Timber.d("搜索结果: $result")
            } catch (e: Exception) {
                Timber.d("搜索游戏失败")
            }
        }
    }

}
