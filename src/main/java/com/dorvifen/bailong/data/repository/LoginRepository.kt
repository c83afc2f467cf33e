/*
 * Handles sign-in and sign-out against the remote API and keeps local session state in step with
 * it. Both login paths send a fixed device type, the platform and the device's Android ID, then
 * pass the response to one shared handler. That handler stores the token and user info, and only
 * then looks up an account websocket host and connects to it. Logout works in reverse: once the
 * server answers with code 200 it clears the stored token, user info and websocket URL, closes the
 * socket, then polls until the token manager reports logged out.
 */
package com.dorvifen.bailong.data.repository

import com.dorvifen.bailong.MyApp
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.UserInfo
import com.dorvifen.bailong.data.remote.AccountWebsocketResponse
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.data.remote.HttpResponse
import com.dorvifen.bailong.data.remote.LoginResponse
import com.dorvifen.bailong.data.remote.toUserInfo
import com.dorvifen.bailong.data.remote.websocket.WebSocketService
import com.dorvifen.bailong.utils.JsonUtils
import com.dorvifen.bailong.utils.getAndroidId
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.delay
import retrofit2.Response
import timber.log.Timber

class LoginRepository @Inject constructor(
    private val apiService: ApiService,
    private val tokenManager: TokenManager,
    private val webSocketService: WebSocketService
) {

    suspend fun login(username: String, password: String): Boolean {
        Timber.tag("API_CALL").d("login")
        Timber.tag("API_CALL").d("username: $username")
        val androidId = MyApp.getAppContext().getAndroidId()
        val response = apiService.login("PHONE", "android",androidId, username, password)
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        return handleLoginResponse(response)
    }

    suspend fun loginSms(username: String, smsCode: String): Boolean {
        Timber.tag("API_CALL").d("loginSms")
        Timber.tag("API_CALL").d("username: $username")
        val androidId = MyApp.getAppContext().getAndroidId()
        val response = apiService.loginSms("PHONE", "android",androidId, username, smsCode)
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        return handleLoginResponse(response)
    }

    /**
     * Success needs both an HTTP success and a non-empty token in data. User info comes from
     * toUserInfo; if that throws or yields null, data is serialized back to JSON and parsed as
     * UserInfo instead. The token is saved before the user info and the websocket setup. A missing
     * or empty token returns false with nothing stored.
     */
    private suspend fun handleLoginResponse(response: Response<LoginResponse>): Boolean {
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        if (response.isSuccessful) {
            val userInfo = try {
                // 尝试从 data 字段解析用户信息
                response.body()?.data?.toUserInfo()
            } catch (e: Exception) {
                Timber.tag("API_RESULT").e(e, "Failed to convert UserData to UserInfo")
                null
            } ?: Gson().fromJson(JsonUtils.toJson(response.body()?.data),UserInfo::class.java)

            response.body()?.data?.token?.let {
                if (it.isNotEmpty()) {
                    tokenManager.saveToken(it)
                    tokenManager.saveUserInfo(userInfo)
                    handleAccountWebsocket()
                    return true
                }
            }
        }
        return false
    }

    suspend fun getSmsCode(phone: String): Boolean {
        Timber.tag("API_CALL").d("getSmsCode")
        Timber.tag("API_CALL").d("phone: $phone")
        val response = apiService.getSmsCode("sms",phone)
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        // Returns true only when the body is an HttpResponse whose code is 200; any other body
        // type counts as failure.
        return response.isSuccessful && (response.body() as? HttpResponse)?.code == 200
    }

    suspend fun logout(): Boolean {
        val response = apiService.logout()
        // A null body or one of another type fails this check, so local data stays untouched.
        if (response.body() !is HttpResponse) {
            return false
        }
        if (((response.body() as HttpResponse).code) != 200) {
            return false
        }
        // 清除本地数据
        tokenManager.clearToken()
        tokenManager.clearUserInfo()
        tokenManager.clearWsUrl()

        // 断开WebSocket连接
        disconnectWebSocket()

        // 验证清除结果
        var attempts = 0
        val maxAttempts = 100 // 10秒 / 100ms
        // Polls up to 100 times at 100 ms, about 10 seconds, while the cleared token settles. A
        // timeout makes the result false even though the clear calls already ran.
        while (tokenManager.isLoggedIn() && attempts < maxAttempts) {
            delay(100) // 每100ms检查一次
            attempts++
        }
        return !tokenManager.isLoggedIn()
    }

    /**
     * Errors from the lookup or the connect are caught and printed here, so a login that reached
     * this point still returns true. An empty host skips both saving and connecting.
     */
    suspend fun handleAccountWebsocket() {
        try {
            val wsUrl = getAccountWebsocket()
            if (wsUrl.isNotEmpty()) {
                tokenManager.saveWsUrl(wsUrl)
                connectWebSocket(wsUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun connectWebSocket(webSocketUrl: String = "ws://192.168.1.1:8080/ws") {
        webSocketService.connect(webSocketUrl)
    }

    fun disconnectWebSocket() {
        webSocketService.close()
    }

    /**
     * Returns null on HTTP failure or when the payload cannot be cast.
     */
    suspend fun getUserInfo(): UserInfo? {
        val response = apiService.getUserInfo()
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        
        return if (response.isSuccessful) {
            try {
                (response.body() as? HttpResponse)?.data as UserInfo?
            } catch (e: Exception) {
                Timber.tag("API_RESULT").e(e, "Failed to convert UserData to UserInfo")
                null
            }
        } else {
            null
        }
    }

    /**
     * Yields the host only for a successful response whose body is an AccountWebsocketResponse
     * with a non-null host; otherwise it returns an empty string, which the caller treats as no
     * socket.
     */
    suspend fun getAccountWebsocket(): String {
        val response = apiService.getMemberAccountWebsocket("android")
        Timber.tag("API_RESULT").d("getAccountWebsocket->Response: ${response.body()}")
        if (response.isSuccessful) {
            (response.body() as? AccountWebsocketResponse)?.host?.let { 
                return it
             }
        }
        return ""
    }


}
