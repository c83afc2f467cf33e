/*
 * Lets the user choose a package plan from two tabs (period and on-demand) and buy it through a
 * full-screen confirmation dialog that starts a WeChat app payment. The fragment and its tab pages
 * share an activity-scoped PackageBuyViewModel: a non-null selectedPackageId enables the buy
 * button, and the button opens showOrderConfirmDialog. That dialog looks up the selected item in
 * packageDataList and builds a layout for the item's plan type. On confirm, handlePayment asks the
 * view model for an app order and passes the returned parameters to WxPayUtil. The WeChat result
 * callbacks, or the failure path, re-enable the confirm button.
 */
package com.dorvifen.bailong.ui.bundle

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.model.PackageData
import com.dorvifen.bailong.databinding.FragmentPackageBuyBinding
import com.dorvifen.bailong.utils.PackagePlanTypeEnum
import com.dorvifen.bailong.utils.ToastUtils
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.mjsoftking.wxlibrary.entity.WxPay
import com.mjsoftking.wxlibrary.util.WxPayUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * Naming Fragment as the base makes Hilt generate Hilt_PackageBuyFragment, which this class
 * extends so it gets injection without the bytecode plugin rewriting its superclass.
 */
@AndroidEntryPoint(Fragment::class)
class PackageBuyFragment : Hilt_PackageBuyFragment() {

    companion object {
        /**
         * The factory sets no arguments, so the fragment reads all of its state from the shared
         * view model.
         */
        fun newInstance() = PackageBuyFragment()
    }

    /**
     * The backing binding exists only between onCreateView and onDestroyView; it is nulled there
     * so the fragment does not keep a dead view tree.
     */
    private var _binding: FragmentPackageBuyBinding? = null
    /**
     * Reading this outside the view lifecycle throws a NullPointerException because of the
     * non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Holds the position of the most recently selected tab, set by the tab listener in
     * onViewCreated.
     */
    private var tabIndex: Int = 0

    /**
     * Scoped to the host activity, so the same instance outlives this fragment and is shared with
     * other fragments of that activity; this is why selection state is cleared explicitly in
     * onDestroy.
     */
    private val viewModel: PackageBuyViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("ViewModel hash code: ${viewModel.hashCode()}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPackageBuyBinding.inflate(inflater, container, false)
        val view = binding.root
        val context = context

        // Hands the view model to the data-binding layout so its binding expressions can read and
        // call it.
        binding.viewModel = viewModel

        // Lets the view model trigger back navigation; onDestroyView swaps in an empty lambda so
        // the activity-scoped view model stops holding a lambda that captures this fragment.
        viewModel.onBack = {
            findNavController().navigateUp()
        }

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_small)
            setNavigationOnClickListener { findNavController().navigateUp() }
            setTitle(R.string.title_package_buy)
            setTitleCentered(true)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听选择的套餐，选中后启用购买按钮
        viewModel.selectedPackageId.observe(viewLifecycleOwner) {
            // Only a non-null id changes the button, so clearing the selection leaves it in
            // whatever state it already had.
            if (it != null) {
                binding.packageBtnBuy.isEnabled = true
                lifecycleScope.launch {
                }
            }
        }

        // The click handler reads the current selection when it fires, not when the listener is
        // registered.
        binding.packageBtnBuy.setOnClickListener {
            showOrderConfirmDialog()
        }

        val regionViewPager: ViewPager2 = view.findViewById(R.id.region_select_tab_view_pager)
        val tabLayout: TabLayout = view.findViewById(R.id.region_select_tab)

        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.setBackgroundColor(Color.WHITE)

        // The adapter is built on this fragment, so the pages are child fragments tied to this
        // fragment's lifecycle. Position 0 is the period list and position 1 the on-demand list;
        // any other position throws, which cannot happen while getItemCount returns 2.
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> PackageListFragment.newInstance(
                        PackagePlanTypeEnum.PERIOD.description,
                        PackagePlanTypeEnum.PERIOD.type
                    )

