/*
 * Collects a real name and an ID card number as LiveData and submits them through
 * MineRepository.updateUserInfo. Both setters assign value, so they must be called on the main
 * thread. Submitting does nothing while either field is unset. A non-null result calls the
 * optional navigate-up callback, and a null result shows a centred toast.
 */
package com.dorvifen.bailong.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.MyApp
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.repository.MineRepository
import com.dorvifen.bailong.utils.ToastUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CertificationViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val mineRepository: MineRepository
) : ViewModel() {
    val _userName = MutableLiveData<String>()
    val userName: LiveData<String> = _userName
    val _idCard = MutableLiveData<String>()
    val idCard: LiveData<String> = _idCard
    // 保存真实姓名
    fun setUserName(userName: String) {
        _userName.value = userName
    }
    // 保存身份证信息
    fun setIdCard(idCard: String) {
        _idCard.value = idCard
    }
    // 更新真实名称和身份证信息
    fun submitCertification(onNavigateUp: (() -> Unit)? = null) {
        // Only null stops the submit; an empty string is still sent.
        val userName = userName.value ?: return
        val idCard = idCard.value ?: return
        // The request map uses the keys realname and idcard.
        val userInfo = mapOf(
            "realname" to userName,
            "idcard" to idCard
        )
        viewModelScope.launch {
            val result = mineRepository.updateUserInfo(userInfo)
            // A null result counts as failure, and any non-null result counts as success.
            if (result != null) {
                onNavigateUp?.invoke()
            } else {
                ToastUtils.showCenterToast(MyApp.appContext, "认证失败")
            }
        }
    }
}
