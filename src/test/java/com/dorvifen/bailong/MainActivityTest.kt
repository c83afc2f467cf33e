package com.dorvifen.bailong

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.ui.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import com.dorvifen.bailong.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MainActivityTest : AppTest() {

    /**
     * An empty rule launches nothing itself; it attaches to whatever activity launchMain starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The cast throws unless the nav host is showing the home page, so call this only while home
     * is on screen.
     */
    private fun MainActivity.home(): HomeFragment = page() as HomeFragment


    @Test
    fun homePageListsTheStandInGamesAndPagesOn() {
        val activity = launchMain().activity()
        val home = activity.home()
        // The first page must have arrived before the paging checks begin.
        compose.waitUntil(10_000) { home.moreGames.isNotEmpty() }

        // scrolling to the end of the page's list loads the next page of the stand-in's list
        val listId = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("搜索游戏")))
            .fetchSemanticsNode().id
        // Matching on the saved node id keeps hold of the same list even after scrolling moves the
        // search field's item out of the tree.
        val homeList = compose.onNode(SemanticsMatcher("home list") { it.id == listId })
        compose.waitUntil(20_000) {
            // The test swipes only while the page is not yet 2, and rechecks on every poll, so
            // swiping stops as soon as page 2 has loaded.
            if (home.viewModel.currentPage.value != 2) homeList.performTouchInput { swipeUp() }
            home.viewModel.currentPage.value == 2
        }
        // both pages, each once and in order, however close together they arrived
        assertEquals((1..15).toList(), home.moreGames.map { it.id })
        // Keeps swiping until the "Ocean Tales" row is composed, so it can be clicked. Page 1
        // holds ids 1 to 10 and page 2 adds 11 to 15.
        compose.waitUntil(20_000) {
            homeList.performTouchInput { swipeUp() }
            compose.onAllNodes(hasText("Ocean Tales")).fetchSemanticsNodes().isNotEmpty()
        }

        // back from a game's page the list starts again at the first page, in order
        compose.onAllNodes(hasText("Ocean Tales")).onFirst().performClick()
        // Navigation completes on the main looper, so AppTest.waitUntil is used here rather than
        // the compose wait.
        waitUntil { activity.destination() == R.id.navigation_game_info }
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) { home.moreGames.isNotEmpty() }
        // The result is 1 to 10, not 1 to 15, which shows the rows of the second page were dropped
        // rather than kept.
        assertEquals((1..10).toList(), home.moreGames.map { it.id })
    }

    @Test
    fun updateDialogOnlyForANewerVersionAndItsDownloadGoesToTheInstaller() {
        var activity = launchMain().activity()
        // Reading updateInfo throws until the update check has answered, so a successful read
        // marks that answer.
        compose.waitUntil(10_000) { runCatching { activity.updateViewModel.updateInfo }.isSuccess }
        assertFalse(activity.updateViewModel.showDialog)

        server.setUpdateVersion("1650")
        // Robolectric's package manager answers the install-permission question from this flag.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        activity = launchMain().activity()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("发现新版本 1.6.5")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("立即更新").performClick()
        var installer: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in installer the first
        // time it appears.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { installer = it } != null }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        // An ACTION_VIEW intent with the APK MIME type is how Android hands a package file to its
        // installer.
        assertEquals("application/vnd.android.package-archive", installer!!.type)
    }

    @Test
    fun hangupPanelShowsTheHungUpMachineAndCancelEndsIt() {
        val scenario = launchMain()
        val activity = scenario.activity()
        loginSeed(activity)
        val hangupId = server.seedHangup(server.seedUsername())
        // This flag, set to true, marks a suspended session. Cancelling resets it to "false"
        // (checked below).
        SPUtils.putString(app, "is_suspend", "true")
        // the query runs each time the activity comes back to the foreground
        scenario.moveToState(Lifecycle.State.STARTED)
        // Moving to STARTED pauses the resumed activity, so this move to RESUMED runs its resume
        // path again.
        scenario.moveToState(Lifecycle.State.RESUMED)
        val panel = activity.findViewById<View>(R.id.floatComponent)
        waitUntil { panel.visibility == View.VISIBLE }
        assertEquals(hangupId, activity.hangupActionInfo.id.toLong())
        activity.findViewById<View>(R.id.btn_logout).performClick()
        waitUntil { panel.visibility == View.GONE }
        assertFalse(server.hasHangup(server.seedUsername()))
        assertEquals("false", SPUtils.getString(app, "is_suspend"))
    }

    @Test
    fun bottomBarSwitchesTabsAndShowsOnlyOnThem() {
        val activity = launchMain().activity()
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        val bar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // The tabs are visited in turn, ending back on home. The bar must stay visible on each
        // one.
        for (tab in listOf(R.id.navigation_game, R.id.navigation_community, R.id.navigation_mine, R.id.navigation_home)) {
            bar.selectedItemId = tab
            // The looper must run so the destination change and the bar's reaction take effect
            // before the checks.
            idle()
            assertEquals(tab, nav.currentDestination!!.id)
            assertEquals(View.VISIBLE, bar.visibility)
        }
        // The searcher is not a tab, and the bar hides there.
        nav.navigate(R.id.navigation_searcher)
        idle()
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun anExpiredTokenLandsOnLoginWithItsToast() {
        runBlocking { TokenManager(app).saveToken("expired-token") }
        val activity = launchMain().activity()
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        waitUntil { nav.currentDestination?.id == R.id.navigation_login }
        assertEquals("token过期，请重新登录", ShadowToast.getTextOfLatestToast())
        // Besides the toast, the stale token must be gone from storage.
        assertNull(TokenManager(app).getToken())
    }
}
