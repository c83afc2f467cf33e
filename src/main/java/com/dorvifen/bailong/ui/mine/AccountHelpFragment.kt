/*
 * Shows the stored accounts from an injected DAO in a Compose page, and lets the user add, edit,
 * delete and select them. onCreateView fills a snapshot state list before it sets the content, so
 * the page's LazyColumn recomposes whenever loadAccounts clears and refills that list. Add, edit,
 * delete and selection each write through the DAO and then call loadAccounts, so the rows come
 * from a fresh read and not from local edits. Dialogs open through DialogManager. Its Host sits
 * last in the page's Box, and after a save the edit paths call DialogManager.dismiss once the list
 * has been reloaded.
 */
package com.dorvifen.bailong.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.db.SteamAccount
import com.dorvifen.bailong.data.db.SteamAccountDao
import com.dorvifen.bailong.databinding.FragmentAccountHelpBinding
import com.dorvifen.bailong.ui.widget.DialogManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Steam账号管理界面
 */
@AndroidEntryPoint(Fragment::class)
class AccountHelpFragment : Hilt_AccountHelpFragment() {
    private val viewModel: AccountHelpViewModel by viewModels()
    /**
     * The setter is the injection target. Because the field is nullable, every DAO call uses a
     * safe call: without a DAO, reads give an empty list and writes are skipped.
     */
    @set:Inject
    var mSteamAccountDao: SteamAccountDao? = null
    /**
     * This is a snapshot state list. Clearing or adding to it triggers recomposition of readers
     * such as the item count in the LazyColumn.
     */
    private val accountList = mutableStateListOf<SteamAccount>()

