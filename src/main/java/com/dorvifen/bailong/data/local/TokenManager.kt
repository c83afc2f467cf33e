/*
 * Keeps login state in a Preferences DataStore: the auth token, user info stored as JSON, a
 * WebSocket fd and the last WebSocket URL. Each value is exposed as a Flow. Plain getters block
 * the calling thread until that flow's first value arrives. Token and user-info saves suspend, and
 * token changes are also written to SPUtils. Fd and URL writes and all non-token clears are
 * launched on Dispatchers.IO without waiting, so a getter called right after them may still return
 * the old value.
 */
package com.dorvifen.bailong.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dorvifen.bailong.data.model.UserInfo
import com.dorvifen.bailong.utils.SPUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 登录态存储（token、用户信息、WebSocket fd 与地址）。
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "token_store")

@Singleton
class TokenManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    // ignoreUnknownKeys lets stored JSON with extra fields still decode into UserInfo.
    private val json = Json { ignoreUnknownKeys = true }

    companion object {
        private val KEY_TOKEN = stringPreferencesKey("auth_token")
        private val KEY_USER_INFO = stringPreferencesKey("user_info_json")
        private val KEY_FD = intPreferencesKey("ws_system_welcome_fd")
        private val KEY_WS_URL = stringPreferencesKey("last_ws_url")
    }

    val tokenFlow: Flow<String?> = context.dataStore.data.map { prefs ->
        prefs[KEY_TOKEN]
    }

    // A stored string that fails to decode emits null instead of ending the flow with an error.
    val userInfoFlow: Flow<UserInfo?> = context.dataStore.data.map { prefs ->
        prefs[KEY_USER_INFO]?.let {
            try {
                json.decodeFromString<UserInfo>(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    val fdFlow: Flow<Int?> = context.dataStore.data.map { prefs ->
        prefs[KEY_FD]
    }

    // DataStore emits on a change to any key, so distinctUntilChanged stops collectors seeing the
    // same URL again when only the token or fd changed.
    val wsUrlFlow: Flow<String?> = context.dataStore.data
        .map { prefs -> prefs[KEY_WS_URL] }
        .distinctUntilChanged()

    fun getToken(): String? = runBlockingOrNull {
        tokenFlow.firstOrNull()
    }

    // Both a missing token and the empty string written by clearToken count as logged out.
    fun isLoggedIn(): Boolean = !getToken().isNullOrEmpty()

    suspend fun saveToken(token: String) {
        context.dataStore.edit { prefs ->
            prefs[KEY_TOKEN] = token
        }
        //双端同步保存
        SPUtils.putString(context,"auth_token",token)
    }

    suspend fun clearToken() {
        context.dataStore.edit { prefs ->
            prefs.remove(KEY_TOKEN)
        }
        // SPUtils is given an empty string rather than having its key removed, so its readers see
        // "" after logout.
        SPUtils.putString(context,"auth_token","")
    }

    fun stringToUserInfo(jsonString: String): UserInfo? =
        try {
            json.decodeFromString<UserInfo>(jsonString)
        } catch (e: Exception) {
            null
        }

    fun getUserInfo(): UserInfo? = runBlockingOrNull {
        userInfoFlow.firstOrNull()
    }

    suspend fun saveUserInfo(userInfo: UserInfo?) {
        // Null is ignored, so passing null leaves any stored user info in place; clearUserInfo is
        // the way to remove it.
        if(userInfo==null){
            return
        }
        context.dataStore.edit { prefs ->
            prefs[KEY_USER_INFO] = json.encodeToString(userInfo)
        }
    }

    fun clearUserInfo() {
        // A new scope is created per call and the job is not awaited, so removal may finish after
        // this method returns.
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs ->
                prefs.remove(KEY_USER_INFO)
            }
        }
    }

    fun getFd(): Int? = runBlockingOrNull {
        fdFlow.firstOrNull()
    }

    fun saveFd(fd: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs ->
                prefs[KEY_FD] = fd
            }
        }
    }

    fun clearFd() {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs ->
                prefs.remove(KEY_FD)
            }
        }
    }

    // WebSocket URL 管理方法
    fun getWsUrl(): String? = runBlockingOrNull {
        // Reads the stored key directly instead of using wsUrlFlow, but yields the same first
        // value.
        context.dataStore.data.map { prefs -> prefs[KEY_WS_URL] }.firstOrNull()
    }

    fun saveWsUrl(wsUrl: String) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs ->
                prefs[KEY_WS_URL] = wsUrl
            }
        }
    }

    fun clearWsUrl() {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs ->
                prefs.remove(KEY_WS_URL)
            }
        }
    }

    // Blocks the caller until the block finishes; any exception becomes null, so callers cannot
    // tell a read failure from an absent value.
    private fun <T> runBlockingOrNull(block: suspend () -> T): T? =
        try {
            runBlocking { block() }
        } catch (e: Exception) {
            null
        }
}
