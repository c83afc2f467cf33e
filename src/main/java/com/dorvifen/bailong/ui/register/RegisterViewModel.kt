/*
 * Holds the state of a phone-number screen that logs in with an SMS code. The screen writes user
 * name, code, send and finish flags and the agreement checkbox through setters, and reads them
 * back as StateFlows. sendSmsCode asks LoginRepository for a code and raises smsSendState only on
 * success. register calls loginSms, emits one loginEvents signal on success, and then publishes
 * the result through loginState. The loading flag is set before the request starts and cleared
 * after the result is stored.
 */
package com.dorvifen.bailong.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.repository.LoginRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val repository: LoginRepository
) : ViewModel() {

    private val _registerState = MutableLiveData<Boolean>()
    val registerState: LiveData<Boolean> = _registerState

    /**
     * Starts empty, and clearSmsCode resets it to this same empty value.
     */
    private val _smsCode = MutableStateFlow("")
    val smsCode: StateFlow<String> = _smsCode.asStateFlow()

    private val _userName = MutableStateFlow("")
    val userName: StateFlow<String> = _userName.asStateFlow()

    private val _smsInputFinishState = MutableStateFlow(false)
    val smsInputFinishState: StateFlow<Boolean> = _smsInputFinishState.asStateFlow()

    private val _smsSendState = MutableStateFlow(false)
    val smsSendState: StateFlow<Boolean> = _smsSendState.asStateFlow()

    private val _loginState = MutableLiveData<Boolean>()
    val loginState: LiveData<Boolean> = _loginState

    private val _loginLoadingState = MutableStateFlow(false)
    val loginLoadingState: StateFlow<Boolean> = _loginLoadingState.asStateFlow()

    /**
     * With no replay, a success emitted while nothing collects is not delivered later; loginState
     * still keeps the last result for late observers.
     */
    private val _loginEvents = MutableSharedFlow<Unit>()
    val loginEvents: SharedFlow<Unit> = _loginEvents.asSharedFlow()

    // 添加协议复选框状态
    private val _agreementChecked = MutableStateFlow(false)
    val agreementChecked: StateFlow<Boolean> = _agreementChecked.asStateFlow()

    fun setUserName(newValue: String) {
        _userName.value = newValue
    }

    fun setSmsInputFinishState(newValue: Boolean) {
        _smsInputFinishState.value = newValue
    }

    fun setSmsSendState(newValue: Boolean) {
        _smsSendState.value = newValue
    }

    // 设置验证码
    fun setSmsCode(code: String) {
        _smsCode.value = code
    }
    // 清空验证码输入
    fun clearSmsCode() {
        _smsCode.value = ""
    }
    // 发送验证码
    suspend fun sendSmsCode(phone: String) {
        // launch returns at once, so this suspend call finishes before the request does; callers
        // learn the outcome only by observing smsSendState.
        viewModelScope.launch {
            try {
                // Only a successful request sets this to true; a refused one leaves the state
                // unchanged.
                if (repository.getSmsCode(phone)) {
                    Timber.d("发送验证码成功")
                    _smsSendState.value = true
                }
            }catch (exception: Exception){
                Timber.d("发送验证码失败")
            }
        }
    }

    fun verifyCode() {
        val code = _smsCode.value
        // Only a code of exactly six characters is logged; "12345" or "1234567" does nothing.
        if (code.length == 6) {
            Timber.d("开始验证验证码: $code")
        }
    }
    // 注册
    fun register(username: String, smsCode: String) {
        // Set synchronously, before the coroutine starts, so the screen shows loading at once.
        _loginLoadingState.value = true

        viewModelScope.launch {
            // The same repository call serves registration: an SMS login with the entered name and
            // code.
            val loginState = repository.loginSms(username, smsCode)
            if (loginState){
                // emit suspends until current collectors receive the event, so they see it before
                // loginState changes and before loading is cleared.
                _loginEvents.emit(Unit)
            }
            _loginState.value = loginState
            _loginLoadingState.value = false
        }
    }

    // 设置协议复选框状态
    fun setAgreementChecked(newValue: Boolean) {
        // Writes the same flow as onCheckedChange, so either entry point updates the checkbox
        // state.
        _agreementChecked.value = newValue
    }

    // 处理复选框状态变化
    fun onCheckedChange(newValue: Boolean) {
        _agreementChecked.value = newValue
    }
}