    // 当前账号列表（列表项按下标读取）
    val accounts: List<SteamAccount> get() = accountList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container, because the fragment returns the root itself.
        val binding = FragmentAccountHelpBinding.inflate(inflater, container, false)
        // The list is loaded before setContent, so the first composition already has the rows to
        // show.
        loadAccounts()
        binding.composeAccountHelpView.setContent {
            AccountHelpPage()
        }
        return binding.root
    }

    /**
     * 重新读取账号列表
     */
    fun loadAccounts() {
        val accounts = mSteamAccountDao?.getAll() ?: emptyList()
        // Clearing and refilling keeps the same list instance, so the Compose readers stay
        // subscribed to it.
        accountList.clear()
        accountList.addAll(accounts)
    }

    /**
     * 插入新账号数据
     */
    private fun saveAccount(userName: String, password: String) {
        // The insert, the reload and the dismiss run in order on this lifecycle coroutine, which
        // is cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch {
            val newAccount = SteamAccount().apply {
                this.userName = userName
                this.password = password
                // New accounts start unselected, so adding one never changes the current choice.
                isSelected = false
            }
            mSteamAccountDao?.insert(newAccount)
            loadAccounts()
            DialogManager.dismiss()
        }
    }

    /**
     * 新增（id 为 0）或修改账号
     */
    fun editAccount(account: SteamAccount, username: String, password: String) {
        // An id of 0 marks an account that is not stored yet. The add button passes a fresh
        // SteamAccount here, and only the insert path runs inside a coroutine.
        if (account.id == 0) {
            saveAccount(username, password)
            return
        }
        // The passed object is changed in place, so the same instance in accountList shows the new
        // values until the reload replaces it.
        account.userName = username
        account.password = password
        mSteamAccountDao?.update(account)
        loadAccounts()
        // The dialog closes only after the update and the reload, the same order that saveAccount
        // uses.
        DialogManager.dismiss()
    }

    /**
     * 删除账号
     */
    fun deleteAccount(account: SteamAccount) {
        // Unlike editAccount, this does not dismiss a dialog.
        mSteamAccountDao?.delete(account)
        loadAccounts()
    }

    /**
     * 保存选中状态（列表项点击后各账号的 isSelected 已更新）
     */
    private fun saveSelection() {
        // Every account is written, not just the changed ones. For three accounts that is three
        // update calls, each storing whatever isSelected flag the click handler left on the
        // object.
        accountList.forEach { mSteamAccountDao?.update(it) }
        // The reload swaps the mutated objects for fresh rows from the DAO.
        loadAccounts()
    }

    @Composable
    fun AccountHelpPage() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.colorFragmentBg))
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .statusBarsPadding()
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // BackButtonContent returns a composable, which is invoked at once with the
                    // trailing parentheses.
                    BackButtonContent(this@AccountHelpFragment)()
                    // The two weighted spacers share the free width equally, which centres the
                    // title between the back button and the fixed 48dp spacer on the right.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(text = stringResource(R.string.title_account_help), fontSize = 18.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.size(48.dp))
                }
                // The weight lets the list take all the height that the top bar and the add button
                // leave over.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    // Rows are built by index, and reading accounts.size makes the count follow
                    // each reload.
                    items(accounts.size) { AccountItemsContent(this@AccountHelpFragment)(this, it) }
                }
                // The dialog gets a new SteamAccount, so a confirm that reaches editAccount takes
                // the insert path when its id is 0.
                Button(
                    onClick = { DialogManager.show { AddAccountDialogContent(this@AccountHelpFragment, SteamAccount())() } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .height(49.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text(text = "添加账号", fontSize = 16.sp)
                }
            }
            // The Host is placed after the Column inside the Box, so anything it shows is drawn
            // above the page.
            DialogManager.Host()
        }
    }

    @Composable
    fun AccountItem(
        account: SteamAccount,
        onSelect: () -> Unit,
        onAddClick: () -> Unit,
        onDeleteClick: () -> Unit
    ) {
        // The outer padding sits outside the clip and the clickable, so the ripple and the white
        // card are both limited to the rounded area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 5.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .clickable {
                    // onSelect must run first, because saveSelection persists whatever flags it
                    // has set.
                    onSelect()
                    saveSelection()
                }
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null onClick makes the radio display-only, so only a click on the whole row
            // changes the selection.
            RadioButton(selected = account.isSelected, onClick = null)
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = account.userName, fontSize = 16.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = onAddClick) { Text(text = "编辑") }
            TextButton(onClick = onDeleteClick) { Text(text = "删除", color = Color(0xFFFF4444)) }
        }
    }

    @Composable
    fun AddAccountDialog(
        userName: String,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onConfirm: (String, String) -> Unit
    ) {
        // The field is keyed on userName, so it resets when a different account's name is passed
        // in.
        var username by remember(userName) { mutableStateOf(userName) }
        // The password is not keyed and always starts empty, so an edit must enter the password
        // again or it saves an empty one.
        var password by remember { mutableStateOf("") }
        // onDismissRequest covers back presses and outside taps, which are kept apart from the
        // cancel button's onCancel.
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White)
                    .padding(16.dp)
            ) {
                // An empty incoming name selects the add title; any other name selects the edit
                // title.
                Text(text = if (userName.isEmpty()) "添加账号" else "编辑账号", fontSize = 18.sp)
                Spacer(modifier = Modifier.height(10.dp))
                OutlinedTextField(
                    value = username,
                    onValueChange = { username = it },
                    singleLine = true,
                    placeholder = { Text(text = "请输入账号") }
                )
                Spacer(modifier = Modifier.height(10.dp))
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    placeholder = { Text(text = "请输入密码") }
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = onCancel) { Text(text = "取消") }
                    // The current field values are passed on without any check here.
                    TextButton(onClick = { onConfirm(username, password) }) { Text(text = "确定") }
                }
            }
        }
    }

    @Composable
    fun DeleteDialog(
        title: String,
        message: String,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // The caller supplies the title, the message and all three callbacks; this only arranges
        // them in an AlertDialog.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(text = title) },
            text = { Text(text = message) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(text = "确定") } },
            dismissButton = { TextButton(onClick = onCancel) { Text(text = "取消") } }
        )
    }
}
