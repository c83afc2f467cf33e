/*
 * Declares the paged game-list endpoint and a factory that builds a Retrofit client for it;
 * MockGameApiService implements the same interface without a network.
 */
package com.dorvifen.bailong.data

import com.dorvifen.bailong.bean.GameInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface GameApiService {
    
    // 获取游戏列表
    @GET("games")
    suspend fun getGameList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): List<GameInfo>
    
    companion object {
        private const val BASE_URL = "https://api.example.com/"
        
        // Uses only this companion's base URL and Gson parsing, so the Constants timeout and
        // Authorization header are not applied here.
        fun create(): GameApiService {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GameApiService::class.java)
        }
    }
}
