/*
 * Exercises the game tab from MainActivity: the banner and category list, search with its saved
 * history, a game's detail page and the region pick. It also checks a parcel round trip of the
 * detail page's arguments. gameTab and detailOfFirstGame open the screens the tests build on, and
 * the Compose rule reads the Compose parts while findViewById reads the View parts. Search history
 * lives in SearchHistoryStore, which outlasts an activity, so it is cleared before each test and
 * read back through historyFlow to check what the pages wrote.
 */
package com.dorvifen.bailong.ui.game

import android.os.Looper
import android.os.Parcel
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.MainActivity
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.local.SearchHistoryStore
import com.dorvifen.bailong.data.model.Category
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.data.model.Image
import com.dorvifen.bailong.data.model.Type
import com.dorvifen.bailong.ui.gameinfo.GameInfoFragmentArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.stx.xhb.androidx.XBanner
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Game tab, search, game detail and region pick, from MainActivity against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class GamesTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The getter builds a new store over the app context on each use.
     */
    private val history get() = SearchHistoryStore(app)

    /**
     * Clears persisted history so that entries written by one test do not show up in the next.
     */
    @Before
    fun clearSearchHistory() = runBlocking { history.clearHistory() }

    /** MainActivity on the game tab, once the stand-in's categories are listed. */
    private fun gameTab(): MainActivity {
        val activity = launchMain().activity()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_game
        // The category name appearing marks the categories as loaded from the server.
        compose.waitForText("动作冒险")
        return activity
    }

    /** The game tab's first category (动作冒险), its game 星海征途 opened. */
    private fun detailOfFirstGame(): MainActivity {
        val activity = gameTab()
        compose.waitForText("星海征途")
        compose.onAllNodes(hasText("星海征途")).onFirst().performClick()
        // The click navigates asynchronously, so the destination is polled until the detail page
        // is current.
        waitUntil { activity.destination() == R.id.navigation_game_info }
        return activity
    }

    @Test
    fun gameTabShowsTheBannerAndACategorySwitchListsItsGames() {
        val activity = gameTab()
        // XBanner holds its pages in a ViewPager as its first child, and the adapter count is the
        // number of banner items.
        val pager = activity.findViewById<XBanner>(R.id.xbanner).getChildAt(0) as ViewPager
        assertEquals(4, pager.adapter!!.count)

        compose.waitForText("星海征途")
        compose.onNodeWithText("角色扮演").performClick()
        // Both conditions together show that the list was replaced by the new category's games,
        // not added to.
        compose.waitUntil(10_000) { compose.shows("剑影江湖") && !compose.shows("星海征途") }
    }

    @Test
    fun searchFindsAGameByPartOfItsNameAndTheHistoryKeepsIt() {
        val activity = gameTab()
        // The search placeholder is a tappable field that navigates to the searcher page.
        compose.onNodeWithText(app.getString(R.string.placeholder_search_game_text)).performClick()
        waitUntil { activity.destination() == R.id.navigation_searcher }

        // Partial input matches by part of the name: "江湖" finds 剑影江湖 but not 星海征途.
        compose.onNodeWithTag("search_field").performTextInput("江湖")
        compose.waitForText("剑影江湖")
        assertFalse(compose.shows("星海征途"))
        compose.onNodeWithText("剑影江湖").performClick()
        compose.waitUntil(10_000) { activity.destination() == R.id.navigation_game_info }
        // Opening a result saves it to history. The store holds exactly that one entry because
        // history was cleared before the test.
        assertEquals(listOf("剑影江湖"), runBlocking { history.historyFlow.first() })

        // back on the search page, with no settled query, the history lists the game
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.destination() == R.id.navigation_searcher }
        compose.waitUntil(10_000) { compose.shows("最近搜索") && compose.shows("剑影江湖") }
    }

    @Test
    fun searchHistoryEntriesAreDeletedOneByOneOrCleared() {
        // Entries are written before the page opens, so the page reads all three when it starts.
        runBlocking { listOf("星海", "龙城", "机甲").forEach { history.addHistory(it) } }
        val activity = gameTab()
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_searcher)
        compose.waitForText("龙城")

        // Index 1 is the second delete button in display order. Which entry it removes depends on
        // the page's ordering, so the test checks only that two remain and that both are still
        // shown.
        compose.onAllNodes(hasContentDescription("删除"))[1].performClick()
        compose.waitUntil(10_000) { runBlocking { history.historyFlow.first() }.size == 2 }
        val left = runBlocking { history.historyFlow.first() }
        left.forEach { compose.waitForText(it) }

        compose.onNodeWithText("清空搜索历史").performClick()
        // Clearing must empty both the store and the screen.
        compose.waitUntil(10_000) { runBlocking { history.historyFlow.first() }.isEmpty() && left.none { compose.shows(it) } }
    }

    @Test
    fun gameDetailShowsTheStandInsDescription() {
        detailOfFirstGame()
        compose.waitForText("游戏简介：在浩瀚星海中建立舰队，与玩家一同探索未知星域。")
    }

    @Test
    fun freePlayOpensTheRegionPick() {
        val activity = detailOfFirstGame()
        compose.onNodeWithText("免费游玩").performClick()
        waitUntil { activity.destination() == R.id.navigation_region }
        // idle lets the region list bind its rows before they are counted.
        idle()

        val regions = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(6, regions.adapter!!.itemCount)
        val tabs = activity.findViewById<TabLayout>(R.id.region_select_tab)
        assertEquals(listOf("体验服", "标配服", "高配服", "尊享服"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })

        // a tap highlights that region only
        val second = regions.findViewHolderForAdapterPosition(1)!!.itemView
        second.performClick()
        idle()
        assertTrue(regions.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        // findViewHolderForAdapterPosition returns null for rows not laid out, and the ?. chain
        // counts those as not selected.
        assertTrue((0 until 6).filter { it != 1 }.none { regions.findViewHolderForAdapterPosition(it)?.itemView?.isSelected == true })
    }

    @Test
    fun becomeMemberLoggedOutToastsAndOpensLoginAfterASecond() {
        val activity = detailOfFirstGame()
        compose.onNodeWithText("成为会员").performClick()
        // The toast shows at once while the destination is still the detail page.
        assertEquals("您还没有登录，请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_game_info, activity.destination())

        // Advancing the main looper by exactly one second runs the delayed navigation to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(R.id.navigation_login, activity.destination())
    }

    @Test
    fun gameArgumentKeepsCategoryTypeAndImagesThroughAParcel() {
        val game = GameApp(1, 1, 2, "星海征途", "D:\\Games\\XingHai.exe", "l", "lr", "ts", "tr", "d", 1, 1, "1",
            "c", "u", Category(1, "动作冒险", "c", "u"), Type(2, "网游", "c", "u"),
            listOf(Image(11, "s1", "/s1", 1, 1, "c", "u", "http://127.0.0.1/s1"), Image(null, null, null, null, null, null, null, null)))
        val parcel = Parcel.obtain()
        parcel.writeBundle(GameInfoFragmentArgs(game, game.id).toBundle())
        // Rewinding is needed before reading back; otherwise readBundle would start past the
        // written data.
        parcel.setDataPosition(0)
        val back = GameInfoFragmentArgs.fromBundle(parcel.readBundle(javaClass.classLoader)!!)
        parcel.recycle()
        // The rebuilt arguments must equal the originals, so any field lost while parceling fails
        // the test.
        assertEquals(GameInfoFragmentArgs(game, 1), back)
    }
}
