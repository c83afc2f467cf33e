/*
 * Wraps three suspend calls, one through MineRepository and two through ApiService, in try/catch.
 * Any exception is logged under the API_RESULT tag and becomes a null result, so callers only need
 * a null check.
 */
package com.dorvifen.bailong.ui.webview

import androidx.lifecycle.ViewModel
import com.dorvifen.bailong.data.model.SignInResp
import com.dorvifen.bailong.data.model.SignedInfo
import com.dorvifen.bailong.data.model.UserInfo
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.data.repository.MineRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * 网页桥（NativeBridge）用到的接口：用户信息、签到信息、签到
 */
@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val mineRepository: MineRepository,
    private val apiService: ApiService
) : ViewModel() {

    // 用户信息（GET member/profile），失败为 null
    suspend fun getUserInfo(): UserInfo? = try {
        mineRepository.getUserInfo()
    } catch (e: Exception) {
        Timber.tag("API_RESULT").e(e, "getUserInfo failed")
        null
    }

    // 本周期签到信息（GET member/signin），失败为 null
    suspend fun getMemberSignedInfo(): SignedInfo? = try {
        apiService.getMemberSignedInfo().body()
    } catch (e: Exception) {
        Timber.tag("API_RESULT").e(e, "getMemberSignedInfo failed")
        null
    }

    // 签到（POST member/signin）；已签到等非 2xx 回复为 null
    suspend fun handleMemberSignIn(): SignInResp? = try {
        val response = apiService.memberSign()
        // A non-2xx reply and a thrown exception both end as null, so a null result alone does not
        // tell the two apart.
        if (response.isSuccessful) response.body() else null
    } catch (e: Exception) {
        Timber.tag("API_RESULT").e(e, "memberSign failed")
        null
    }
}
