package com.dorvifen.bailong

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import com.dorvifen.bailong.data.local.dataStore
import com.dorvifen.bailong.data.repository.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn
import timber.log.Timber

/**
 * Base of the app's tests: each test has its own backend stand-in on loopback, the app's base-URL setting
 * points at it, and every test starts logged out.
 */
abstract class AppTest {

    /** This test's stand-in: no member, hang-up, socket or late answer of an earlier test reaches it. */
    lateinit var server: BackendStandIn

    val app: MyApp get() = ApplicationProvider.getApplicationContext()

    @Before
    fun cleanSession() {
        server = BackendStandIn().start(0)
        System.setProperty("bailong.base_url", server.baseUrl())
        server.setUpdateVersion("1640")
        // the DataStore delegates outlive a test's application: empty them
        runBlocking { app.dataStore.edit { it.clear() } }
        // Robolectric starts no content providers, so WorkManager's own start-up initializer does not run
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        // Robolectric's package manager answers getApplicationIcon only with an icon a test has set
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.mipmap.ic_launcher))
    }

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeActivities() {
        scenarios.forEach { it.close() }
        // what the test's clients still send fails at once instead of reaching the next test's stand-in
        server.shutdown()
        // MyApp plants a tree per test application; the forest is process-wide
        Timber.uprootAll()
        // the DataStore outlives the test's application: let its writes that are still on their way land, then
        // empty it, so that no stale session of this test reaches the next one
        Thread.sleep(300)
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    fun launchMain(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenarios += it; idle() }

    fun <A : android.app.Activity> ActivityScenario<A>.activity(): A {
        lateinit var activity: A
        onActivity { activity = it }
        return activity
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            idle()
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Whether some composable on screen shows [text]. */
    fun ComposeTestRule.shows(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 10_000) = waitUntil(timeoutMs) { shows(text) }

    fun MainActivity.destination() = findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id

    /** The fragment the nav host shows. */
    fun MainActivity.page(): Fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** The row at [position], once the list has laid it out. */
    fun RecyclerView.row(position: Int): View {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The app's login repository over the singletons Hilt injected into the activity. */
    fun loginRepository(activity: MainActivity) =
        LoginRepository(activity.apiService, activity.tokenManager, activity.webSocketService)

    /** Logs the stand-in's seed member in through the app's own login. */
    fun loginSeed(activity: MainActivity) = runBlocking {
        check(loginRepository(activity).login(server.seedUsername(), server.seedPassword()))
    }
}
