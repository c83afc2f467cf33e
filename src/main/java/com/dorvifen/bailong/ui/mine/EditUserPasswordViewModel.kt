/*
 * Backs a password-change screen: getUserSecurityInfo loads the user's security info into
 * LiveData, and editUserPassword checks the three inputs against it before sending the old and new
 * passwords through MineRepository. Results reach the view as errorCode LiveData and errorMsg
 * StateFlow, and a failed input check writes only the message. Security info should load first,
 * because it decides whether an old password is required.
 */
package com.dorvifen.bailong.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.model.UserSecurityInfo
import com.dorvifen.bailong.data.repository.MineRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditUserPasswordViewModel @Inject constructor(
    private val mineRepository: MineRepository
) : ViewModel() {

    /**
     * Its is_password flag decides whether an old password must be entered.
     */
    val _userSecurityInfo = MutableLiveData<UserSecurityInfo>()
    val userSecurityInfo : LiveData<UserSecurityInfo> = _userSecurityInfo

    val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading


    val _errorCode = MutableLiveData<Int>()
    val errorCode : LiveData<Int> = _errorCode

    /**
     * Each message write is preceded by "" so that a repeated identical message still changes the
     * value, which a StateFlow would otherwise ignore.
     */
    val _errorMsg = MutableStateFlow("")
    val errorMsg = _errorMsg

    //获取用户安全信息
    fun getUserSecurityInfo(){
        viewModelScope.launch {
           val result = mineRepository.getUserSecurityInfo()
            // A null result leaves any earlier value in place.
            result?.let {
                _userSecurityInfo.value = result
            }
        }

    }



    fun editUserPassword(oldPassword : String, newPassword : String, confirmNewPassword: String){
        // Preset to 500 so that a failed check below, or a thrown request, leaves a non-200 code.
        _errorCode.value = 500

        // If security info has not loaded, or is_password is false, a blank old password is
        // accepted.
        if (_userSecurityInfo.value?.let {
              it.is_password
            } == true && oldPassword.isBlank()){
            this._errorMsg.value = ""
            this._errorMsg.value = "请输入旧密码"
            return
        }

        if (newPassword.isBlank()){
            this._errorMsg.value = ""
            this._errorMsg.value = "请输入新密码"
            return
        }

        if (confirmNewPassword.isBlank()){
            this._errorMsg.value = ""
            this._errorMsg.value = "请输入确认密码"
            return
        }

        if (newPassword != confirmNewPassword){
            this._errorMsg.value = ""
            this._errorMsg.value = "两次输入的新密码不一致"
            return
        }

        viewModelScope.launch {

            try {
                val result = mineRepository.editUserPassword(oldPassword,newPassword)
                this@EditUserPasswordViewModel._errorCode.value = result.code
                this@EditUserPasswordViewModel._errorMsg.value = ""
                // A success with no message gets a default text.
                if (result.code == 200){
                     if(result.message.isNullOrEmpty()){
                         //通过网络接口,修改密码成功
                         this@EditUserPasswordViewModel._errorMsg.value = "密码修改成功"
                     }else{
                     this@EditUserPasswordViewModel._errorMsg.value = result.message
                    }
                }else{
                    this@EditUserPasswordViewModel._errorMsg.value = result.message
                }
            }catch (e : Exception){
                this@EditUserPasswordViewModel._errorMsg.value = "修改密码失败"
            }


        }
    }
}
