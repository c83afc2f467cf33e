/*
 * Holds the profile user for the screen as LiveData, seeded synchronously from TokenManager's
 * saved copy so the page has data before any request finishes. getUserInfo then asks
 * MineRepository, and a non-null result replaces both the LiveData value and the saved copy.
 */
package com.dorvifen.bailong.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.UserInfo
import com.dorvifen.bailong.data.repository.MineRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 个人资料ViewModel：先显示本地保存的用户，再用接口结果刷新
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val mineRepository: MineRepository
) : ViewModel() {
    /**
     * The initial value comes from local storage and is null when nothing has been saved yet.
     */
    private val _userInfo = MutableLiveData<UserInfo?>(tokenManager.getUserInfo())
    val userInfo: LiveData<UserInfo?> = _userInfo

    // 获取用户信息（GET member/profile），成功时保存到本地
    suspend fun getUserInfo() {
        // A null result returns early, leaving both the shown value and the saved copy unchanged.
        val result = mineRepository.getUserInfo() ?: return
        // Uses the value setter, so this must run on the main thread, as it does when launched
        // from the fragment's lifecycleScope.
        _userInfo.value = result
        tokenManager.saveUserInfo(result)
    }
}
