/*
 * Holds the account list in a StateFlow backed by a DAO that is supplied through initDao, not
 * through the constructor. Each write runs on Dispatchers.IO in viewModelScope and then launches a
 * reload, so collectors of accounts receive a new list after every change. initDao must be called
 * first: until then, loads give an empty list and writes are skipped.
 */
package com.dorvifen.bailong.ui.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.db.SteamAccount
import com.dorvifen.bailong.data.db.SteamAccountDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 账号管理ViewModel
 */
class AccountHelpViewModel : ViewModel() {
    // SteamAccountDao实例
    private var steamAccountDao: SteamAccountDao? = null

    // 账号列表状态
    private val _accounts = MutableStateFlow<List<SteamAccount>>(emptyList())
    val accounts: StateFlow<List<SteamAccount>> = _accounts.asStateFlow()

    /**
     * 初始化数据库DAO
     */
    fun initDao(dao: SteamAccountDao) {
        steamAccountDao = dao
        // The load runs as soon as the DAO is set, so the flow fills without a separate call.
        loadAccounts()
    }

    /**
     * 加载所有账号
     */
    private fun loadAccounts() {
        viewModelScope.launch(Dispatchers.IO) {
            // The StateFlow value may be set from the IO thread, and collectors then receive the
            // new list.
            _accounts.value = steamAccountDao?.getAll() ?: emptyList()
        }
    }

    /**
     * 保存账号信息
     */
    fun saveAccount(userName: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val newAccount = SteamAccount().apply {
                this.userName = userName
                this.password = password
                isSelected = false
            }
            steamAccountDao?.insert(newAccount)
            // The reload runs as a separate coroutine, launched after the insert has returned.
            loadAccounts() // 重新加载列表
        }
    }

    /**
     * 更新账号选中状态
     */
    fun updateAccountSelection(selectedAccount: SteamAccount) {
        // For example, if A is selected and B is clicked, A is written as false and then B as
        // true, which is two update calls followed by one reload.
        viewModelScope.launch(Dispatchers.IO) {
            // 取消之前的选中状态
            _accounts.value.forEach {
                if (it.isSelected) {
                    // The objects in the current list are changed in place before they are
                    // written.
                    it.isSelected = false
                    steamAccountDao?.update(it)
                }
            }

            // 设置新的选中状态
            selectedAccount.isSelected = true
            steamAccountDao?.update(selectedAccount)

            loadAccounts() // 重新加载列表
        }
    }
}
