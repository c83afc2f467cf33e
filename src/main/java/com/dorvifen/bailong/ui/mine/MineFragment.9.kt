package com.dorvifen.bailong.ui.mine

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.bean.MenuItem
import com.dorvifen.bailong.ui.widget.DialogManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MineFragment : Fragment() {
    companion object {
        fun newInstance() = MineFragment()
    }

    // Menu grid, four entries per row; every tap leads to the login screen while signed out.
    @Composable
    fun MenuView() {
        // The login state is read once, when MenuView composes. The click handler checks this
        // captured value, not a fresh one.
        val login = getAuthStateManager().isLoggedIn()
        // chunked(4) splits the 11 entries into rows of 4, 4 and 3. Keep it equal to the column
        // count passed to MenuGridRow.
        val menuList = listOf(
            MenuItem(R.drawable.ic_menu_task, "发布管理"),
            MenuItem(R.drawable.icon_menu_bill, "账单明细"),
            MenuItem(R.drawable.ic_menu_steam_account, "账号助手"),
            MenuItem(R.drawable.ic_menu_video, "邀请领云币"),
            MenuItem(R.drawable.ic_menu_exchange_code, "兑换码"),
            MenuItem(R.drawable.ic_menu_recommend_code, "推荐码"),
            MenuItem(R.drawable.ic_feedback, "问题反馈"),
            MenuItem(R.drawable.ic_menu_service, "联系客服"),
            MenuItem(R.drawable.ic_menu_face_recognition, "实名认证"),
            MenuItem(R.drawable.ic_menu_cash_exchange, "现金兑换"),
            MenuItem(R.drawable.ic_menu_setting, "设置"),
        ).chunked(4)
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
                    .padding(5.dp)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    menuList.forEach {
                        // This column count must match the chunk size above.
                        MenuGridRow(it, 4) { item ->
                            Timber.tag("MenuGridRow").d("点击 $item")
                            if (!login) {
                                findNavController().navigate(R.id.navigation_login)
                            } else {
                                // The tapped label is matched against the titles in menuList by
                                // exact string, and this `when` has no else branch. An edited
                                // title will silently do nothing; "发布管理" and "现金兑换" already do
                                // nothing when signed in.
                                when (item) {
                                    "发布管理" -> {}
                                    "账单明细" -> {
                                        findNavController().navigate(R.id.navigation_bill)
                                    }

                                    "账号助手" -> {
                                        findNavController().navigate(R.id.navigation_account_help)
                                    }

                                    "邀请领云币" -> {
                                        val bundle = Bundle()
                                        bundle.putString("title", "邀请好友")
                                        bundle.putString(
                                            "url",
                                            "file:///android_asset/invite_friends.html"
                                        )
                                        findNavController().navigate(
                                            R.id.navigation_web_view,
                                            bundle
                                        )
                                    }

                                    "兑换码" -> {
                                        findNavController().navigate(R.id.navigation_convert)
                                    }

                                    "推荐码" -> {
                                        DialogManager.show {
                                            // Qualified so the fragment itself is passed, not any
                                            // receiver of the show lambda.
                                            MenuRecommendDialog(this@MineFragment)
                                        }
                                    }

                                    "问题反馈" -> {
                                        findNavController().navigate(R.id.navigation_feedback)
                                    }

                                    "联系客服" -> {
                                        findNavController().navigate(R.id.navigation_service)
                                    }

                                    "实名认证" -> {
                                        findNavController().navigate(R.id.navigation_certification)
                                    }

                                    "现金兑换" -> {}

                                    "设置" -> {
                                        findNavController().navigate(R.id.action_mine_to_setting_graph)
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
