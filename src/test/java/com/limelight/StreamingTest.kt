package com.limelight

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.preference.ListPreference
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.MainActivity
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.model.DisplayInfo
import com.dorvifen.bailong.data.model.MachineStartupResponse
import com.dorvifen.bailong.data.repository.PackageRepository
import com.dorvifen.bailong.utils.JsonUtils
import com.dorvifen.bailong.utils.SPUtils
import com.google.gson.JsonParser
import com.limelight.computers.ComputerManagerService
import com.limelight.preferences.StreamSettings
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.HostGatewayStandIn
import wang.switchy.hin2n.service.N2NService

/** Cloud-PC streaming: connect (pair with the pushed PIN, start Desktop), settings, hang-up start, resume. */
@RunWith(AndroidJUnit4::class)
class StreamingTest : AppTest() {
    private lateinit var host: HostGatewayStandIn
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startHost() {
        host = HostGatewayStandIn().start(0, 0)
        System.setProperty("stream.host", "127.0.0.1")
        System.setProperty("stream.http.port", host.httpPort().toString())
        System.setProperty("stream.pin.port", host.pinPort().toString())
        // Robolectric creates no bound service by itself: hand it the computer manager's binder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ComputerManagerService::class.java),
            Robolectric.setupService(ComputerManagerService::class.java).onBind(null))
        LastStreamContext.clear()
    }

    @After
    fun stopHost() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        host.shutdown()
        listOf("stream.host", "stream.http.port", "stream.pin.port").forEach { System.clearProperty(it) }
    }

    /** Runs the main looper with its clock moving (the PIN push waits 3 s) until [done] holds. */
    private fun pump(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun <A : android.app.Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    private fun pcView(extra: String? = null): SinglePcView =
        open(SinglePcView::class.java, Intent(app, SinglePcView::class.java).apply { extra?.let { putExtra("computingVIp", it) } })

    /** The stream screen SinglePcView opens once pairing is through. */
    private fun streamOf(pcView: SinglePcView): Intent {
        var game: Intent? = null
        pump { shadowOf(pcView).nextStartedActivity?.also { game = it } != null }
        assertEquals(Game::class.java.name, game!!.component!!.className)
        return game!!
    }

    private fun connected(gameIntent: Intent): Game = open(Game::class.java, gameIntent).also { game ->
        pump { game.findViewById<TextView>(R.id.notificationOverlay).text == "已连接" }
    }

    /** Starts a cloud machine through the app's repository, as the member-package page does (SP action_id). */
    private fun startMachine(activity: MainActivity, moreInfo: String = "{}"): MachineStartupResponse = runBlocking {
        val repo = PackageRepository(activity.apiService, activity.tokenManager)
        val purchase = repo.getPackagePurchases().first()
        repo.memberMachineStartup("android", "test-device", "127.0.0.1", purchase.id.toString(), moreInfo)
    }.also { SPUtils.putInt(app, "action_id", it.action.id) }

    @Test
    fun reconnectPairsWithThePushedPinAndOpensTheStream() {
        val scenario = launchMain()
        val main = scenario.activity()
        loginSeed(main)
        server.seedHangup(server.seedUsername())
        SPUtils.putString(app, "is_suspend", "true")
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        waitUntil { main.findViewById<View>(R.id.floatComponent).visibility == View.VISIBLE }

        main.findViewById<View>(R.id.btn_reconnect).performClick()
        var vpn: Intent? = null
        pump { shadowOf(app).nextStartedService?.also { vpn = it } != null }
        assertEquals(N2NService::class.java.name, vpn!!.component!!.className)
        Robolectric.buildService(N2NService::class.java, vpn).create().startCommand(0, 1)
        var next: Intent? = null
        pump { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(SinglePcView::class.java.name, next!!.component!!.className)

        val game = streamOf(open(SinglePcView::class.java, next!!))
        val client = game.getStringExtra(Game.EXTRA_UNIQUEID)
        assertEquals(1, host.pins().size)
        assertTrue(host.isPaired(client))
        assertTrue(ShadowToast.showedToast("云电脑已准备就绪"))
        connected(game)
        assertEquals(listOf("$client 881448767"), host.launches())
    }

    @Test
    fun aWrongPinAndAPinThatNeverArrivesAreReported() {
        val wrong = pcView("127.0.0.1")
        pump { host.isPairing() }
        URL("http://127.0.0.1:${host.pinPort()}/api/pin/00000").readText()
        pump { ShadowToast.showedToast("配对失败，请重试") && host.pins().size == 2 }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.pair_incorrect_pin)))

        ShadowToast.reset()
        host.setPairTimeoutMillis(1000)
        System.setProperty("stream.pin.port", ServerSocket(0).use { it.localPort }.toString())
        val failed = pcView("127.0.0.1")
        pump { ShadowToast.showedToast("配对失败，请重试") }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.pair_fail)))

        assertEquals(0, host.pairedCount())
        assertNull(shadowOf(wrong).nextStartedActivity)
        assertNull(shadowOf(failed).nextStartedActivity)
    }

    @Test
    fun theComputingVIpExtraGoesBeforeTheSettingAndAnEmptyOneFallsBackToIt() {
        System.setProperty("stream.host", "no such host")
        assertEquals("127.0.0.1", streamOf(pcView("127.0.0.1")).getStringExtra(Game.EXTRA_HOST))

        System.setProperty("stream.host", "127.0.0.1")
        assertEquals("127.0.0.1", streamOf(pcView("")).getStringExtra(Game.EXTRA_HOST))
    }

    @Test
    fun streamSettingsChangeTheMoreInfoOfTheNextStartup() {
        val main = launchMain().activity()
        loginSeed(main)
        val settings = open(StreamSettings::class.java, Intent(app, StreamSettings::class.java))
        val screen = (settings.fragmentManager.findFragmentById(R.id.stream_settings) as PreferenceFragment)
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

        // what MemberPackageViewModel.memberStartup sends as more_info, read from the same settings
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val display = DisplayInfo(listOf("1280x720", "1920x1080", "2560x1440"),
            prefs.getString("list_fps", "60")!!.toInt(), prefs.getString("list_resolution", "")!!)
        startMachine(main, JsonUtils.toJson(display))
        val sent = JsonParser.parseString(server.lastStartupMoreInfo()).asJsonObject
        assertEquals("2560x1440", sent["targetResolution"].asString)
        assertEquals(120, sent["targetFps"].asInt)
    }

    @Test
    fun hangupStartFromTheStreamMenuSetsTheFlagAndThePanelShowsOnTheNextStart() {
        val main = launchMain().activity()
        loginSeed(main)
        val machine = startMachine(main)
        val game = connected(streamOf(pcView(machine.n2nServer.computingVIp)))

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
        assertEquals(machine.action.id, next.hangupActionInfo.cloudboxDeviceActionId)
    }

    @Test
    fun leavingTheStreamForTheBackgroundResumesItOnceOnReturn() {
        val pcController = Robolectric.buildActivity(SinglePcView::class.java,
            Intent(app, SinglePcView::class.java).putExtra("computingVIp", "127.0.0.1")).also { controllers += it }.setup()
        val first = streamOf(pcController.get())
        pcController.pause().stop()
        val gameController = Robolectric.buildActivity(Game::class.java, first).also { controllers += it }.setup()
        pump { gameController.get().findViewById<TextView>(R.id.notificationOverlay).text == "已连接" }

        // home key: the stream ends with its screen, and the app's return brings it back
        gameController.userLeaving().pause().stop()
        assertTrue(gameController.get().isFinishing)
        pcController.restart().start().resume()
        val resumed = shadowOf(pcController.get()).nextStartedActivity
        assertEquals(Game::class.java.name, resumed.component!!.className)
        assertEquals("云电脑连接正在恢复中", pcController.get().findViewById<TextView>(R.id.pcs_loading_text).text)
        connected(resumed)
        assertFalse(LastStreamContext.shouldAutoResume())

        // once resumed, another return starts nothing
        pcController.pause().stop().restart().start().resume()
        assertNull(shadowOf(pcController.get()).nextStartedActivity)
        assertEquals(2, host.launches().size)
    }
}

