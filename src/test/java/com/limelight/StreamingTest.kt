/*
 * Tests the path from the app to a running stream against a local host. It covers the
 * member-package connect that starts the VPN service, SinglePcView's pairing and its start of
 * Game, the hang-up panel, stream settings, and resume after the background. Each test points the
 * app at the host through system properties, set before and cleared after it, and hands
 * Robolectric the computer manager's binder. The helpers chain: connectFromPackages yields the VPN
 * start, streamFromPackages runs that service and opens SinglePcView, streamOf waits for its Game
 * intent, and connected opens Game and waits for the connected text.
 */
package com.limelight

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.preference.ListPreference
import android.preference.PreferenceFragment
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.MainActivity
import com.dorvifen.bailong.R
import com.dorvifen.bailong.ui.bundle.MemberPackageFragment
import com.dorvifen.bailong.utils.SPUtils
import com.google.gson.JsonParser
import com.limelight.computers.ComputerManagerService
import com.limelight.preferences.StreamSettings
import java.net.ServerSocket
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wang.switchy.hin2n.service.N2NService

/** Cloud-PC streaming: connect (pair with the pushed PIN, start Desktop), settings, hang-up start, resume. */
@RunWith(AndroidJUnit4::class)
class StreamingTest : StreamTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun pointTheAppAtTheHost() {
        // The host address and both ports go in as system properties; single tests change them to
        // steer one connect.
        System.setProperty("stream.host", "127.0.0.1")
        System.setProperty("stream.http.port", host.httpPort().toString())
        System.setProperty("stream.pin.port", host.pinPort().toString())
        // Robolectric creates no bound service by itself: hand it the computer manager's binder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ComputerManagerService::class.java),
            Robolectric.setupService(ComputerManagerService::class.java).onBind(null))
        // process-wide state: the last stream of the previous test
        LastStreamContext.clear()
    }

    @After
    fun forgetTheHost() {
        listOf("stream.host", "stream.http.port", "stream.pin.port").forEach { System.clearProperty(it) }
    }

    /**
     * The extra is added only when given, so pcView() covers the path with no computingVIp, while
     * an empty string is still put.
     */
    private fun pcView(extra: String? = null): SinglePcView =
        open(SinglePcView::class.java, Intent(app, SinglePcView::class.java).apply { extra?.let { putExtra("computingVIp", it) } })

    /**
     * Polls until the activity has recorded a started intent. Taking it removes it from the
     * shadow's queue, so the next call sees only later starts.
     */
    private fun started(from: Activity): Intent {
        var next: Intent? = null
        pump { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The stream screen SinglePcView opens once pairing is through. */
    private fun streamOf(pcView: Activity): Intent =
        started(pcView).also { assertEquals(Game::class.java.name, it.component!!.className) }

    private fun connected(gameIntent: Intent): Game = open(Game::class.java, gameIntent).also { game ->
        pump { game.findViewById<TextView>(R.id.notificationOverlay).text == "已连接" }
    }

    /**
     * Navigates in the main nav graph and returns the view of the page then shown; idle lets the
     * fragment transaction finish first.
     */
    private fun MainActivity.navigate(destination: Int): View {
        findNavController(R.id.nav_host_fragment_activity_main).navigate(destination)
        idle()
        return page().requireView()
    }

    /** "连接使用" on the member-package page with the PERIOD plan, VPN consent given; returns the VPN start. */
    private fun connectFromPackages(main: MainActivity): Intent {
        val page = main.navigate(R.id.navigation_member_package)
        val plans = page.findViewById<RecyclerView>(R.id.recyclerView)
        plans.row(0).performClick()
        page.findViewById<View>(R.id.member_package_btn_confirm).performClick()
        // Answering the started activity with RESULT_OK lets the connect go on, and the service
        // start that follows is captured.
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, null)
        var vpn: Intent? = null
        waitUntil { shadowOf(app).nextStartedService?.also { vpn = it } != null }
        return vpn!!
    }

    /** The whole connect from the app's start: packages, VPN, the stand-in's ack, then SinglePcView. */
    private fun streamFromPackages(main: MainActivity): Intent {
        loginSeed(main)
        // Waits until login has left an fd value in the token manager before connecting.
        waitUntil { main.tokenManager.getFd() != null }
        // The service is created and started by hand with the captured intent, because Robolectric
        // only records the start.
        Robolectric.buildService(N2NService::class.java, connectFromPackages(main)).create().startCommand(0, 1)
        val pcView = started(main)
        assertEquals(SinglePcView::class.java.name, pcView.component!!.className)
        // The address the service passes on to SinglePcView.
        assertEquals("127.0.0.1", pcView.getStringExtra("computingVIp"))
        return streamOf(open(SinglePcView::class.java, pcView))
    }

    @Test
    fun connectPairsWithThePushedPinAndOpensTheStream() {
        val game = streamFromPackages(launchMain().activity())
        val client = game.getStringExtra(Game.EXTRA_UNIQUEID)
        // Exactly one PIN reached the host, and it paired this game's client id.
        assertEquals(1, host.pins().size)
        assertTrue(host.isPaired(client))
        assertTrue(ShadowToast.showedToast("云电脑已准备就绪"))
        connected(game)
        // The launch is recorded as the client id followed by the app id.
        assertEquals(listOf("$client 881448767"), host.launches())
    }

    @Test
    fun theHangupPanelsReconnectOpensTheStreamAtTheSettingsAddress() {
        val scenario = launchMain()
        val main = scenario.activity()
        loginSeed(main)
        // Seeds a hang-up on the server and the local suspend flag, then steps the lifecycle to
        // STARTED and RESUMED so the resume path runs with both already set.
        server.seedHangup(server.seedUsername())
        SPUtils.putString(app, "is_suspend", "true")
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        waitUntil { main.findViewById<View>(R.id.floatComponent).visibility == View.VISIBLE }

        main.findViewById<View>(R.id.btn_reconnect).performClick()
        var vpn: Intent? = null
        pump { shadowOf(app).nextStartedService?.also { vpn = it } != null }
        Robolectric.buildService(N2NService::class.java, vpn).create().startCommand(0, 1)
        val pcView = started(main)
        assertEquals(SinglePcView::class.java.name, pcView.component!!.className)
        // Reconnect starts SinglePcView without a computingVIp extra, so the host comes from the
        // stream.host property, as EXTRA_HOST then shows.
        assertNull(pcView.getStringExtra("computingVIp"))
        assertEquals("127.0.0.1", streamOf(open(SinglePcView::class.java, pcView)).getStringExtra(Game.EXTRA_HOST))
    }

    @Test
    fun aPinThatNeverArrivesAndAWrongPinAreReported() {
        // A 1 s pair timeout keeps the failing case short.
        host.setPairTimeoutMillis(1000)
        // The port of a socket that is closed straight away, so nothing listens there and no PIN
        // can arrive.
        System.setProperty("stream.pin.port", ServerSocket(0).use { it.localPort }.toString())
        val failed = pcView("127.0.0.1")
        // Waits for the general failure toast, then checks that the specific reason was shown as
        // well.
        pump { ShadowToast.showedToast("配对失败，请重试") }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.pair_fail)))

        ShadowToast.reset()
        System.setProperty("stream.pin.port", host.pinPort().toString())
        val wrong = pcView("127.0.0.1")
        // Waits until the host is pairing before pushing a wrong PIN, so that PIN meets this
        // attempt.
        pump { host.isPairing() }
        URL("http://127.0.0.1:${host.pinPort()}/api/pin/00000").readText()
        pump { ShadowToast.showedToast("配对失败，请重试") }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.pair_incorrect_pin)))

        // Neither attempt paired a client or started the stream.
        assertEquals(0, host.pairedCount())
        assertNull(shadowOf(failed).nextStartedActivity)
        assertNull(shadowOf(wrong).nextStartedActivity)
    }

    @Test
    fun theComputingVIpExtraGoesBeforeTheSettingAndAnEmptyOneFallsBackToIt() {
        // An unresolvable setting shows that the extra is used ahead of it.
        System.setProperty("stream.host", "no such host")
        assertEquals("127.0.0.1", streamOf(pcView("127.0.0.1")).getStringExtra(Game.EXTRA_HOST))

        System.setProperty("stream.host", "127.0.0.1")
        // An empty extra counts as absent, so the setting is used.
        assertEquals("127.0.0.1", streamOf(pcView("")).getStringExtra(Game.EXTRA_HOST))
    }

    @Test
    fun streamSettingsChangeTheMoreInfoOfTheNextStartup() {
        val main = launchMain().activity()
        loginSeed(main)
        waitUntil { main.tokenManager.getFd() != null }
        main.navigate(R.id.navigation_setting)
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("连接设置"))
        compose.onNodeWithText("连接设置").performClick()
        val settingsIntent = started(main)
        assertEquals(StreamSettings::class.java.name, settingsIntent.component!!.className)

        val settings = open(StreamSettings::class.java, settingsIntent)
        // List preferences are reached through the fragment's ListView. choose finds the row by
        // identity with the preference, clicks it to open its dialog, then picks the item at the
        // value's index.
        val screen = settings.fragmentManager.findFragmentById(R.id.stream_settings) as PreferenceFragment
        val list = screen.view!!.findViewById<ListView>(android.R.id.list)
        fun choose(key: String, value: String) {
            val pref = screen.findPreference(key) as ListPreference
            val row = (0 until list.adapter.count).first { list.adapter.getItem(it) === pref }
            screen.preferenceScreen.onItemClick(list, null, row, 0)
            idle()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pref.findIndexOfValue(value))
            idle()
        }
        choose("list_resolution", "2560x1440")
        choose("list_fps", "120")
        // Destroys the settings activity and drops its controller, so it is not torn down a second
        // time after the test.
        controllers.remove(controllers.last().also { it.pause().stop().destroy() })

        connectFromPackages(main)
        // The server keeps the moreInfo JSON of the last startup, which must carry the chosen
        // resolution and fps.
        val sent = JsonParser.parseString(server.lastStartupMoreInfo()).asJsonObject
        assertEquals("2560x1440", sent["targetResolution"].asString)
        assertEquals(120, sent["targetFps"].asInt)
    }

    @Test
    fun hangupStartFromTheStreamMenuSetsTheFlagAndThePanelShowsOnTheNextStart() {
        val game = connected(streamFromPackages(launchMain().activity()))
        // The action_id stored for this stream; the next start's hang-up panel must carry the same
        // id.
        val actionId = SPUtils.getInt(app, "action_id", 0)

        // Back opens the stream menu, and item 0 opens the dialog where a 3-hour choice is
        // confirmed.
        game.onBackPressed()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_3h).performClick()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        pump { game.isFinishing }
        assertEquals("true", SPUtils.getString(app, "is_suspend"))
        assertTrue(server.hasHangup(server.seedUsername()))

        val next = launchMain().activity()
        waitUntil { next.findViewById<View>(R.id.floatComponent).visibility == View.VISIBLE }
        assertEquals(actionId, next.hangupActionInfo.cloudboxDeviceActionId)
    }

    @Test
    fun leavingTheStreamForTheBackgroundResumesItOnceOnReturn() {
        // Controllers are built here rather than through open, so each activity's lifecycle can be
        // driven step by step.
        val pcController = Robolectric.buildActivity(SinglePcView::class.java,
            Intent(app, SinglePcView::class.java).putExtra("computingVIp", "127.0.0.1")).also { controllers += it }.setup()
        val first = streamOf(pcController.get())
        // SinglePcView is stopped while Game is in front.
        pcController.pause().stop()
        val gameController = Robolectric.buildActivity(Game::class.java, first).also { controllers += it }.setup()
        pump { gameController.get().findViewById<TextView>(R.id.notificationOverlay).text == "已连接" }

        // home key: the stream ends with its screen, and the app's return brings it back
        gameController.userLeaving().pause().stop()
        assertTrue(gameController.get().isFinishing)
        // Bringing SinglePcView back starts Game again and shows the resuming text.
        pcController.restart().start().resume()
        val resumed = shadowOf(pcController.get()).nextStartedActivity
        assertEquals(Game::class.java.name, resumed.component!!.className)
        assertEquals("云电脑连接正在恢复中", pcController.get().findViewById<TextView>(R.id.pcs_loading_text).text)
        connected(resumed)
        // After the resumed connect, auto-resume is off.
        assertFalse(LastStreamContext.shouldAutoResume())

        // once resumed, another return starts nothing
        pcController.pause().stop().restart().start().resume()
        assertNull(shadowOf(pcController.get()).nextStartedActivity)
        assertEquals(2, host.launches().size)
    }
}
