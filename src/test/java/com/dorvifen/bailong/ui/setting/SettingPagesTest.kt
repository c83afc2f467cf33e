/*
 * Drives the settings page of the main activity through its three account actions: logout, account
 * deletion and opening the user agreement. Each test launches MainActivity and logs in through a
 * callback. It then switches the bottom navigation to the mine tab and taps the settings row, and
 * works the Compose page by its visible text. Results are read from the nav destination, the
 * latest toast, the token manager and the server's records. Every check therefore waits for the
 * navigation to settle first.
 */
package com.dorvifen.bailong.ui.setting

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.MainActivity
import com.dorvifen.bailong.R
import com.dorvifen.bailong.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Settings reached from the Mine tab: logout, account deletion, the agreement page. */
@RunWith(AndroidJUnit4::class)
class SettingPagesTest : AppTest() {

    /**
     * An empty rule, because the Compose content lives in the activity that launchMain starts; the
     * rule only finds and drives nodes and sets no content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by openSettings, which every test calls before reading it.
     */
    private lateinit var activity: MainActivity

    /** Scrolls the page's list to [label] and taps it. */
    private fun tap(label: String) {
        // Waits until some scrollable node exists, that is until the settings list has composed.
        // performScrollToNode on a page not yet drawn would fail, and rows below the fold are not
        // composed until scrolled to, so scrolling comes before onNodeWithText.
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(label))
        compose.onNodeWithText(label).performClick()
    }

    /**
     * Order matters: login runs after launch and before the tab switch. Each waitUntil keeps the
     * next step from acting while the previous destination is still current.
     */
    private fun openSettings(login: (MainActivity) -> Unit) {
        activity = launchMain().activity()
        login(activity)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        waitUntil { activity.destination() == R.id.navigation_mine }
        tap("设置")
        waitUntil { activity.destination() == R.id.navigation_setting }
    }

    /**
     * Depth-first search for the first view of the given type. It checks the view itself before
     * its children, takes children in index order, and returns null when nothing matches. It is
     * used to reach the menu's ListView by type rather than by id.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun logoutClearsTheSession() {
        openSettings { loginSeed(it) }
        // The token is captured before logout so the server can be asked afterwards whether it
        // still treats it as live; the !! fails the test early if login left no token.
        val token = activity.tokenManager.getToken()!!
        tap("退出登录")

        // the DialogX bottom menu: row 0 is the question, row 1 "确定"
        lateinit var menu: ListView
        // Polls the decor view until a ListView with exactly two rows is present. The also keeps
        // that list, so the touch below reaches the same instance.
        waitUntil { activity.window.decorView.find(ListView::class.java)?.also { menu = it }?.childCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // let the menu slide in before the tap
        // The tap is a DOWN then UP pair at the centre of row 1, in list coordinates: x is half
        // the row width, and y is the row's top plus half its height.
        val row = menu.getChildAt(1)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.width / 2f, row.top + row.height / 2f, 0))
        }

        // the page waits 800 ms after the toast before it navigates
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.destination() == R.id.navigation_login }
        assertEquals("您已成功退出登录", ShadowToast.getTextOfLatestToast())
        assertNull(activity.tokenManager.getToken())
        assertNull(activity.tokenManager.getUserInfo())
        assertNull(activity.tokenManager.getWsUrl())
        // Logout must also end the token on the server, not just clear it on the device.
        assertFalse(server.isTokenLive(token))
    }

    @Test
    fun deleteAccountEndsOnLoginAndTheMemberIsGone() {
        val phone = "13900001111"
        openSettings {
            val repository = loginRepository(it)
            // runBlocking because the repository calls are suspend functions. check fails the test
            // if the SMS request or the login returns false, and the code read back is the one the
            // server issued for this phone.
            runBlocking {
                check(repository.getSmsCode(phone))
                check(repository.loginSms(phone, server.lastSmsCode(phone)))
            }
        }
        // This guards the final assertFalse: the member has to exist before deletion for its
        // absence afterwards to mean anything.
        assertTrue(server.hasMember(phone))
        tap("注销账号")
        // Deletion takes two confirmations, a button on the page and then a dialog. Each
        // waitForText keeps the click off a node that is not yet composed.
        compose.waitForText("确定注销")
        compose.onNodeWithText("确定注销").performClick()
        compose.waitForText("确定要注销当前账号吗？")
        compose.onNodeWithText("确定").performClick()

        waitUntil { activity.destination() == R.id.navigation_login }
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertFalse(server.hasMember(phone))
        assertNull(activity.tokenManager.getToken())
    }

    @Test
    fun agreementRowOpensItsPageInTheWebView() {
        openSettings { loginSeed(it) }
        tap("用户协议")
        // The row starts WebViewActivity rather than showing a page itself, so the test takes the
        // recorded intent and builds that activity from it.
        val intent = shadowOf(activity).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Lets work posted to the main looper run before the toolbar and the web view are read.
        idle()
        assertEquals("用户协议", page.findViewById<Toolbar>(R.id.toolbar).title)
        // Reads the last URL handed to the WebView's shadow, so no network load is involved.
        assertEquals("https://portal.example/user-agreement", shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
