package com.dorvifen.bailong

import android.graphics.Rect
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.dorvifen.bailong.ui.bundle.MyPackageFragment
import com.dorvifen.bailong.ui.bundle.PackageBuyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens within a few touches of the start on a 360 x 740 dp phone, walked by touch: every control the walk
 * needs is larger than 0 px and wholly on the screen, and a touch at its centre reaches it (the screen it leads to
 * opens, the row it selects is selected).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity

    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("$view")

    /**
     * A phone's status bar, 24 dp across the top, as the window hands it to the pages that reach under it; the window
     * is laid out again at once, before Robolectric's own window (which has no bar) hands out its insets again.
     */
    private fun statusBar(): Int {
        val root = activity.window.decorView
        val height = (24 * activity.resources.displayMetrics.density).toInt()
        ViewCompat.dispatchApplyWindowInsets(root, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, height, 0, 0)).build())
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
        return height
    }

    /**
     * The view with [id] on the activity's window (pages and DialogX dialogs), shown in full on the screen and, unless
     * it is a composable page that keeps its own content clear of the status bar, below that bar.
     */
    private fun shown(id: Int): View {
        var view: View? = null
        waitUntil { activity.window.decorView.findViewById<View>(id)?.takeIf { it.isShown }?.also { view = it } != null }
        val shown = view!!
        idle()
        val bar = statusBar()
        // what lies below the fold of a scrolling page is scrolled to, as a user would
        shown.requestRectangleOnScreen(Rect(0, 0, shown.width, shown.height), true)
        val rect = Rect()
        assertTrue("${name(shown)} is 0 px", shown.width > 0 && shown.height > 0)
        assertTrue("${name(shown)} is off the screen",
            shown.getGlobalVisibleRect(rect) && rect.width() == shown.width && rect.height() == shown.height)
        assertTrue("${name(shown)} is under the status bar", shown is ComposeView || rect.top >= bar)
        return shown
    }

    /** A finger down and up at this point of the window: whatever lies on top there gets it. */
    private fun touch(x: Float, y: Float) {
        val root = activity.window.decorView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            root.dispatchTouchEvent(event)
        }
        idle()
    }

    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        touch(at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    private fun tap(id: Int) = tap(shown(id))

    /** Touches the composable that shows [text] and can be clicked, at its centre, once it lies on the screen. */
    private fun tapText(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val bounds = compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().first().boundsInWindow
        val window = activity.window.decorView
        assertTrue("$text is off the screen", bounds.width > 0 && bounds.left >= 0 && bounds.top >= 0 &&
            bounds.right <= window.width && bounds.bottom <= window.height)
        touch(bounds.center.x, bounds.center.y)
    }

    private fun at(destination: Int) = waitUntil { compose.waitForIdle(); activity.destination() == destination }

    @Test
    fun theScreensNearTheStartAreReachedByTouchAndShowTheirControls() {
        activity = launchMain().activity()
        listOf(R.id.nav_view, R.id.compose_home_view).forEach { shown(it) }

        tap(R.id.navigation_game)
        at(R.id.navigation_game)
        listOf(R.id.compose_game_header_view, R.id.xbanner, R.id.compose_game_category_view).forEach { shown(it) }

        tap(R.id.navigation_community)
        at(R.id.navigation_community)
        listOf(R.id.compose_header_view, R.id.compose_notification_view, R.id.tabLayout, R.id.viewPager).forEach { shown(it) }

        // a visitor signs in from Mine and comes back to it
        tap(R.id.navigation_mine)
        at(R.id.navigation_mine)
        shown(R.id.compose_mine_view)
        tapText("点击登录")
        at(R.id.navigation_login)
        shown(R.id.compose_login_view)
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(server.seedUsername())
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(server.seedPassword())
        tapText("登录")
        at(R.id.navigation_mine)

        // the member's plans: a touch on a row selects it
        tap(R.id.navigation_computer)
        at(R.id.navigation_member_package)
        listOf(R.id.toolbar, R.id.member_package_btn_stop, R.id.member_package_btn_confirm).forEach { shown(it) }
        val plans = shown(R.id.recyclerView) as RecyclerView
        waitUntil { plans.findViewHolderForAdapterPosition(0) != null }
        tap(plans.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("畅玩月卡", (shown(R.id.tv_package_name) as TextView).text.toString())
        listOf(R.id.recyclerView2, R.id.vpn_status_text, R.id.btn_open_pc_view, R.id.scroll_log_action).forEach { shown(it) }

        // the toolbar's back button leads home
        tap((shown(R.id.toolbar) as ViewGroup).children.first { it is ImageButton })
        at(R.id.navigation_home)

        // Mine: the period card leads to the member's packages, and 购买 on to the plans for sale
        tap(R.id.navigation_mine)
        at(R.id.navigation_mine)
        tapText("周期卡")
        waitUntil { activity.page() is MyPackageFragment }
        listOf(R.id.toolbar, R.id.recyclerView, R.id.recyclerView2, R.id.member_package_btn_renew).forEach { shown(it) }
        tap(R.id.member_package_btn_confirm)
        waitUntil { activity.page() is PackageBuyFragment }
        listOf(R.id.toolbar, R.id.region_select_tab, R.id.package_btn_buy).forEach { shown(it) }
        val pager = shown(R.id.region_select_tab_view_pager) as ViewPager2
        val list = { activity.page().childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
            ?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        tap(list()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(shown(R.id.package_btn_buy).isEnabled)

        // the confirm dialog: its controls fit the screen and a pay type is chosen by touch
        tap(R.id.package_btn_buy)
        listOf(R.id.txt_package_name, R.id.txt_payment_price, R.id.btn_ok, R.id.pay_type_wx).forEach { shown(it) }
        tap(R.id.pay_type_zfb)
        assertTrue(shown(R.id.pay_type_zfb).isSelected)
        tap(R.id.btn_cancel)
        waitUntil { activity.window.decorView.findViewById<View>(R.id.btn_ok)?.isShown != true }
    }
}
