/*
 * Holds the home screen's state as LiveData game sections, each filled by its own loader, plus a
 * paged "more games" loader. Each section loader fetches page 1 with up to 100 games from the
 * repository, keeps a random sample of 10, and sets a loading flag around the request. A loader
 * skips the fetch when its list already has data, and the refresh functions clear a list first so
 * the next load fetches again. loadGameAppList writes several pagination LiveData values, so it
 * must run on the main thread, as viewModelScope code does.
 */
package com.dorvifen.bailong.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.data.repository.HomeRepository
import com.dorvifen.bailong.utils.calculateTotalPages
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Every request goes through the injected HomeRepository, and this class only turns its responses
 * into LiveData values.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository
) : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text

    // 新游戏列表
    private val _newGames = MutableLiveData<List<GameApp>>(emptyList())
    val newGames: LiveData<List<GameApp>> = _newGames

    // 新游戏加载状态
    private val _newGamesLoading = MutableLiveData(false)
    val newGamesLoading: LiveData<Boolean> = _newGamesLoading

    // 可以变强 (随机展示10条)
    private val _becomeGames = MutableLiveData<List<GameApp>?>(emptyList())
    val becomeGames: LiveData<List<GameApp>?> = _becomeGames

    private val _becomeLoading = MutableLiveData(false)
    val becomeLoading: LiveData<Boolean> = _becomeLoading

    // 秒玩免登录 (随机展示10条)
    private val _noAccountGames = MutableLiveData<List<GameApp>>(emptyList())
    val noAccountGames: LiveData<List<GameApp>> = _noAccountGames

    // 人气热门排行榜 (随机展示10条)
    private val _rankingGames = MutableLiveData<List<GameApp>?>(null)
    /**
     * This list starts as null, not empty. loadRankingGames still fetches on its first call,
     * because its guard only skips when the list is non-empty.
     */
    val rankingGames: LiveData<List<GameApp>?> = _rankingGames

    private val _noAccountLoading = MutableLiveData(false)
    val noAccountLoading: LiveData<Boolean> = _noAccountLoading

    private val _rankingLoading = MutableLiveData(false)
    val rankingLoading: LiveData<Boolean> = _rankingLoading

    private val _moreGames = MutableLiveData<List<GameApp>?>(null)
    val moreGames: LiveData<List<GameApp>?> = _moreGames

    // 分页状态
    private val _currentPage = MutableLiveData(0)
    /**
     * These pagination values are exposed as MutableLiveData, so observers can also write them.
     * Only loadGameAppList keeps them in step with the server's meta data.
     */
    val currentPage: MutableLiveData<Int> = _currentPage

    /**
     * perPage and lastPage start at 1, and they stay there until loadGameAppList gets a response.
     */
    private val _perPage = MutableLiveData(1)
    val perPage: MutableLiveData<Int> = _perPage

    private val _lastPage = MutableLiveData(1)
    val lastPage: MutableLiveData<Int> = _lastPage

    private val _totalRows = MutableLiveData(0)
    val totalRows: MutableLiveData<Int> = _totalRows

    private val _totalPager = MutableLiveData(0)
    val totalPager: MutableLiveData<Int> = _totalPager

    // 初始化时加载游戏列表信息
    init {
        // This seeds totalRows only when the response has code 200 and non-null data. Otherwise
        // totalRows stays 0 until loadGameAppList runs.
        viewModelScope.launch {
            val gameListResponse = repository.getGameAppInfo()
            if (gameListResponse.code == 200) {
                gameListResponse.data?.let { gameList ->
                    _totalRows.value = gameList.meta.total
                }
            }
        }
    }

    /**
     * 扩展函数：从列表中随机选取指定数量的元素
     *
     * @param count 要选取的元素数量
     * @return 随机选取的元素列表
     */
    fun <T> List<T>.randomlyPickItems(count: Int): List<T> {
        // When there are no more items than requested, this returns a copy in the original order
        // with no shuffle. For example, 7 games with count 10 gives all 7 in order, while 100
        // games gives a shuffled copy's first 10. A negative count reaches take and makes it
        // throw.
        return if (count >= this.size) {
            this.toList()
        } else {
            // 使用shuffled()随机打乱列表，然后取前count个元素
            this.shuffled().take(count)
        }
    }

    // 加载新游戏列表
    fun loadNewGames() {
        // 检查缓存是否有效
        if (_newGames.value?.isEmpty() == true) {
            // The guard only checks for an empty list, and the list stays empty until a result
            // arrives. A second call made before the first one finishes therefore starts another
            // request.
            _newGamesLoading.value = true
            viewModelScope.launch {
                try {
                    val result = repository.getGameList(1, 100)
                    if (result.code == 200) {
                        // With a non-200 code, null data or an empty list, _newGames stays empty,
                        // so the next call tries again.
                        result.data?.let { games ->
                            if (games.isNotEmpty()) {
                                // 随机选择 10 个游戏
                                val randomGames = games.randomlyPickItems(10)
                                _newGames.value = randomGames
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.tag("HomeTabViewModel").e(e, "Failed to load new games")
                } finally {
                    _newGamesLoading.value = false
                }
            }
        }
    }

    // 加载可以变强游戏
    fun loadBecomeGames() {
        // 检查缓存是否有效
        if (_becomeGames.value?.isEmpty() == true) {
            // This guard needs a non-null empty list. After the list has been set to null, this
            // loader no longer fetches.
            viewModelScope.launch {
                _becomeLoading.value = true
                try {
                    val result = repository.getGameList(1, 100)
                    // A 200 response with null data stores an empty list, which still lets a later
                    // call retry.
                    if (result.code == 200) {
                        // 随机选择 10 个游戏
                        _becomeGames.value = result.data?.let { games ->
                            games.randomlyPickItems(10)
                        } ?: emptyList()
                    }
                } catch (e: Exception) {
                    Timber.tag("HomeTabViewModel").e(e, "Failed to load become games")
                } finally {
                    _becomeLoading.value = false
                }
            }
        }
    }

    // 加载免登录游戏
    fun loadNoAccountGames() {
        // 检查缓存是否有效
        if (_noAccountGames.value?.isNotEmpty() == true) {
            // 直接使用缓存
            return
        }
        // The loading flag is set inside the coroutine, so it becomes true only once the launched
        // block starts.
        viewModelScope.launch {
            _noAccountLoading.value = true
            try {
                val result = repository.getGameList(1, 100)
                if (result.code == 200) {
                    result.data?.let { games ->
                        if (games.isNotEmpty()) {
                            // 随机选择 10 个游戏
                            val randomGames = games.randomlyPickItems(10)
                            _noAccountGames.value = randomGames
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.tag("HomeTabViewModel").e(e, "Failed to load no account games")
            } finally {
                _noAccountLoading.value = false
            }
        }
    }

    // 加载排行榜游戏
    fun loadRankingGames() {
        if (_rankingGames.value?.isNotEmpty() == true) {
            return
        }
        // Both an empty list and the initial null get past the guard above.
        viewModelScope.launch {
            _rankingLoading.value = true
            try {
                val result = repository.getGameList(1, 100)
                if (result.code == 200) {
                    result.data?.let { games ->
                        if (games.isNotEmpty()) {
                            // 随机选择 10 个游戏
                            val randomGames = games.randomlyPickItems(10)
                            _rankingGames.value = randomGames
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.tag("HomeTabViewModel").e(e, "Failed to load ranking games")
            } finally {
                _rankingLoading.value = false
            }
        }
    }

    // 加载更多游戏
    suspend fun loadGameAppList(page: Int = 1, take: Int = 10): List<GameApp> {
        // Missing meta fields fall back to currentPage 1, lastPage 1, total 0 and perPage 10.
        try {
            val result = repository.getGameAppInfo(page, take)
            val gameData = result.data

            // 更新分页参数
            val currentPage = gameData?.meta?.currentPage ?: 1
            val lastPage = gameData?.meta?.lastPage ?: 1
            val total = gameData?.meta?.total ?: 0
            val perPage = gameData?.meta?.perPage ?: 10

            _currentPage.value = currentPage
            _lastPage.value = lastPage
            _totalRows.value = total
            _perPage.value = perPage

            // 计算总页数
            val calculatedPerPage = if (perPage > 0) perPage else 10
            _totalPager.value = calculateTotalPages(total, calculatedPerPage)

            // 更新更多游戏列表
            val newGames = gameData?.data
            // moreGames gets the repository's list itself, while the caller gets a copy made by
            // toList.
            _moreGames.value = newGames
            return newGames?.toList() ?: emptyList()
        } catch (e: Exception) {
            // Only moreGames and totalPager are reset here. Pagination fields that were assigned
            // before the exception keep their new values.
            Timber.tag("HomeTabViewModel").e(e, "Failed to load more games")
            _moreGames.value = emptyList()
            _totalPager.value = 0
        }
        // This line is reached only after the catch block, because the try block returns on
        // success.
        return emptyList()
    }

    /**
     * Clearing the list first lets the loader's guard pass, and observers see an empty list while
     * the reload runs.
     */
    fun refreshNoAccountGames() {
        // 清空缓存，强制重新加载
        _noAccountGames.value = emptyList()
        loadNoAccountGames()
    }

    /**
     * The list is reset to empty rather than back to its initial null, and either value makes
     * loadRankingGames fetch.
     */
    fun refreshRankingGames() {
        // 清空缓存，强制重新加载
        _rankingGames.value = emptyList()
        loadRankingGames()
    }
}
