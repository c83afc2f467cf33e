/*
 * Opens the community tab through the bottom navigation and checks the tab titles, the first
 * page's Compose content and a switch to the third tab. The tab strip is a View TabLayout driving
 * a classic ViewPager, while the page content is Compose, so view lookups and compose waits run
 * side by side.
 */
package com.dorvifen.bailong.ui.community

import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Community tab from MainActivity: its tabs, the first page's items, and a tab switch. */
@RunWith(AndroidJUnit4::class)
class CommunityTest : AppTest() {

    /**
     * createEmptyComposeRule launches no activity itself; it only lets the test query the Compose
     * content of the activity that launchMain starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()


    @Test
    fun communityTabShowsItsTabsAndPagesAndSwitches() {
        val activity = launchMain().activity()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_community
        // The tab layout is filled after the tab's fragment appears, so the test waits for all
        // four tabs before reading them.
        waitUntil { activity.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 4 }
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Titles are read from each tab's custom view, because the tab's own text is not where
        // they are shown.
        val titles = (0 until 4).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text }
        assertEquals(listOf("游戏讨论", "存档大厅", "硬盘分享", "游戏账号"), titles)

        // first page: the notice, the banner carousel and the talk list
        compose.waitUntil(10_000) { compose.shows("极限竞速地平线5 云端畅玩体验") }
        assertTrue(compose.shows("欢迎使用鲲迹游戏平台！"))
        // Text from the third tab must not be showing yet, so the content found belongs to the
        // first page.
        assertFalse(compose.shows("敬请期待"))

        tabs.getTabAt(2)!!.select()
        // Selecting the tab moves the ViewPager at once, before its Compose content is awaited.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        compose.waitUntil(10_000) { compose.shows("敬请期待") }
        val selected = tabs.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tab_text)
        // The selected tab's custom title takes the selected_tab_color.
        assertEquals(activity.getColor(R.color.selected_tab_color), selected.currentTextColor)
    }
}
