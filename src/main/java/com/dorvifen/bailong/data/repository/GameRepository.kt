/*
 * Wraps ApiService game calls for categories, per-category app lists, single-app details, paged
 * lists and name search, logging each request under the API_CALL tag and results under API_RESULT.
 * Each method makes one suspend call and turns the Retrofit response into a plain value. The
 * category and detail lookups return an empty list or null and swallow non-cancellation
 * exceptions. The per-category, paged and search methods have no catch, so their network
 * exceptions reach the caller.
 */
package com.dorvifen.bailong.data.repository

import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.data.model.GameAppInfo
import com.dorvifen.bailong.data.model.GameCategory
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.data.remote.HttpResponse
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class GameRepository @Inject constructor(
    private val apiService: ApiService,
    private val tokenManager: TokenManager
) {

    /**
     * Sent as the first argument of the category-list request; the other two string arguments are
     * always empty.
     */
    val appCategories = "categories"
    val appTypes = "types"

    suspend fun getGameCategoryList(): List<GameCategory> {
        Timber.tag("API_CALL").d("getGameCategoryList")
        try{
            // Any exception except cancellation, a non-2xx status or a null body gives an empty
            // list, so callers cannot tell a failed call from an empty category list.
            val response = apiService.getGameCategoryList(appCategories, "", "")
            // body() is logged before the status check, so a failed response logs as "Response:
            // null".
            Timber.tag("API_RESULT").d("Response: ${response.body()}")
            if (response.isSuccessful) {
                return response.body() ?: emptyList()
            }
        }catch (e:Exception){
            // Rethrowing cancellation lets coroutine cancellation keep propagating instead of
            // being turned into an empty list.
            if (e is CancellationException) throw e
            Timber.tag("API_RESULT").e("Error: ${e.message}")
        }
        return emptyList()
    }

    suspend fun getGameAppListByCategory(cid: Int): GameAppInfo? {
        Timber.tag("API_CALL").d("getGameAppListByCategory->cid=${cid}")
        // There is no try here, so an IO or parse exception propagates to the caller, while a
        // non-2xx status returns null.
        val response = apiService.getGameAppListByCategory(cid, "", "")
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        if (response.isSuccessful) {
            return response.body()
        }
        return null
    }

    suspend fun getGameAppData(id: Int): GameApp? {
        Timber.tag("API_CALL").d("getGameAppInfo->cid=${id}")
        try{
            val response = apiService.getGameAppData(id)
            Timber.tag("API_RESULT").d("Response: ${response.body()}")
            if (response.isSuccessful) {
                // Unwraps the data field of the envelope; a null body and a null data field both
                // give null.
                return response.body()?.data
            }
        }catch (e:Exception){
            if (e is CancellationException) throw e
            Timber.tag("API_RESULT").e("Error: ${e.message}")
        }
        return null
    }

    suspend fun getGameAppListInfo(
        page: Int = 1,
        take: Int = 10
    ): HttpResponse<GameAppInfo> {
        Timber.tag("API_CALL").d("getGameAppInfo")
        val response = apiService.getGameAppList(page, take)
        Timber.tag("API_RESULT").d("Response: ${response}")
        return if (response.isSuccessful) {
            // Any 2xx code is reported as 200; on failure the real code is kept, e.g. a 404
            // becomes HttpResponse("error", 404, null).
            HttpResponse("success", 200, response.body())
        } else {
            HttpResponse("error", response.code(), null)
        }
    }

    suspend fun getGameAppSearchList(
        page: Int = 1,
        take: Int = 10,
        name: String = "",
    ): HttpResponse<GameAppInfo> {
        Timber.tag("API_CALL").d("getGameAppSearchList")
        val response = apiService.getGameAppSearchList(page, take, name)
        return if (response.isSuccessful) {
            HttpResponse("success", 200, response.body())
        } else {
            HttpResponse("error", response.code(), null)
        }
    }

}
