/*
 * Covers password login, SMS-code login and registration by phone, through MainActivity's
 * navigation and the Compose pages. The server supplies the seed credentials and records the SMS
 * codes it sends. Fields are addressed by their order among nodes with a set-text action, and
 * buttons by label plus a click action. Network replies arrive on the main looper while Compose
 * effects run on frames, so waitFor idles the looper inside each Compose wait. toastOf resets
 * ShadowToast first, so only the toast from its own tap counts.
 */
package com.dorvifen.bailong.ui.login

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.MainActivity
import com.dorvifen.bailong.R
import com.dorvifen.bailong.ui.register.RegisterFragment
import com.dorvifen.bailong.ui.widget.VerifyCodeEditText
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Accounts: password and SMS login, registration with an SMS code, from MainActivity against the stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp") // a tall phone: the pages' buttons lie below Robolectric's default 470dp
class AccountsTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun MainActivity.nav() = findNavController(R.id.nav_host_fragment_activity_main)

    /**
     * Compares the nav controller's current destination id with the given one.
     */
    private fun MainActivity.at(destination: Int) = destination() == destination


    private fun openLogin(): MainActivity {
        val activity = launchMain().activity()
        activity.nav().navigate(R.id.navigation_login)
        // The SMS-login link being shown marks the login page as composed.
        compose.waitUntil(10_000) { compose.shows("使用短信验证码登录") }
        return activity
    }

    /**
     * Index follows the order the nodes are found. On the login page, 0 is the username or phone
     * field and 1 is the password or code field.
     */
    private fun field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction())[index]

    /**
     * Requiring a click action skips plain text with the same label, such as a page title.
     */
    private fun tap(label: String) = compose.onNode(hasText(label) and hasClickAction()).performClick()

    /** Taps [label] and returns the toast it shows. */
    private fun toastOf(label: String): String? {
        // Without the reset, a toast from an earlier step would be returned when the tap shows
        // none.
        ShadowToast.reset()
        tap(label)
        compose.waitForIdle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** Runs the main looper (network answers) and the pages' frames (the effects that act on them). */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) { idle(); condition() }

    private fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun passwordLoginSavesTheSessionAndGoesBack() {
        val activity = openLogin()
        // performTextReplacement replaces whatever text the field already holds.
        field(0).performTextReplacement(server.seedUsername())
        field(1).performTextReplacement(server.seedPassword())
        tap("登录")
        waitFor { activity.at(R.id.navigation_home) }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // The token kept by tokenManager must be one the server still accepts.
        assertTrue(server.isTokenLive(activity.tokenManager.getToken()))
        assertEquals(server.seedUsername(), activity.tokenManager.getUserInfo()?.username)
        // The WebSocket address saved at login points at the local test server.
        assertTrue(activity.tokenManager.getWsUrl()!!.startsWith("ws://127.0.0.1"))
    }

    @Test
    fun wrongPasswordTellsTheUserAndStaysLoggedOut() {
        val activity = openLogin()
        field(0).performTextReplacement(server.seedUsername())
        field(1).performTextReplacement("wrong1!")
        tap("登录")
        // A refused login only toasts. The page stays on login and no token is stored.
        waitForToast("登录失败")
        assertTrue(activity.at(R.id.navigation_login))
        assertFalse(activity.tokenManager.isLoggedIn())
    }

    @Test
    fun passwordFieldChecksStopBeforeTheRequest() {
        val activity = openLogin()
        // The checks run in this order: username empty, username format, password empty, password
        // format. Fixing each one in turn reveals the next, and none of them sends a request.
        assertEquals("用户名不能为空", toastOf("登录"))
        field(0).performTextReplacement("ab")
        assertEquals("用户名只能是英文、数字、下划线，长度3~15", toastOf("登录"))
        field(0).performTextReplacement(server.seedUsername())
        assertEquals("密码不能为空", toastOf("登录"))
        // abc1234 has letters and digits but no special character, so it fails the password rule.
        field(1).performTextReplacement("abc1234")
        assertEquals("密码必须包含英文、数字和特殊字符，长度6~20", toastOf("登录"))
        assertFalse(activity.tokenManager.isLoggedIn())
    }

    @Test
    fun smsLoginWithTheCodeTheStandInSent() {
        val activity = openLogin()
        tap("使用短信验证码登录")
        compose.waitUntil(10_000) { compose.shows("获取验证码") }
        val phone = server.seedPhone()
        field(0).performTextReplacement(phone)
        // The outbox size before the request lets the test prove that exactly one SMS was sent.
        val sent = server.smsOutbox().size
        tap("获取验证码")
        waitForToast("验证码已发送到您的手机")
        assertEquals(sent + 1, server.smsOutbox().size)
        // The button label disappears while the resend countdown runs.
        assertFalse(compose.shows("获取验证码"))
        // The code is read from the server's record for this phone.
        field(1).performTextReplacement(server.lastSmsCode(phone))
        tap("登录")
        waitFor { activity.at(R.id.navigation_home) }
        assertEquals(server.seedUsername(), activity.tokenManager.getUserInfo()?.username)
    }

    @Test
    fun smsFieldChecksAndARefusedCodeRequest() {
        val activity = openLogin()
        tap("使用短信验证码登录")
        compose.waitUntil(10_000) { compose.shows("获取验证码") }
        // a blank number is refused by the server: no countdown
        tap("获取验证码")
        waitForToast("获取验证码失败")
        // The label still showing means no countdown started after the refusal.
        assertTrue(compose.shows("获取验证码"))
        assertEquals("手机号不能为空", toastOf("登录"))
        field(0).performTextReplacement("abc")
        assertEquals("无效的手机号", toastOf("登录"))
        field(0).performTextReplacement(server.seedPhone())
        assertEquals("验证码不能为空", toastOf("登录"))
        field(1).performTextReplacement("12345")
        // A made-up code passes the format checks but is refused as wrong.
        assertEquals("短信验证码错误", toastOf("登录"))
        assertFalse(activity.tokenManager.isLoggedIn())

        // the next request shows only its own answer, once: not the refusal before it
        ShadowToast.reset()
        tap("获取验证码")
        waitForToast("验证码已发送到您的手机")
        // shownToastCount counts the toasts since the reset, so 1 means the earlier refusal was
        // not shown again.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun registrationOfANewPhoneEndsLoggedInOnHome() {
        val activity = openLogin()
        tap("注册")
        compose.waitUntil(10_000) { compose.shows("创建你的个人账号 ") }
        // A fresh number, later checked with hasMember to prove that registration created the
        // member.
        val phone = "13700001111"
        field(0).performTextReplacement(phone)
        // onNode requires a single match, so the agreement toggle is the only toggleable node on
        // the page.
        compose.onNode(isToggleable()).performClick()
        tap("下一步")
        waitFor { activity.at(R.id.navigation_smscode) }
        val code = server.lastSmsCode(phone)
        // The code entry is a View widget, so it is filled with setText rather than a Compose text
        // action.
        activity.findViewById<VerifyCodeEditText>(R.id.edit_text_view).setText(code)
        // Waits for an enabled node with this label, because the button is disabled until the code
        // entry is taken in.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("下一步") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        tap("下一步")
        waitFor { activity.at(R.id.navigation_home) }
        assertTrue(server.hasMember(phone))
        assertTrue(server.isTokenLive(activity.tokenManager.getToken()))
    }

    @Test
    fun registrationNeedsTheAgreementAValidPhoneAndASentCode() {
        val activity = openLogin()
        tap("注册")
        compose.waitUntil(10_000) { compose.shows("创建你的个人账号 ") }
        // With the agreement not yet ticked, the next button is disabled.
        compose.onNodeWithText("下一步").assertIsNotEnabled()
        compose.onNode(isToggleable()).performClick()
        field(0).performTextReplacement("12345")
        // A five-digit number fails the page's phone check before any request is sent.
        assertEquals("手机号码输入错误", toastOf("下一步"))

        // a code request the server refuses does not move on to the code page
        val register = activity.page() as RegisterFragment
        // Calls the view model directly with an empty number, going past the page's own check, so
        // that the server's refusal is what is tested.
        runBlocking { register.viewModel.sendSmsCode("") }
        // The send runs in viewModelScope, so no child jobs left means the request has finished.
        waitFor { register.viewModel.viewModelScope.coroutineContext.job.children.none() }
        // smsSendState stays false after a refusal, and the page does not move on.
        assertFalse(register.viewModel.smsSendState.value)
        assertTrue(activity.at(R.id.navigation_register))
    }
}
