/*
 * Supplies home-screen game lists, mixing a local mock source with the real ApiService. The
 * no-account and ranking lists come from MockGameApiService with a fixed page 1 and size 20, and
 * they always report success. The paged methods call the game app list endpoint and map the
 * response into an HttpResponse, either keeping the GameAppInfo envelope or pulling out its data
 * list.
 */
package com.dorvifen.bailong.data.repository

import com.dorvifen.bailong.bean.GameInfo
import com.dorvifen.bailong.data.MockGameApiService
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.data.model.GameAppInfo
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.data.remote.HttpResponse
import javax.inject.Inject
import timber.log.Timber

class HomeRepository @Inject constructor(
    private val apiService: ApiService,
    private val tokenManager: TokenManager
) {

    /**
     * Built directly rather than injected, so each repository instance owns its own mock source.
     */
    private val apiMockService = MockGameApiService()


    suspend fun getNoAccountGames(): HttpResponse<List<GameInfo>> {
        Timber.tag("API_CALL").d("getNoAccountGames")
        // No network call is made; the mock list is wrapped with a fixed "success" and 200 status.
        val response =
            HttpResponse("success", 200, apiMockService.getGameList(1, 20))
        Timber.tag("API_RESULT").d("Response: ${response.data}")
        return response
    }

    suspend fun getRankingGames(): HttpResponse<List<GameInfo>> {
        Timber.tag("API_CALL").d("getRankingGames")
        val response =
            HttpResponse("success", 200, apiMockService.getGameList(1, 20))
        Timber.tag("API_RESULT").d("Response: ${response.data}")
        return response
    }

    suspend fun getGameAppInfo(
        page: Int = 1,
        take: Int = 10
    ): HttpResponse<GameAppInfo> {
        Timber.tag("API_CALL").d("getGameAppInfo")
        val response = apiService.getGameAppList(page, take)
        Timber.tag("API_RESULT").d("Response: ${response}")
        return if (response.isSuccessful) {
            HttpResponse("success", 200, response.body())
        } else {
            HttpResponse("error", response.code(), null)
        }
    }

    suspend fun getGameList(page: Int = 1, take: Int = 10): HttpResponse<List<GameApp>> {
        Timber.tag("API_CALL").d("getNoAccountGames")
        val response = apiService.getGameAppList(page, take)
        Timber.tag("API_RESULT").d("Response: ${response}")
        return if (response.isSuccessful) {
            // A null body or a null data field becomes an empty list, so a success always carries
            // a non-null list.
            val data = response.body()?.data ?: emptyList()
            HttpResponse("success", 200, data)
        } else {
            // The error case also carries an empty list rather than null, together with the real
            // HTTP code, e.g. 500.
            HttpResponse("error", response.code(), emptyList())
        }
    }
}
