package com.dorvifen.bailong.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.UserInfo
import javax.inject.Inject

class MineViewModel @Inject constructor(private val tokenManager: TokenManager) : ViewModel() {
    private val _userInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = _userInfo

    private val _isAuthenticated = MutableLiveData<Boolean>()
    val isAuthenticated: LiveData<Boolean> = _isAuthenticated

    /**
     * Both values are read once at creation, so later login or logout changes are not reflected
     * here.
     */
    init {
        checkAuthState()
        _userInfo.value = tokenManager.userInfo
    }

    private fun checkAuthState() {
        _isAuthenticated.value = tokenManager.isLoggedIn()
    }
}
