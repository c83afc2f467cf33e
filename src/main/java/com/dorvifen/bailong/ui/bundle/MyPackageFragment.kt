/*
 * Shows the user's purchases in two single-column lists, one for period plans and one for
 * on-demand plans, split by plan type from the view model's package info. onViewCreated asks the
 * view model to load the package and then registers three observers. One rebuilds both adapters
 * when package info arrives, one refreshes both lists when the selected plan id changes, and one
 * fills the plan name and CPU/GPU/memory text from the current purchase. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.dorvifen.bailong.ui.bundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvifen.bailong.R
import com.dorvifen.bailong.apdpter.MyPackagePurchasesDemandAdapter
import com.dorvifen.bailong.apdpter.MyPackagePurchasesPeriodAdapter
import com.dorvifen.bailong.bean.GridSpacingItemDecoration
import com.dorvifen.bailong.data.model.Purchase
import com.dorvifen.bailong.databinding.FragmentMyPackageBinding
import com.dorvifen.bailong.utils.PackagePlanTypeEnum
import com.dorvifen.bailong.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyPackageFragment : Hilt_MyPackageFragment() {
    private var _binding: FragmentMyPackageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val viewModel: MyPackageViewModel by viewModels()
    /**
     * Shared by both GridLayoutManagers and both spacing decorations, so each list has one column.
     */
    val spanCount = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyPackageBinding.inflate(inflater, container, false)
        val root: View = binding.root
        viewModel.setPackageName(getString(R.string.title_myPackage))
        // The view model can call onBack to pop this screen in the same way as the toolbar arrow.
        viewModel.onBack = {
            findNavController().navigateUp()
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_small) // 箭头返回
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.setTitle(R.string.title_myPackage)
        binding.toolbar.setTitleCentered(true)
        binding.memberPackageBtnConfirm.setOnClickListener {
            findNavController().navigate(R.id.navigation_package_buy)
        }
        binding.memberPackageBtnRenew.setOnClickListener {
            // A null plan id means nothing is selected, so the user is asked to choose a package
            // and the click stops there.
            if (viewModel.selectedPackagePlanId.value == null) {
                ToastUtils.showCenterToast(requireContext(), "请选择套餐")
                return@setOnClickListener
            }
            ToastUtils.showCenterToast(requireContext(), "暂时无法续费，请稍后再试")
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops a fragment kept on the back stack from holding its destroyed
        // views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData gives its latest value to an observer when it is added, so a result that
        // arrives before the observers below is still shown.
        viewModel.getMemberPackage()
        // A null package info or a null purchases list gives both lists an empty list, not a
        // crash.
        viewModel.packageInfo.observe(viewLifecycleOwner) { packageInfo ->
            // 更新包时购列表
            updatePackagePurchasesPeriodList(
                packageInfo?.purchases?.filter { it.packagePlan.type == PackagePlanTypeEnum.PERIOD.type }
                        ?: emptyList()
            )
            // 更新按需购买列表
            updatePackagePurchasesDemandList(
                packageInfo?.purchases?.filter { it.packagePlan.type == PackagePlanTypeEnum.DEMAND.type }
                        ?: emptyList()
            )
        }
        // Both adapters hold the view model, so rebinding every row lets them redraw against the
        // new selection.
        viewModel.selectedPackagePlanId.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.recyclerView2.adapter?.notifyDataSetChanged()
        }
        viewModel.purchase.observe(viewLifecycleOwner) {
            binding.tvPackageName.text = viewModel.purchase.value?.packagePlan?.name
            binding.tvLogText.text =
                    "CPU ${viewModel.purchase.value?.computingPool?.cpu}\nGPU ${viewModel.purchase.value?.computingPool?.graphics}\n内存 ${viewModel.purchase.value?.computingPool?.memory}"
        }
    }

    /**
     * A new layout manager and adapter are built on every package info update. The decoration is
     * added only while none exists, so spacing does not stack across updates.
     */
    private fun updatePackagePurchasesPeriodList(purchases: List<Purchase>) {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerView.adapter = MyPackagePurchasesPeriodAdapter(purchases, viewModel)


        // 添加自定义的 ItemDecoration
        val spacing = (8 * resources.displayMetrics.density).toInt() // 8dp 转为像素
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
        }
    }

    /**
     * Mirrors the period list, but fills recyclerView2 with on-demand purchases.
     */
    private fun updatePackagePurchasesDemandList(purchases: List<Purchase>) {
        val recyclerView = binding.recyclerView2
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerView.adapter = MyPackagePurchasesDemandAdapter(purchases, viewModel)

        // 添加自定义的 ItemDecoration
        val spacing = (8 * resources.displayMetrics.density).toInt() // 8dp 转为像素
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle.
         */
        fun newInstance(): MyPackageFragment {
            return MyPackageFragment()
        }
    }
}