                    1 -> PackageListFragment.newInstance(
                        PackagePlanTypeEnum.DEMAND.description,
                        PackagePlanTypeEnum.DEMAND.type
                    )

                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }
        }
        regionViewPager.adapter = adapter

        // Must stay in the same order as the adapter positions, because the mediator looks up each
        // title by page position.
        val tabTitles = listOf(
            PackagePlanTypeEnum.PERIOD.description,
            PackagePlanTypeEnum.DEMAND.description
        )
        // The mediator creates one tab per adapter item and runs this lambda for each. The
        // inflated tab layout's root must be a TextView, or the cast below throws
        // ClassCastException.
        TabLayoutMediator(tabLayout, regionViewPager) { tab, position ->
            tab.customView =
                LayoutInflater.from(tabLayout.context)
                    .inflate(R.layout.item_package_buy_tab, null).apply {
                        this as TextView
                        text = tabTitles[position]
                    }
        }.attach()

        // Selected tabs get a blue bold label and unselected tabs a dark gray normal label. Tabs
        // without a TextView custom view are skipped.
        val tabStyler = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView = tab.customView as? TextView ?: return
                tabView.setTextColor(Color.rgb(3, 155, 229))
                tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView as? TextView ?: return
                tabView.setTextColor(Color.DKGRAY)
                tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        tabLayout.addOnTabSelectedListener(tabStyler)
        // The mediator selects the first tab before the listener exists, so style it here.
        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.let { tabStyler.onTabSelected(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the lambda that captured this fragment, since the view model outlives the view.
        viewModel.onBack = {}
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the selection survives view recreation
        // on the back stack but is gone when the fragment itself is destroyed.
        viewModel.clearPackagePlanSelection()
    }

    /**
     * Finds the package whose id equals the current selection. Its type chooses the period or
     * on-demand dialog; when no package matches, or its type is neither, nothing is shown.
     */
    fun showOrderConfirmDialog() {
        val selectedPackage = viewModel.packageDataList.value.orEmpty().find { packageItem ->
            packageItem.id == viewModel.selectedPackageId.value
        }
        when {
            selectedPackage?.type == PackagePlanTypeEnum.PERIOD.type -> {
                val packageData = selectedPackage
                FullScreenDialog.build().apply {
                    setCustomView(object : OnBindView<FullScreenDialog>(R.layout.layout_package_period_buy_confirm) {
                        override fun onBind(dialog: FullScreenDialog, v: View) {
                            val wx = v.findViewById<View>(R.id.pay_type_wx)
                            val zfb = v.findViewById<View>(R.id.pay_type_zfb)
                            val points = v.findViewById<View>(R.id.pay_type_points)
                            val coin = v.findViewById<View>(R.id.pay_type_coin)
                            val payButtons = listOf(wx, zfb, points, coin)

                            // Marks exactly the view with the given id as selected and clears the
                            // others. WeChat is preselected below.
                            fun selectPay(selectedId: Int) {
                                payButtons.forEach { button ->
                                    button.isSelected = button.id == selectedId
                                }
                            }

                            selectPay(R.id.pay_type_wx)
                            wx.setOnClickListener { selectPay(R.id.pay_type_wx) }
                            zfb.setOnClickListener { selectPay(R.id.pay_type_zfb) }
                            points.setOnClickListener { selectPay(R.id.pay_type_points) }
                            coin.setOnClickListener { selectPay(R.id.pay_type_coin) }

                            v.findViewById<TextView>(R.id.txt_package_name).text =
                                packageData.name
                            // With no list price, the struck-through original price is hidden
                            // instead of showing an empty row.
                            if (packageData.price == null) {
                                v.findViewById<TextView>(R.id.txt_package_price).visibility =
                                    View.GONE
                            } else {
                                v.findViewById<TextView>(R.id.txt_package_price).text =
                                    Html.fromHtml(
                                        "<del>原价 ¥${packageData.price}</del>",
                                        Html.FROM_HTML_MODE_LEGACY
                                    )
                            }
                            // Falls back to the list price when there is no discount price.
                            // formatPrice shows "--" when both are null or blank.
                            v.findViewById<TextView>(R.id.txt_package_discount_price).text =
                                formatPrice(packageData.discount_price ?: packageData.price)
                            v.findViewById<TextView>(R.id.txt_computer_cpu).text =
                                packageData.computing_pool.cpu
                            v.findViewById<TextView>(R.id.txt_computer_gpu).text =
                                packageData.computing_pool.graphics
                            v.findViewById<TextView>(R.id.txt_computer_memory).text =
                                packageData.computing_pool.memory.toString()
                            v.findViewById<TextView>(R.id.txt_computer_disk).text =
                                packageData.computing_pool.harddisk.toString()
                            // Shows the bare amount without a currency sign; formatAmount turns a
                            // missing amount into "0.00".
                            v.findViewById<TextView>(R.id.txt_payment_price).text =
                                formatAmount(packageData.discount_price ?: packageData.price)

                            val btnOk = v.findViewById<Button>(R.id.btn_ok)
                            val btnCancel = v.findViewById<Button>(R.id.btn_cancel)

                            btnCancel.setOnClickListener { dialog.dismiss() }

                            // Only WeChat can pay here. Any other choice shows a toast and leaves
                            // the dialog open.
                            btnOk.setOnClickListener {
                                if (!wx.isSelected) {
                                    ToastUtils.showCenterToast(
                                        requireContext(),
                                        "APP 支付暂仅支持微信支付"
                                    )
                                    return@setOnClickListener
                                }

                                // Disabled to block a second order while one is in flight; the
                                // onFinish callback passed to handlePayment enables it again.
                                btnOk.isEnabled = false

                                handlePayment(dialog, packageData) {
                                    btnOk.isEnabled = true
                                }
                            }
                        }

                    })
                        .setRadius(dialogRadiusPx())
                }.show()
            }

            // On-demand plans are charged per hour, so this dialog adds a slider for the duration
            // and recomputes the total as it moves.
            selectedPackage?.type == PackagePlanTypeEnum.DEMAND.type -> {
                val packageData = selectedPackage
                FullScreenDialog.build()
                    .apply {
                        setCustomView(object :
                            OnBindView<FullScreenDialog>(R.layout.layout_package_demand_buy_confirm) {
                            override fun onBind(dialog: FullScreenDialog, v: View) {
                                // These locals are captured by updateAmount and by the confirm
                                // click handler, so the handler always sends the latest slider
                                // value.
                                var selectedHour = 10f
                                var paymentAmount = 0f

                                val txtTimeLong = v.findViewById<TextView>(R.id.txt_time_long)

                                // Prefers discount_price over price and multiplies by the hours;
                                // with neither price the total is 0. Example: discount_price "2.5"
                                // at 10 hours gives 25.0, shown as "25.00". A non-numeric price
                                // string makes toFloat throw NumberFormatException.
                                fun updateAmount(hour: Float) {
                                    selectedHour = hour
                                    txtTimeLong.text = "${selectedHour.toInt()} 小时"
                                    val sliderTimeLong =
                                        v.findViewById<TextView>(R.id.slider_time_long)
                                    sliderTimeLong.text = "${selectedHour.toInt()} 小时"
                                    paymentAmount = when {
                                        packageData.discount_price != null ->
                                            packageData.discount_price.toFloat() * hour

                                        packageData.price != null ->
                                            packageData.price.toFloat() * hour

                                        else -> 0f
                                    }
                                    v.findViewById<TextView>(R.id.txt_payment_price).text =
                                        formatMoney(paymentAmount)
                                }

                                // Runs once before the slider is wired up so the texts and total
                                // show the default 10 hours.
                                updateAmount(selectedHour)

                                val wx = v.findViewById<View>(R.id.pay_type_wx)
                                val zfb = v.findViewById<View>(R.id.pay_type_zfb)
                                val points = v.findViewById<View>(R.id.pay_type_points)
                                val coin = v.findViewById<View>(R.id.pay_type_coin)
                                val payButtons = listOf(wx, zfb, points, coin)

                                fun selectPay(selectedId: Int) {
                                    payButtons.forEach { button ->
                                        button.isSelected = button.id == selectedId
                                    }
                                }

                                selectPay(R.id.pay_type_wx)
                                wx.setOnClickListener { selectPay(R.id.pay_type_wx) }
                                zfb.setOnClickListener { selectPay(R.id.pay_type_zfb) }
                                points.setOnClickListener { selectPay(R.id.pay_type_points) }
                                coin.setOnClickListener { selectPay(R.id.pay_type_coin) }

                                v.findViewById<TextView>(R.id.txt_package_name).text =
                                    packageData.name
                                if (packageData.price == null) {
                                    v.findViewById<TextView>(R.id.txt_package_price).visibility =
                                        View.GONE
                                } else {
                                    v.findViewById<TextView>(R.id.txt_package_price).text =
                                        Html.fromHtml(
                                            "<del>原价 ¥${packageData.price}</del>",
                                            Html.FROM_HTML_MODE_LEGACY
                                        )
                                }
                                v.findViewById<TextView>(R.id.txt_package_discount_price).text =
                                    formatPrice(packageData.discount_price ?: packageData.price)
                                v.findViewById<TextView>(R.id.txt_computer_cpu).text =
                                    packageData.computing_pool.cpu
                                v.findViewById<TextView>(R.id.txt_computer_gpu).text =
                                    packageData.computing_pool.graphics
                                v.findViewById<TextView>(R.id.txt_computer_memory).text =
                                    packageData.computing_pool.memory.toString()
                                v.findViewById<TextView>(R.id.txt_computer_disk).text =
                                    packageData.computing_pool.harddisk.toString()
                                val btnOk = v.findViewById<Button>(R.id.btn_ok)
                                val btnCancel = v.findViewById<Button>(R.id.btn_cancel)

                                // The value is set before the listener is added, so this initial
                                // assignment does not call updateAmount again. 10 must lie within
                                // the slider's range and step from the layout, or Slider rejects
                                // it.
                                v.findViewById<Slider>(R.id.slider).apply {
                                    value = selectedHour
                                    addOnChangeListener { _, value, _ ->
                                        updateAmount(value)
                                    }
                                }

                                btnOk.setOnClickListener {
                                    if (!wx.isSelected) {
                                        ToastUtils.showCenterToast(
                                            requireContext(),
                                            "APP 支付暂仅支持微信支付"
                                        )
                                        return@setOnClickListener
                                    }

                                    btnOk.isEnabled = false

                                    // The hours are truncated to an Int, and handlePayment then
                                    // clamps them to 1..96, so 0 is sent as 1 and 120 as 96.
                                    handlePayment(
                                        dialog,
                                        packageData,
                                        selectedHour.toInt()
                                    ) {
                                        btnOk.isEnabled = true
                                    }
                                }

                                btnCancel.setOnClickListener {
                                    dialog.dismiss()
                                }
                            }
                        }).setRadius(dialogRadiusPx())
                    }
                    .show()
            }

            else -> Unit
        }
    }

    /**
     * Strips a full-width or half-width yuan sign and surrounding spaces, then adds a single "¥".
     * Example: " ￥12.5 " becomes "¥12.5"; null or blank gives "--".
     */
    private fun formatPrice(value: String?): String {
        val normalized = value
            ?.trim()
            ?.removePrefix("￥")
            ?.removePrefix("¥")
            ?.trim()

        return if (normalized.isNullOrEmpty()) "--" else "¥$normalized"
    }

    /**
     * Same stripping as formatPrice but without adding a sign. Example: "¥ 9.9" becomes "9.9";
     * null or blank gives "0.00".
     */
    private fun formatAmount(value: String?): String {
        return value
            ?.trim()
            ?.removePrefix("￥")
            ?.removePrefix("¥")
            ?.trim()
            .orEmpty()
            .ifEmpty { "0.00" }
    }

    private fun formatMoney(value: Float): String {
        // A fixed locale keeps the decimal point independent of the device locale; 25f gives
        // "25.00".
        return String.format(Locale.CHINA, "%.2f", value)
    }

    private fun dialogRadiusPx(): Float {
        // Converts 24 dp to pixels; at density 3.0 the radius is 72 px.
        return 24f * resources.displayMetrics.density
    }

    /**
     * Creates an order and starts a WeChat payment. A path that ends before the handoff to WeChat
     * calls onFinish directly; once payWeChat returns, only the WxPayUtil result callbacks call
     * it.
     */
    private fun handlePayment(
        dialog: FullScreenDialog,
        packageData: PackageData,
        duration: Int? = null,
        onFinish: () -> Unit = {}
    ) {
        // A detached fragment has no context, so it gives up at once and still reports completion
        // so the caller's button is re-enabled.
        val appContext = context ?: run {
            onFinish()
            return
        }

        // Records the package being bought in the shared view model before the order is created.
        viewModel.setSelectedPackageId(packageData.id)

        this.lifecycleScope.launch {
            // 支付已交给微信时，由支付回调负责调用 onFinish
            var paymentStarted = false
            try {
                // duration stays null for period plans; for on-demand plans it is clamped to 1..96
                // hours.
                val params = viewModel.createAppOrder(
                    type = "PURCHASE",
                    packageId = packageData.id,
                    duration = duration?.coerceIn(1, 96)
                )

                // A blank appId, prepayId or sign is thrown as an exception, so the catch block
                // below shows its message as a toast.
                if (params.appId.isBlank() || params.prepayId.isBlank() || params.sign.isBlank()) {
                    throw IllegalStateException("支付参数不完整，请稍后重试")
                }

                // Copies the order fields into the request that WxPayUtil sends to WeChat;
                // timeStamp is converted to a string for it.
                val wxPay = WxPay().apply {
                    appId = params.appId
                    partnerId = params.partnerId
                    prepayId = params.prepayId
                    packageValue = params.packageValue
                    nonceStr = params.nonceStr
                    timeStamp = params.timeStamp.toString()
                    sign = params.sign
                }

                WxPayUtil.newInstance()
                    .setNoInstalled {
                        ToastUtils.showCenterToast(appContext, "请安装微信")
                        onFinish()
                    }
                    .setFail { _, message ->
                        ToastUtils.showCenterToast(appContext, "支付失败-$message")
                        onFinish()
                    }
                    .setUserCancel {
                        ToastUtils.showCenterToast(appContext, "取消支付")
                        onFinish()
                    }
                    .setSucceed {
                        // On success the dialog closes and the view model reloads the member
                        // package before the button is re-enabled.
                        dialog.dismiss()
                        ToastUtils.showCenterToast(appContext, "支付成功")
                        viewModel.getMemberPackage()
                        onFinish()
                    }
                    .payWeChat(wxPay)
                // Set only after payWeChat returns without throwing, which stops the finally block
                // from calling onFinish alongside the WeChat callbacks.
                paymentStarted = true
            } catch (e: Exception) {
                // Any failure while creating the order or starting the payment is logged, and its
                // message is shown, with a generic fallback when the message is null.
                Timber.tag("WxPay").e(e, "create app order failed")
                ToastUtils.showCenterToast(
                    appContext,
                    e.message ?: "下单失败，请稍后重试"
                )
            } finally {
                // Covers the exception path and any other exit before the handoff, so the confirm
                // button is never left disabled.
                if (!paymentStarted) {
                    onFinish()
                }
            }
        }
    }
}
