/*
 * Exposes whether a user is logged in as a StateFlow, which is true whenever TokenManager holds a
 * non-null, non-empty token. The value is set synchronously from getToken() at construction. It is
 * then kept in step with tokenFlow inside viewModelScope until the ViewModel is cleared. logout()
 * and checkAuthState() write the same flow.
 */
package com.dorvifen.bailong.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.local.TokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AuthStateManager @Inject constructor(
    private val tokenManager: TokenManager
) : ViewModel() {

    // 使用 StateFlow 管理登录状态
    private val _isAuthenticated = MutableStateFlow(false)
    val isAuthenticated: StateFlow<Boolean> = _isAuthenticated.asStateFlow()

    init {
        // 初始化状态
        _isAuthenticated.value = !tokenManager.getToken().isNullOrEmpty()

        // 监听token变化
        viewModelScope.launch {
            // 获取当前token
            val currentToken = tokenManager.tokenFlow.first()
            // This refreshes from the flow before collection starts, in case the synchronous read
            // and the flow differ.
            _isAuthenticated.value = !currentToken.isNullOrEmpty()

            // 监听DataStore的变化
            tokenManager.tokenFlow.distinctUntilChanged().collect { token ->
                _isAuthenticated.value = !token.isNullOrEmpty()
            }
        }
    }

    /**
     * This returns the last cached flow value and does not re-read TokenManager.
     */
    fun isLoggedIn(): Boolean = isAuthenticated.value

    fun logout() {
        viewModelScope.launch {
            tokenManager.clearToken()
            // Setting false here updates observers right away, without waiting for tokenFlow to
            // emit.
            _isAuthenticated.value = false
        }
    }

    // 用于手动检查登录状态
    suspend fun checkAuthState() {
        // This suspends until tokenFlow yields its current value, then overwrites the cached
        // state.
        val token = tokenManager.tokenFlow.first()
        _isAuthenticated.value = !token.isNullOrEmpty()
    }
}
