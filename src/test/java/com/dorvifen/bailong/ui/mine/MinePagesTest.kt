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
import androidx.fragment.app.Fragment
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

    private lateinit var activity: MainActivity

    private fun destination() = activity.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id

    private fun current(): Fragment = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment!!

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Logs the seed member in and opens the Mine tab. */
    private fun mineLoggedIn() {
        activity = launchMain().activity()
        loginSeed(activity)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        waitForText(server.seedUsername())
    }

    /** Scrolls the Mine list to a menu cell and taps it. */
    private fun openMenu(label: String) {
        waitUntil { current() is MineFragment }
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(label))
        compose.onNodeWithText(label).performClick()
    }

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
        waitForText("百龙玩家")
        assertEquals(R.id.navigation_profile, destination())
        compose.onNodeWithText("修改密码").assertExists()
    }

    @Test
    fun passwordChangeSucceedsAndAWrongOldPasswordIsRefused() {
        mineLoggedIn()
        compose.onNodeWithText(server.seedUsername()).performClick()
        waitForText("修改密码")
        compose.onNodeWithText("修改密码").performClick()
        waitForText("确认")

        type("wrong-old1", "newpass9!", "newpass9!")
        compose.onNodeWithText("确认").performClick()
        waitForToast("原密码错误")
        assertEquals(server.seedPassword(), server.memberPassword(server.seedUsername()))
        assertEquals(R.id.navigation_edit_user_password, destination())

        type(server.seedPassword())
        compose.onNodeWithText("确认").performClick()
        try {
            waitForToast("密码修改成功")
            assertEquals("newpass9!", server.memberPassword(server.seedUsername()))
            waitUntil { destination() == R.id.navigation_profile }
        } finally {
            // the stand-in lives as long as the test JVM: give the seed member its password back
            runBlocking {
                MineRepository(activity.apiService, activity.tokenManager, activity.webSocketService)
                    .editUserPassword("newpass9!", server.seedPassword())
            }
        }
    }

    @Test
    fun realNameRejectsABadIdAndStoresAGoodOne() {
        mineLoggedIn()
        openMenu("实名认证")
        waitForText("提交")
        type("张三", "110105194912310021")
        compose.onNodeWithText("提交").performClick()
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast())

        type("张三", "11010519491231002X")
        compose.onNodeWithText("提交").performClick()
        waitUntil { destination() == R.id.navigation_mine }
        val stored = server.memberProfile(server.seedUsername())
        assertEquals("张三", stored["realname"])
        assertEquals("11010519491231002X", stored["idcard"])
    }

    @Test
    fun dailySignInOnceSucceedsAndTwiceIsRefused() {
        mineLoggedIn()
        openMenu("邀请领云币")
        waitUntil { current() is WebViewFragment }
        val webView = current().requireView().findViewById<WebView>(R.id.webview)
        assertEquals("file:///android_asset/invite_friends.html", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("NativeBridge") as NativeBridge

        bridge.handleSignIn("7")
        waitUntil { shadowOf(webView).lastEvaluatedJavascript?.startsWith("onSignInResp(7, ") == true }
        assertEquals("签到成功", dialogMessage())
        assertTrue(shadowOf(webView).lastEvaluatedJavascript!!.contains("pointsAwarded"))

        bridge.handleSignIn("day")
        waitUntil { shadowOf(webView).lastEvaluatedJavascript == "onSignInResp(\"day\", \"null\");" }
        assertEquals("已签到过了", dialogMessage())
        assertEquals(1, server.signInCount(server.seedUsername()))
    }

    private fun dialogMessage(): String {
        idle()
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun accountAssistantAddSelectDeleteSurviveANewFragment() {
        mineLoggedIn()
        openMenu("账号助手")
        for (name in listOf("steam_one", "steam_two")) {
            waitForText("添加账号")
            compose.onNodeWithText("添加账号").performClick()
            waitForText("请输入账号")
            type(name, "pw-$name")
            compose.onNodeWithText("确定").performClick()
            waitForText(name)
        }
        compose.onNodeWithText("steam_one").performClick()
        compose.onAllNodesWithText("删除")[0].performClick()   // newest first: steam_two
        waitForText("确定要删除吗？")
        compose.onNodeWithText("确定").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("steam_two")).fetchSemanticsNodes().isEmpty() }

        // a new fragment reads the store again
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigateUp()
        openMenu("账号助手")
        waitUntil { current() is AccountHelpFragment }
        val accounts = (current() as AccountHelpFragment).accounts
        assertEquals(listOf("steam_one"), accounts.map { it.userName })
        assertTrue(accounts[0].isSelected)
        assertEquals("pw-steam_one", accounts[0].password)
        assertFalse(accounts.any { it.userName == "steam_two" })
    }
}
