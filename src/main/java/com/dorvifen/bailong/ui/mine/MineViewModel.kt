/*
 * Exposes login state and stored user info for the mine screen, both copied from TokenManager into
 * LiveData each time refresh runs; nothing updates them between calls.
 */
package com.dorvifen.bailong.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.UserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MineViewModel @Inject constructor(private val tokenManager: TokenManager) : ViewModel() {
    /**
     * Holds no value until refresh is first called.
     */
    private val _userInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = _userInfo

    private val _isAuthenticated = MutableLiveData<Boolean>()
    val isAuthenticated: LiveData<Boolean> = _isAuthenticated

    /**
     * Both values are read again on each call; MineFragment calls it whenever its view is created.
     */
    fun refresh() {
        checkAuthState()
        _userInfo.value = tokenManager.getUserInfo()
    }

    private fun checkAuthState() {
        // Set on the caller's thread, so active observers receive the login state before refresh
        // goes on to read user info.
        _isAuthenticated.value = tokenManager.isLoggedIn()
    }
}
