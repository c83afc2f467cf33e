/*
 * Wraps the rest of the OkHttp chain and turns thrown exceptions into a 503 response, so callers
 * get a response instead of an error. Each failure is also logged and posted to GlobalEventBus as
 * a user-facing message. UnknownHostException yields "Network Unavailable" and any other Exception
 * yields "Network Error". The exception is rethrown instead when the call was canceled. The
 * made-up response carries the message both as its status text and as its body.
 */
package com.dorvifen.bailong.di

import com.dorvifen.bailong.core.GlobalEventBus
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * 全局网络异常拦截器：拦截请求，捕获 UnknownHostException 及其他异常
 */
@Singleton
class NetworkExceptionInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            chain.proceed(request)
        } catch (e: UnknownHostException) {
            Timber.tag("NetworkException").e(e, "Network is unavailable")
            GlobalEventBus.sendNetworkErrorEvent("网络不可用，请检查网络连接")
            // 返回一个模拟的 Response 对象，提供错误响应
            createErrorResponse(503, "Network Unavailable")
        } catch (e: Exception) {
            // A canceled call rethrows, so cancellation reaches the caller without an error event
            // or a fake response.
            if (chain.call().isCanceled()) throw e
            Timber.tag("NetworkException").e(e, "Network error occurred")
            GlobalEventBus.sendNetworkErrorEvent("网络请求失败: ${e.message}")
            createErrorResponse(503, "Network Error")
        }
    }

    /**
     * 创建错误响应对象
     */
    private fun createErrorResponse(code: Int, message: String): Response {
        val responseBody = object : okhttp3.ResponseBody() {
            override fun contentType(): okhttp3.MediaType? = null
            // The length counts UTF-16 chars, which equals UTF-8 bytes only for ASCII text. Both
            // messages here are ASCII, for example "Network Error" gives 13.
            override fun contentLength(): Long = message.length.toLong()
            // Each call builds a new buffer holding the message text.
            override fun source(): okio.BufferedSource {
                return okio.Buffer().apply { writeUtf8(message) }
            }
        }

        // The attached request is a new GET to a fixed URL, not chain.request(), so
        // response.request does not show the failed call.
        return okhttp3.Response.Builder()
            .code(code)
            .message(message)
            .protocol(okhttp3.Protocol.HTTP_1_1)
            .request(okhttp3.Request.Builder().url("https://error.local").build())
            .body(responseBody)
            .build()
    }
}
