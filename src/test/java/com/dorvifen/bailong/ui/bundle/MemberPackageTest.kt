package com.dorvifen.bailong.ui.bundle

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.MainActivity
import com.dorvifen.bailong.R
import com.dorvifen.bailong.utils.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wang.switchy.hin2n.service.N2NService
import java.time.Duration

/** Member packages and the cloud computer start, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class MemberPackageTest : AppTest() {

    private fun View.row(list: Int, position: Int): View = findViewById<RecyclerView>(list).row(position)

    /** Logs in and opens the member package page with these arguments; returns the page's view. */
    private fun openPackages(activity: MainActivity, args: android.os.Bundle? = null): View {
        loginSeed(activity)
        // The page is opened only once the account socket's welcome has stored an fd.
        waitUntil { activity.tokenManager.getFd() != null }
        // args reach the page as its navigation arguments, such as app_path in the first test.
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_member_package, args)
        waitUntil { activity.page() is MemberPackageFragment }
        return activity.page().requireView()
    }

    /** Selects the PERIOD purchase, connects and grants the VPN consent; returns the n2n start the page asked for. */
    private fun connect(activity: MainActivity, view: View): Intent {
        // The first row of the purchase list is the PERIOD purchase.
        view.row(R.id.recyclerView, 0).performClick()
        view.findViewById<View>(R.id.member_package_btn_confirm).performClick()
        var consent: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { consent = it } != null }
        // The consent intent's result is fed back as if the user had accepted. Only then does the
        // page ask for the n2n service.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null)
        var start: Intent? = null
        waitUntil { shadowOf(app).nextStartedService?.also { start = it } != null }
        assertEquals(N2NService::class.java.name, start!!.component!!.className)
        return start!!
    }

    /** Under Robolectric startService is only recorded: run the n2n stand-in on that intent. */
    private fun startVpn(start: Intent): N2NService =
        Robolectric.buildService(N2NService::class.java, start).create().startCommand(0, 1).get()

    @Test
    fun connectStartsTheMachineAndTheVpnAndOpensTheStreamOnTheAck() {
        val activity = launchMain().activity()
        val view = openPackages(activity, bundleOf("app_path" to "C:\\Games\\hades.exe"))
        val start = connect(activity, view)
        val setting = start.getBundleExtra("Setting")!!.getParcelable<wang.switchy.hin2n.model.N2NSettingInfo>("n2nSettingInfo")!!
        assertTrue(setting.superNode.startsWith("127.0.0.1:"))

        startVpn(start)
        waitUntil { view.text(R.id.vpn_status_text) == "VPN 已连接" }
        val log = view.findViewById<RecyclerView>(R.id.scroll_log_action)
        waitUntil { (log.adapter?.itemCount ?: 0) > 0 }

        // the stand-in's cross/stream_cfg_ack reports the app start, and 2 s later the stream view opens
        waitUntil { server.appStartups().any { it.startsWith("C:\\Games\\hades.exe|") } }
        // This advances the main looper's clock by 2 s, which covers the delay before the stream
        // view opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val stream = shadowOf(activity).nextStartedActivity
        assertEquals("com.limelight.SinglePcView", stream.component!!.className)
        // The stream view must receive the page's virtual IP.
        assertEquals((activity.page() as MemberPackageFragment).computingVIp, stream.getStringExtra("computingVIp"))

        // "停止" stops the VPN
        view.findViewById<View>(R.id.member_package_btn_stop).performClick()
        waitUntil { view.text(R.id.vpn_status_text) == "VPN 已断开" }
    }

    @Test
    fun theConfirmButtonOfAConnectedVpnStopsIt() {
        val activity = launchMain().activity()
        val view = openPackages(activity)
        startVpn(connect(activity, view))
        waitUntil { view.text(R.id.vpn_status_text) == "VPN 已连接" }
        // While the VPN is connected, the confirm button shows the stop label.
        assertEquals("停止使用", view.text(R.id.member_package_btn_confirm))

        view.findViewById<View>(R.id.member_package_btn_confirm).performClick()
        waitUntil { view.text(R.id.vpn_status_text) == "VPN 已断开" }
        assertEquals("连接使用", view.text(R.id.member_package_btn_confirm))
        // The start captured in connect was already taken, so null here means stopping started no
        // further service.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun withoutTheAckTheConnectTimesOutAndStopsTheVpn() {
        server.setStreamAck(false)
        val activity = launchMain().activity()
        val view = openPackages(activity)
        val vpn = startVpn(connect(activity, view))
        waitUntil { view.text(R.id.vpn_status_text) == "VPN 已连接" }

        // 10 s of looper time passes with no ack, which runs out the page's connect timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(ShadowToast.showedToast("连接失败，收不到网关调度消息，请检查网络"))
        assertEquals("VPN 已断开", view.text(R.id.vpn_status_text))
        // The service must have stopped itself, and no stream view may have opened.
        assertTrue(shadowOf(vpn).isStoppedBySelf)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theCentreTabOpensThePackagesWhereConnectNeedsAPlanWithTimeLeft() {
        val activity = launchMain().activity()
        loginSeed(activity)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_computer
        waitUntil { activity.page() is MemberPackageFragment }
        val view = activity.page().requireView()
        val confirm = view.findViewById<View>(R.id.member_package_btn_confirm)

        confirm.performClick()
        // Pressing confirm with no purchase selected only shows a toast.
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast())

        // the seed member's used-up DEMAND purchase (高配计时, 300 of 300 minutes)
        var position = 0
        // Rows of the second list are clicked in order until the used-up purchase is selected. If
        // none matches, row() times out and the test fails.
        while (view.text(R.id.tv_package_name) != "高配计时") view.row(R.id.recyclerView2, position++).performClick()
        confirm.performClick()
        assertEquals("套餐时间已用完", ShadowToast.getTextOfLatestToast())
        // The looper runs so that any start posted by the click would be recorded before the
        // check.
        idle()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun theShutDownCommandEndsTheStartedMachine() {
        val activity = launchMain().activity()
        connect(activity, openPackages(activity))
        // The connect flow stores the started machine's action id. The default 0 is returned if it
        // never stored one.
        val actionId = SPUtils.getInt(app, "action_id", 0)
        waitUntil { server.machineRunning(actionId.toLong()) }

        val intent = Intent(app, MainActivity::class.java)
            .putExtra("fragment", "member_package").putExtra("command", "shut_down")
        // This scenario is not in AppTest's list, so use closes it.
        ActivityScenario.launch<MainActivity>(intent).use {
            waitUntil { !server.machineRunning(actionId.toLong()) }
        }
        assertFalse(server.machineRunning(actionId.toLong()))
    }
}
