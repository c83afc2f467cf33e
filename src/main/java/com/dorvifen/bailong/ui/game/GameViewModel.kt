/*
 * Holds the game category list, the selected category id and that category's games for the game
 * screen. Creating the view model loads categories once, selects the first category's id, then
 * fetches its games; switching category needs setCid followed by loadGameAppList.
 */
package com.dorvifen.bailong.ui.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.data.model.GameCategory
import com.dorvifen.bailong.data.repository.GameRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GameViewModel @Inject constructor(private val repository: GameRepository) : ViewModel() {
    private val _gameAppCategoryList = MutableLiveData<List<GameCategory>?>(null)
    val gameAppCategoryList: LiveData<List<GameCategory>?> = _gameAppCategoryList

    /**
     * 当前选中的 Cate Id
     */
    private val _cid = MutableLiveData<Int?>(null)
    val cid : LiveData<Int?> = _cid

    /**
     * Only changes the selection; the game list is not refetched until loadGameAppList is called.
     */
    fun setCid(value: Int) {
        _cid.value = value
    }


    suspend fun loadGameAppCategoryList() {
        if (_gameAppCategoryList.value != null) return;
        _gameAppCategoryList.value = repository.getGameCategoryList()
        // An empty category list leaves cid null, so the game load that follows fetches nothing.
        _cid.value = gameAppCategoryList.value?.firstOrNull()?.id
        loadGameAppList()
    }

    private val _gameAppList = MutableLiveData<List<GameApp>?>(listOf())
    val gameAppList: LiveData<List<GameApp>?> = _gameAppList

    init {
        viewModelScope.launch {
            loadGameAppCategoryList()
        }
    }

    suspend fun loadGameAppList() {
        // Clears any previous games first, so the old category's list is not shown while the new
        // one loads.
        if (_gameAppList.value != null && _gameAppList.value!!.isNotEmpty()) {
            _gameAppList.value = listOf()
        }
        cid.value?.let { cid ->
            val page = repository.getGameAppListByCategory(cid)
            // A null page sets the list to null rather than to an empty list.
            _gameAppList.value = page?.data
        }
    }


}
