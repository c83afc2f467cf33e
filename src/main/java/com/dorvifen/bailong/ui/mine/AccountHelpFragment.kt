package com.dorvifen.bailong.ui.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvifen.bailong.data.db.SteamAccount
import com.dorvifen.bailong.data.db.SteamAccountDao
import com.dorvifen.bailong.ui.widget.DialogManager
import kotlinx.coroutines.launch

/**
 * Steam账号管理界面
 */
class AccountHelpFragment : Fragment() {
    private val viewModel: AccountHelpViewModel by viewModels()
    var mStreamAccountDao: SteamAccountDao? = null
    private val accountList = mutableListOf<SteamAccount>()

    /**
     * 重新读取账号列表
     */
    fun loadAccounts() {
        val accounts = mStreamAccountDao?.getAll() ?: emptyList()
        accountList.clear()
        accountList.addAll(accounts)
    }

    /**
     * 插入新账号数据
     */
    private fun saveAccount(userName: String, password: String) {
        lifecycleScope.launch {
            val newAccount = SteamAccount().apply {
                this.userName = userName
                this.password = password
                isSelected = false
            }
            mStreamAccountDao?.insert(newAccount)
            loadAccounts()
            DialogManager.dismiss()
        }
    }
}
