/*
 * Registers a phone user by performing an SMS-code login, then stores the returned token and user
 * profile through TokenManager. getSmsCode requests that code beforehand. register builds the
 * request with the device's Android ID and passes the Response to handleLoginResponse, which
 * decides success only from the presence of a non-empty token.
 */
package com.dorvifen.bailong.data.repository

import com.dorvifen.bailong.MyApp
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.UserInfo
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.data.remote.LoginResponse
import com.dorvifen.bailong.data.remote.toUserInfo
import com.dorvifen.bailong.utils.getAndroidId
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

/**
 * 注册仓库
 */
class RegisterRepository @Inject constructor(
    private val apiService: ApiService,
    private val tokenManager: TokenManager
) {

    /**
     * 注册（与登录使用相同的API）
     */
    suspend fun register(username: String, smsCode: String): Boolean {
        // 获取设备ID
        val deviceId = getAndroidId(MyApp.appContext)
        
        // Registration reuses the SMS login endpoint with the fixed method "PHONE" and client
        // "android".
        val response = apiService.loginSms(
            method = "PHONE",
            client = "android",
            device = deviceId,
            username = username,
            smsCode = smsCode
        )

        return handleLoginResponse(response)
    }

    /**
     * 处理登录响应
     */
    private suspend fun handleLoginResponse(response: Response<LoginResponse>): Boolean {
        // 打印响应体
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        return if (response.isSuccessful) {
            // A failed conversion only leaves userInfo null; it does not fail the login, because
            // success depends on the token alone.
            val userInfo: UserInfo? = try {
                // 安全地转换 UserData 到 UserInfo
                response.body()?.data?.let { userData ->
                    userData.toUserInfo()
                }
            } catch (e: Exception) {
                Timber.tag("API_RESULT").e(e, "Failed to convert UserData to UserInfo")
                null
            }
            val token = response.body()?.data?.token
            // Both a missing token and one whose text is empty count as failure, and nothing is
            // saved in either case.
            if (token == null || token.toString().isEmpty()) {
                false
            } else {
                tokenManager.saveToken(token)
                // The profile is saved after the token and may be null here.
                tokenManager.saveUserInfo(userInfo)
                true
            }
        } else {
            false
        }
    }

    suspend fun getSmsCode(phone: String): Boolean {
        Timber.tag("API_CALL").d("getSmsCode")
        Timber.tag("API_CALL").d("phone: $phone")

        val response = apiService.getSmsCode(method="sms", phone = phone)
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        return if (response.isSuccessful) {
            val httpResponse = response.body()
            // An HTTP success alone is not enough: the method returns true only when the body's
            // own code is 200, and false for a null body.
            httpResponse?.code == 200
        } else {
            false
        }
    }

}
