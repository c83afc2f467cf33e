/*
 * Rewrites each outgoing request to add Accept-Charset and, when TokenManager holds a non-blank
 * token, a Bearer Authorization header. A 401 response clears the stored token, blocking the
 * OkHttp thread until that finishes, then sends a logout event. The response is returned unchanged
 * in every case.
 */
package com.dorvifen.bailong.di

import com.dorvifen.bailong.core.GlobalEventBus
import com.dorvifen.bailong.data.local.TokenManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class TokenInterceptor @Inject constructor(
    private val tokenManager: TokenManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 使用同步方式获取 Token
        val token = tokenManager.getToken()

        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader("Accept-Charset", "UTF-8")

        // A null, empty or whitespace-only token sends the request without Authorization.
        if (!token.isNullOrBlank()) {
            requestBuilder.addHeader("Authorization", "Bearer $token")
        }

        val response = chain.proceed(requestBuilder.build())

        // The 401 response still goes back to the caller after the token is cleared.
        if (response.code == 401) {
            // 当遇到 401 错误时，清除 Token 并发送登出事件
            runBlocking {
                tokenManager.clearToken()
            }
            GlobalEventBus.sendLogoutEvent()
        }

        return response
    }
}
