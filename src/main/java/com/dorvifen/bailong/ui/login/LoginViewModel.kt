/*
 * Runs login requests through LoginRepository in viewModelScope and publishes their outcomes to
 * observers. Password and SMS-code login follow the same sequence: loading is set to true at once,
 * the repository call runs, a success is emitted on loginEvents, and then loginState takes the
 * result while loading goes back to false. SMS-code requests report only through smsCodeState.
 * loginType just stores a string for observers.
 */
package com.dorvifen.bailong.ui.login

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

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository
) : ViewModel() {

    private val _loginState = MutableLiveData<Boolean>()
    val loginState: LiveData<Boolean> = _loginState

    private val _smsCodeState = MutableLiveData<Boolean>()
    val smsCodeState: LiveData<Boolean> = _smsCodeState

    private val _loginType = MutableLiveData<String>()
    val loginType: LiveData<String> = _loginType

    private val _loginLoadingState = MutableStateFlow(false)
    val loginLoadingState: StateFlow<Boolean> = _loginLoadingState.asStateFlow()

    /**
     * This flow has no replay and no buffer. emit suspends until current collectors receive the
     * value, and if there is no collector the event is lost, so collection must already be running
     * when login starts.
     */
    private val _loginEvents = MutableSharedFlow<Unit>()
    val loginEvents: SharedFlow<Unit> = _loginEvents.asSharedFlow()

    fun setLoginType(type: String) {
        _loginType.value = type
    }

    fun login(username: String, password: String) {
        _loginLoadingState.value = true
        viewModelScope.launch {
            val isSuccess = repository.login(username, password)
            if (isSuccess) {
                _loginEvents.emit(Unit) // 触发登录成功事件
            }
            // This runs only after emit returns, so loginState observers see the result after
            // loginEvents collectors have received the event.
            _loginState.value = isSuccess
            _loginLoadingState.value = false
        }
    }

    fun loginSms(username: String, smsCode: String) {
        _loginLoadingState.value = true
        viewModelScope.launch {
            val isSuccess = repository.loginSms(username, smsCode)
            if (isSuccess) {
                _loginEvents.emit(Unit) // 触发登录成功事件
            }
            _loginState.value = isSuccess
            _loginLoadingState.value = false
        }
    }

    fun logout() {
        viewModelScope.launch { repository.logout() }
    }
    suspend fun getSmsCode(phone: String){
        // The request runs in a new coroutine, so this function returns before smsCodeState is
        // updated.
        viewModelScope.launch {
            val isSuccess = repository.getSmsCode(phone)
            _smsCodeState.value = isSuccess
        }
    }
}
