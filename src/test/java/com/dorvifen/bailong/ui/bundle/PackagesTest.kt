/*
 * Drives the package screens through MainActivity with the seed member logged in. It checks the
 * purchase lists on the my-packages page and the order the buy page leaves on the server. Every
 * test starts through open, which launches the activity, logs in and navigates, so each page
 * begins with a fresh logged-in session. confirmDialog builds on open to reach the buy page's
 * confirm dialog for a chosen tab and plan. Order checks count server.orders() before acting and
 * drop that many afterwards, so only the order the test itself placed is inspected.
 */
package com.dorvifen.bailong.ui.bundle

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.MainActivity
import com.dorvifen.bailong.R
import com.dorvifen.bailong.apdpter.MyPackagePurchasesDemandAdapter
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** My packages and buying a package, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class PackagesTest : AppTest() {

    private fun open(destination: Int): MainActivity {
        val activity = launchMain().activity()
        // Login comes before navigate so that the destination loads with the seed member's
        // session.
        loginSeed(activity)
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(destination)
        return activity
    }

    @Test
    fun myPackagesShowsTheMembersPurchases() {
        val activity = open(R.id.navigation_my)
        // Navigation is asynchronous, so page() is polled until the fragment replaces the start
        // destination.
        waitUntil { activity.page() is MyPackageFragment }
        val page = activity.page()
        val view = page.requireView()
        val period = view.findViewById<RecyclerView>(R.id.recyclerView)
        val demand = view.findViewById<RecyclerView>(R.id.recyclerView2)
        // Both lists fill from a network answer. Waiting on both counts together (one period and
        // two demand purchases for the seed member) keeps the row lookups from hitting an empty
        // adapter.
        waitUntil { period.adapter?.itemCount == 1 && demand.adapter?.itemCount == 2 }

        val periodRow = period.row(0)
        assertEquals("包时套餐", periodRow.text(R.id.itemName))
        // Only the shape of the expiry timestamp is checked, date and time to the second, because
        // its value depends on when the server created the purchase.
        assertTrue(periodRow.text(R.id.txt_period_time_expires_at).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        val demandRow = demand.row(0)
        assertEquals("10小时0分钟", demandRow.text(R.id.txt_demand_minutes))
        assertEquals("2小时5分钟", demandRow.text(R.id.txt_demand_minutes_used))
        // The bar is used minutes over purchased minutes as a whole percent: 125 of 600 minutes is
        // 20.8, and the expected 20 shows that the fraction is dropped, not rounded.
        assertEquals(20, demandRow.findViewById<ProgressBar>(R.id.progressBar_used).progress)

        // renewal needs a selection and is not offered yet
        view.findViewById<View>(R.id.member_package_btn_renew).performClick()
        // This first click comes before any row is selected, so the page must refuse it with a
        // toast.
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast())
        // Selecting a demand row fills the package name, which the second renew click needs to get
        // past the selection check.
        demandRow.performClick()
        assertEquals("标准计时", view.text(R.id.tv_package_name))
        view.findViewById<View>(R.id.member_package_btn_renew).performClick()
        assertEquals("暂时无法续费，请稍后再试", ShadowToast.getTextOfLatestToast())

        // a purchase without minutes shows empty bars instead of dividing by zero
        val viewModel = ViewModelProvider(page)[MyPackageViewModel::class.java]
        // Index 1 is the second demand purchase in the view model's loaded info. copy keeps its
        // other fields and zeroes both minute counts.
        val none = viewModel.packageInfo.value!!.purchases[1].copy(purchasedMinutes = 0, usedMinutes = 0)
        // Replacing the adapter binds the zero-minute row directly, with no further network round
        // trip.
        demand.adapter = MyPackagePurchasesDemandAdapter(listOf(none), viewModel)
        assertEquals(0, demand.row(0).findViewById<ProgressBar>(R.id.progressBar_unused).progress)

        // Confirm leads on to the buy page, and the test ends once that fragment is shown.
        view.findViewById<View>(R.id.member_package_btn_confirm).performClick()
        waitUntil { activity.page() is PackageBuyFragment }
    }

    /** Opens the buy page on this tab, selects the plan by name and opens its confirm dialog. */
    private fun confirmDialog(tab: Int, plan: String): Pair<MainActivity, View> {
        val activity = open(R.id.navigation_package_buy)
        waitUntil { activity.page() is PackageBuyFragment }
        val view = activity.page().requireView()
        val buy = view.findViewById<View>(R.id.package_btn_buy)
        // Buy stays disabled until a plan is picked on some tab.
        assertFalse(buy.isEnabled)
        view.findViewById<TabLayout>(R.id.region_select_tab).getTabAt(tab)!!.select()
        val pager = view.findViewById<ViewPager2>(R.id.region_select_tab_view_pager)
        // FragmentStateAdapter tags its page fragments "f" plus the item id, which by default is
        // the position. So the tab's list is found under "f$tab" once its view exists.
        waitUntil { pager.currentItem == tab && activity.page().childFragmentManager.findFragmentByTag("f$tab")?.view != null }
        val list = activity.page().childFragmentManager.findFragmentByTag("f$tab")!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // Each tab is expected to list two plans before the search for a name begins.
        waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        var position = 0
        // Scans rows until the name matches. A name missing from the tab would run past the last
        // row, so callers must pass a plan the tab holds.
        while (true) {
            val row = list.row(position++)
            if (row.text(R.id.itemName) == plan) { row.performClick(); break }
        }
        assertTrue(buy.isEnabled)
        buy.performClick()
        // The OK button appearing under the activity's decor view marks the dialog as open, and
        // the decor view is returned as the root for later lookups.
        waitUntil { activity.window.decorView.findViewById<View>(R.id.btn_ok) != null }
        return activity to activity.window.decorView
    }

    @Test
    fun buyingAPlanLeavesAnUnpaidOrderAndAsksForWeChat() {
        // Counting existing orders first lets the test pick out only the one it creates.
        val orders = server.orders().size
        val (_, dialog) = confirmDialog(0, "畅玩月卡")
        assertEquals("¥79.00", dialog.text(R.id.txt_package_discount_price))
        dialog.findViewById<View>(R.id.btn_ok).performClick()

        // The toast is awaited because the order request is asynchronous. By the time it shows,
        // the order exists and stays UNPAID, since no payment completes.
        waitUntil { ShadowToast.getTextOfLatestToast() == "请安装微信" }
        // single() fails if the click created no order or more than one.
        val order = server.orders().drop(orders).single()
        assertEquals("PURCHASE", order["type"])
        assertEquals("WECHAT", order["payment"])
        assertEquals(1, order["package_id"])
        assertEquals("UNPAID", order["status"])
    }

    @Test
    fun aDemandPlanIsBoughtByTheHourAndOnlyWithWeChat() {
        val orders = server.orders().size
        val (_, dialog) = confirmDialog(1, "标准计时")
        // 10 hours by default, at the discount price of 2.50 an hour
        assertEquals("25.00", dialog.text(R.id.txt_payment_price))
        // Setting the slider to 4 hours recomputes the price: 4 × 2.50 = 10.00.
        dialog.findViewById<Slider>(R.id.slider).value = 4f
        assertEquals("10.00", dialog.text(R.id.txt_payment_price))

        // The other payment type must be refused before any request is sent, which the unchanged
        // order count then confirms.
        dialog.findViewById<View>(R.id.pay_type_zfb).performClick()
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("APP 支付暂仅支持微信支付", ShadowToast.getTextOfLatestToast())
        assertEquals(orders, server.orders().size)

        dialog.findViewById<View>(R.id.pay_type_wx).performClick()
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请安装微信" }
        val order = server.orders().drop(orders).single()
        // The order carries the slider's 4 hours and the recomputed amount, not the default 10
        // hours.
        assertEquals(4, order["duration"])
        assertEquals("10.00", order["actual_amount"])
    }
}
