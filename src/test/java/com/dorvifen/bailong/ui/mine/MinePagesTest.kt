/*
 * Walks the Mine tab's pages from MainActivity: profile, password change, real-name check, daily
 * sign-in through a WebView bridge, the account assistant, static pages, wallet counts and code
 * entry. It also covers the redirect to login when logged out. Each test first sets the lateinit
 * activity that the helpers read, mostly through mineLoggedIn. openMenu scrolls the Mine list to a
 * labelled cell and taps it, and type fills the current page's text fields in order. Server state
 * outlasts each test, so the test that changes the seed member's password restores it afterwards.
 */
package com.dorvifen.bailong.ui.mine

import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.MainActivity
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.repository.MineRepository
import com.dorvifen.bailong.ui.webview.NativeBridge
import com.dorvifen.bailong.ui.webview.WebViewFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Mine tab's pages, reached from MainActivity against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class MinePagesTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by mineLoggedIn or directly in a test. Any helper used before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /**
     * Polls because toasts that follow network answers arrive later.
     */
    private fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Logs the seed member in and opens the Mine tab. */
    private fun mineLoggedIn() {
        activity = launchMain().activity()
        loginSeed(activity)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        // The username appears once the member's info loads. The 20-second limit covers both login
        // and the Mine page's load.
        compose.waitForText(server.seedUsername(), 20_000)
    }

    /** Scrolls the Mine list to a menu cell and taps it. */
    private fun openMenu(label: String) {
        waitUntil { activity.page() is MineFragment }
        // The scrollable list must exist before performScrollToNode runs, because the call fails
        // when no node matches.
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(label))
        compose.onNodeWithText(label).performClick()
    }

    /**
     * Each field is cleared first so that new text replaces, rather than adds to, earlier input.
     * Values go to the first fields in order, so passing fewer values leaves the later fields as
     * they were, as the retry with only the old password does.
     */
    private fun type(vararg values: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        values.forEachIndexed { i, v ->
            fields[i].performTextClearance()
            fields[i].performTextInput(v)
        }
    }

    @Test
    fun profileShowsTheStandInUser() {
        mineLoggedIn()
        compose.onNodeWithText(server.seedUsername()).performClick()
        compose.waitForText("百龙玩家")
        assertEquals(R.id.navigation_profile, activity.destination())
        compose.onNodeWithText("修改密码").assertExists()
    }

    @Test
    fun passwordChangeSucceedsAndAWrongOldPasswordIsRefused() {
        mineLoggedIn()
        compose.onNodeWithText(server.seedUsername()).performClick()
        compose.waitForText("修改密码")
        compose.onNodeWithText("修改密码").performClick()
        compose.waitForText("确认")

        // The values go to the old, new and confirm fields, in that order.
        type("wrong-old1", "newpass9!", "newpass9!")
        compose.onNodeWithText("确认").performClick()
        waitForToast("原密码错误")
        // A refused change leaves the stored password as it was and keeps the page open.
        assertEquals(server.seedPassword(), server.memberPassword(server.seedUsername()))
        assertEquals(R.id.navigation_edit_user_password, activity.destination())

        // Only the old-password field is retyped; the two new values stay in place.
        type(server.seedPassword())
        compose.onNodeWithText("确认").performClick()
        // try/finally restores the password even when an assertion in between fails.
        try {
            waitForToast("密码修改成功")
            assertEquals("newpass9!", server.memberPassword(server.seedUsername()))
            waitUntil { activity.destination() == R.id.navigation_profile }
        } finally {
            // the stand-in lives as long as the test JVM: give the seed member its password back
            runBlocking {
                // Builds a repository from the activity's own services, which still hold the
                // logged-in session, and changes the password from the new value back to the seed
                // one.
                MineRepository(activity.apiService, activity.tokenManager, activity.webSocketService)
                    .editUserPassword("newpass9!", server.seedPassword())
            }
        }
    }

    @Test
    fun realNameRejectsABadIdAndStoresAGoodOne() {
        mineLoggedIn()
        openMenu("实名认证")
        compose.waitForText("提交")
        compose.onNodeWithText("提交").performClick()
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast())
        // An 18-digit number that the page's ID check rejects. The accepted number that follows
        // differs only in its last character.
        type("张三", "110105194912310021")
        compose.onNodeWithText("提交").performClick()
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast())

        type("张三", "11010519491231002X")
        compose.onNodeWithText("提交").performClick()
        // Success returns to Mine. The server's profile for the member then holds both submitted
        // values.
        waitUntil { activity.destination() == R.id.navigation_mine }
        val stored = server.memberProfile(server.seedUsername())
        assertEquals("张三", stored["realname"])
        assertEquals("11010519491231002X", stored["idcard"])
    }

    @Test
    fun dailySignInOnceSucceedsAndTwiceIsRefused() {
        mineLoggedIn()
        openMenu("邀请领云币")
        waitUntil { activity.page() is WebViewFragment }
        val webView = activity.page().requireView().findViewById<WebView>(R.id.webview)
        // The invite page is a local asset loaded into the WebView.
        assertEquals("file:///android_asset/invite_friends.html", shadowOf(webView).lastLoadedUrl)
        // This is the object the page registered under "NativeBridge". Calling it directly plays
        // the page's part.
        val bridge = shadowOf(webView).getJavascriptInterface("NativeBridge") as NativeBridge

        // The argument comes back as the first argument of onSignInResp, which tells the two
        // calls' replies apart.
        bridge.handleSignIn("7")
        waitUntil { shadowOf(webView).lastEvaluatedJavascript?.startsWith("onSignInResp(7, ") == true }
        assertEquals("签到成功", dialogMessage())
        assertTrue(shadowOf(webView).lastEvaluatedJavascript!!.contains("pointsAwarded"))

        bridge.handleSignIn("day")
        // The refused call's script passes the id as a quoted string and "null" as its data.
        waitUntil { shadowOf(webView).lastEvaluatedJavascript == "onSignInResp(\"day\", \"null\");" }
        assertEquals("已签到过了", dialogMessage())
        // The server counts one sign-in, so the refused call stored nothing.
        assertEquals(1, server.signInCount(server.seedUsername()))
    }

    private fun dialogMessage(): String {
        // Runs pending tasks so that the dialog is shown before it is read.
        idle()
        // android.R.id.message is the message view of a platform alert dialog.
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun accountAssistantAddSelectDeleteSurviveANewFragment() {
        mineLoggedIn()
        openMenu("账号助手")
        // Each pass opens the add form, enters a name and password, and waits for the name to be
        // listed.
        for (name in listOf("steam_one", "steam_two")) {
            compose.waitForText("添加账号")
            compose.onNodeWithText("添加账号").performClick()
            compose.waitForText("请输入账号")
            type(name, "pw-$name")
            compose.onNodeWithText("确定").performClick()
            compose.waitForText(name)
        }
        // steam_one is selected before the other account is deleted.
        compose.onNodeWithText("steam_one").performClick()
        compose.onAllNodesWithText("删除")[0].performClick()   // newest first: steam_two
        compose.waitForText("确定要删除吗？")
        compose.onNodeWithText("确定").performClick()
        // The deletion is asynchronous, so the test waits for the name to leave the screen.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("steam_two")).fetchSemanticsNodes().isEmpty() }

        // a new fragment reads the store again
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigateUp()
        openMenu("账号助手")
        waitUntil { activity.page() is AccountHelpFragment }
        val accounts = (activity.page() as AccountHelpFragment).accounts
        assertEquals(listOf("steam_one"), accounts.map { it.userName })
        // steam_one stays selected and keeps its password after the other account is gone.
        assertTrue(accounts[0].isSelected)
        assertEquals("pw-steam_one", accounts[0].password)
        assertFalse(accounts.any { it.userName == "steam_two" })
    }

    @Test
    fun staticPagesOpenFromTheirCells() {
        mineLoggedIn()
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        compose.onNodeWithText("云币").performClick()
        // The coin page is reached from the header's cell rather than the menu list.
        compose.waitForText("60 云币")
        nav.navigateUp()
        // Each pair is a cell label and a text its page shows once open. navigateUp returns to
        // Mine before the next cell is opened.
        for ((cell, shown) in listOf("账单明细" to "暂无订单数据", "问题反馈" to "问题描述", "联系客服" to "在线客服")) {
            openMenu(cell)
            compose.waitForText(shown)
            nav.navigateUp()
        }
        openMenu("设置")
        compose.waitForText("关于云电脑")
        compose.onNodeWithText("关于云电脑").performClick()
        compose.waitForText("当前版本")
        assertEquals(R.id.navigation_about, activity.destination())
    }

    // ---- rules the pages rest on

    @Test
    fun loggedOutMineOffersLoginAndSendsMenuTapsThere() {
        // No loginSeed here, so the Mine page shows its logged-out state.
        activity = launchMain().activity()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        compose.waitForText("点击登录")
        // A menu tap while logged out must lead to login instead of the menu's own page.
        openMenu("账单明细")
        waitUntil { activity.destination() == R.id.navigation_login }
    }

    @Test
    fun walletCountsTheMembersPurchasesByPlanType() {
        mineLoggedIn()
        // the seed member holds one PERIOD and two DEMAND purchases
        compose.waitUntil(10_000) {
            // Each condition asks for a node that holds both the label and its count.
            compose.onAllNodes(hasText("计时卡") and hasText("2")).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodes(hasText("周期卡") and hasText("1")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun passwordPageSendsNothingWhenTheNewPasswordsDiffer() {
        mineLoggedIn()
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_edit_user_password)
        compose.waitForText("确认")
        // The old password is correct but the new ones differ, so the page stops before any
        // request and the stored password is unchanged.
        type(server.seedPassword(), "newpass9!", "newpass8!")
        compose.onNodeWithText("确认").performClick()
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast())
        assertEquals(server.seedPassword(), server.memberPassword(server.seedUsername()))
    }

    @Test
    fun referralAndRedeemCodesMustBeEntered() {
        mineLoggedIn()
        openMenu("推荐码")
        compose.waitForText("取消")
        compose.onNodeWithText("确定").performClick()
        assertEquals("请输入推荐码", ShadowToast.getTextOfLatestToast())
        type("BL2024")
        compose.onNodeWithText("确定").performClick()
        // A non-empty code is accepted, and the dialog then closes.
        assertEquals("推荐码已应用", ShadowToast.getTextOfLatestToast())
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("取消")).fetchSemanticsNodes().isEmpty() }

        openMenu("兑换码")
        compose.waitForText("确认")
        compose.onNodeWithText("确认").performClick()
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        // An empty redeem code keeps the page open.
        assertEquals(R.id.navigation_convert, activity.destination())
    }
}
