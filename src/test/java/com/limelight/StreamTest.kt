package com.limelight

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dorvifen.bailong.AppTest
import com.limelight.gamecontrol.GameSchemeDatabase
import com.limelight.gamecontrol.GameSchemeManager
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.HostGatewayStandIn

/** Base of the stream-screen tests: a host-gateway stand-in per test and the activities they build. */
abstract class StreamTest : AppTest() {
    lateinit var host: HostGatewayStandIn
    val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startHost() {
        host = HostGatewayStandIn().start(0, 0)
        // the scheme store is a process-wide singleton: drop the previous test's
        listOf(GameSchemeDatabase::class.java, GameSchemeManager::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun stopHost() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        host.shutdown()
    }

    /** Runs the main looper with its clock moving (posts, frames, animations, the PIN push) until [done] holds. */
    fun pump(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
}
