/*
 * Sets up Hilt's app-wide singletons: a base URL read from a system property, one OkHttpClient, a
 * Retrofit-built ApiService, a WebSocketManager and a Room database. The single client instance is
 * injected into both Retrofit and the WebSocketManager, so both share its interceptor chain and
 * connection pool. Retrofit depends on the base URL and the client, and ApiService depends on
 * Retrofit. The DAO is taken from the singleton database.
 */
package com.dorvifen.bailong.di

import android.content.Context
import androidx.room.Room
import com.dorvifen.bailong.data.db.KunJiDataBase
import com.dorvifen.bailong.data.db.SteamAccountDao
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.data.remote.websocket.WebSocketManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Hilt 依赖注入模块：为整个应用提供全局依赖。
 *
 * 数据流说明：
 *   OkHttpClient -> Retrofit -> ApiService (RESTfulAPI)
 *   OkHttpClient -> WebSocketManager (唯一全局 WebSocket 连接)
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // ==========================================
    // 1. 基础配置
    // ==========================================

    /**
     * 后端 API 基础地址：设置项 bailong.base_url（系统属性），默认本机 8090 端口。
     */
    @Provides
    @Singleton
    fun provideBaseUrl(): String = System.getProperty("bailong.base_url") ?: "http://127.0.0.1:8090/api/"

    // ==========================================
    // 2. 网络核心层
    // ==========================================

    /**
     * 日志拦截器：控制台输出 HTTP 请求和响应详情，便于调试。
     */
    val loggingInterceptor = HttpLoggingInterceptor { message ->
        Timber.tag("API_RESPONSE").d(message)
    }.apply {
        // BODY level logs request and response headers and full bodies through Timber under the
        // tag API_RESPONSE.
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * OkHttpClient：全局唯一的 HTTP 客户端实例。
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        tokenInterceptor: TokenInterceptor,
        networkExceptionInterceptor: NetworkExceptionInterceptor
    ): OkHttpClient {
        // Interceptors run in the order they are added. Logging sees the request before
        // TokenInterceptor adds its headers. It then sees whatever response the inner two return,
        // including the 503 that NetworkExceptionInterceptor makes. Because the exception
        // interceptor is innermost, failures become responses before TokenInterceptor checks for
        // 401.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(networkExceptionInterceptor)
            .build()
    }

    /**
     * Retrofit：全局 RESTful HTTP 客户端。
     */
    @Provides
    @Singleton
    fun provideRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        // JSON 字段按蛇形命名(如 access_token)映射
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setLenient()
            .create()

        // Retrofit rejects a base URL that does not end in "/", which the default "…/api/" meets.
        // The Gson instance is lenient, so slightly malformed JSON is still parsed.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * ApiService 实例：由 Retrofit 动态代理实现。
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        // Each ApiService method call becomes an HTTP call on the shared client.
        return retrofit.create(ApiService::class.java)
    }

    // ==========================================
    // 3. 实时管道
    // ==========================================

    /**
     * WebSocketManager：应用级唯一 WebSocket 连接。
     */
    @Provides
    @Singleton
    fun provideWebSocketManager(client: OkHttpClient): WebSocketManager {
        // The manager receives the same client instance as Retrofit rather than a separate one.
        return WebSocketManager(client)
    }

    // ==========================================
    // 4. 本地数据库
    // ==========================================

    /**
     * Steam 账号库：账号助手页在主线程上读写，故允许主线程查询。
     */
    @Provides
    @Singleton
    fun provideKunJiDataBase(@ApplicationContext context: Context): KunJiDataBase =
        Room.databaseBuilder(context, KunJiDataBase::class.java, "kunji.db")
            .allowMainThreadQueries()
            .build()

    @Provides
    fun provideSteamAccountDao(db: KunJiDataBase): SteamAccountDao = db.steamAccountDao
}
