/*
 * Wraps the ApiService calls for the current user's profile, security info and password change.
 * Each call turns a Retrofit Response into a nullable model, a rebuilt body or an ApiResponse, and
 * logs the bodies under the API_RESULT tag. convertUserInfoToMap produces the string map that
 * updateUserInfo sends. No method keeps state between calls, and the injected TokenManager and
 * WebSocketService are not used by any method here.
 */
package com.dorvifen.bailong.data.repository

import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.ApiResponse
import com.dorvifen.bailong.data.model.UserInfo
import com.dorvifen.bailong.data.model.UserSecurityInfo
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.data.remote.websocket.WebSocketService
import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * Mine仓库
 */
class MineRepository @Inject constructor(
    private val apiService: ApiService,
    private val tokenManager: TokenManager,
    private val webSocketService: WebSocketService
) {

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(): UserInfo? {
        val response = apiService.getUserInfo()
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        return if (response.isSuccessful) {
            try {
                // The cast turns a payload that is not a UserInfo into a ClassCastException, which
                // the catch below turns into null; a null body or null data yields null without
                // throwing.
                response.body()?.data as UserInfo?
            } catch (e: Exception) {
                Timber.tag("API_RESULT").e(e, "Failed to convert UserData to UserInfo")
                null
            }
        } else {
            null
        }
    }

    /**
     * 修改用户信息
     */
    suspend fun updateUserInfo(userInfoMap: Map<String, String>): ResponseBody? {
        return try {
            Timber.tag("API_RESULT").d("Params: $userInfoMap")
            val response = apiService.putUserInfo(userInfoMap)
            return if (response.isSuccessful) {
                val body = response.body()
                // string() consumes the body stream, so the logged text is wrapped into a fresh
                // ResponseBody with the same content type, and the caller can still read it.
                val content = body?.string()
                Timber.tag("API_RESULT").d("Response: $content")
                content?.let { ResponseBody.create(body?.contentType(), it) }
            } else {
                Timber.tag("API_RESULT").e("Failed to update user info")
                null
            }
        } catch (e: Exception) {
            // This catch covers any exception from the network call or the body read, not only the
            // conversion that the message names, and it returns null in each case.
            Timber.tag("API_RESULT").e(e, "Failed to convert UserInfo to Map")
            null
        }
    }

    /**
     * 将UserInfo转换为Map参数
     */
    fun convertUserInfoToMap(userInfo: UserInfo): Map<String, String> {
        // Null fields are left out rather than sent as empty values. For example, a UserInfo with
        // only nickname "abc" set gives two entries: nickname and gender.
        return buildMap {
            // 基本字段
            userInfo.realname?.let { put("realname", it) }
            userInfo.nickname?.let { put("nickname", it) }
            userInfo.avatar?.let { put("avatar", it) }
            userInfo.qq?.let { put("qq", it) }
            
            // Gender is always included, as its toString() text, even when every other field is
            // null.
            put("gender", userInfo.gender.toString())
            userInfo.birthday?.let { put("birthday", it) }
            userInfo.profile?.let { put("profile", it) }
            userInfo.address?.let { put("address", it) }
            userInfo.idcard?.let { put("idcard", it) }
        }
    }

    suspend fun getUserSecurityInfo(): UserSecurityInfo? {
        val response = apiService.getUserSecurityInfo()
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        return if (response.isSuccessful) {
            try {
                return response.body()
            } catch (e: Exception) {
                Timber.tag("API_RESULT").e(e, "Failed to getUserSecurityInfo")
                return null
            }
        } else {
            null
        }
    }

    /**
     * Returns the server's ApiResponse in both outcomes. On a success it is the parsed body, and
     * on an HTTP error it is the error body parsed with Gson. It throws only when an error
     * response has no error body.
     */
    suspend fun editUserPassword(
        oldPassword: String,
        newPassword: String,
    ): ApiResponse {
        // 第一个参数使用接口的默认值
        val response = apiService.editUserPassword(password = newPassword, oldPassword = oldPassword)
        return if (response.isSuccessful) {
            // A successful response with an empty body still reports failure, through a local
            // ApiResponse with code 500.
            return response.body() ?: ApiResponse("error", 500, "修改失败")
        } else {
            Timber.tag("API_RESULT").e("Failed to update user info")
            val body =
                response.errorBody() ?: throw Exception("Failed to update user info")
            // 解析响应体
            val errorString = body.string()
            val error =
                Gson().fromJson(
                    errorString,
                    com.dorvifen.bailong.data.model.ApiResponse::class.java
                )
            Timber.tag("API_RESULT").e("Error: $errorString")
            error
        }
    }
}
