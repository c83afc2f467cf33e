/*
 * Shows one plan type from the package list in a single-column grid with 8dp spacing. The list and
 * the selected package come from PackageBuyViewModel, which is scoped to the host activity and so
 * shared with other fragments there that use activityViewModels. The type argument read in
 * onCreate picks which entries stay. Each list emission builds a new adapter, and each selection
 * change redraws the current one. The binding exists only between onCreateView and onDestroyView.
 */
package com.dorvifen.bailong.ui.bundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvifen.bailong.apdpter.PackageDataSimpleAdapter
import com.dorvifen.bailong.bean.GridSpacingItemDecoration
import com.dorvifen.bailong.data.model.PackageData
import com.dorvifen.bailong.databinding.FragmentPackageListBinding
import com.dorvifen.bailong.utils.PackagePlanTypeEnum
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PackageListFragment : Hilt_PackageListFragment() {

    private var _binding: FragmentPackageListBinding? = null

    /**
     * Throws when read outside that window, because _binding is then null.
     */
    private val binding get() = _binding!!

    private var title: String? = null
    private var type: String? = null

    private val viewModel: PackageListViewModel by viewModels()
    private val packageBuyViewModel: PackageBuyViewModel by activityViewModels()

    // RecyclerView网格列数
    val spanCount: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("ViewModel hash code: ${packageBuyViewModel.hashCode()}")
        // Filled by newInstance. Without arguments, type stays null, the observer takes the else
        // branch and the grid is never filled.
        arguments?.let {
            title = it.getString(ARG_TITLE)
            type = it.getString(ARG_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPackageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData also hands the latest value to the observer registered below, so a list already
        // loaded is shown at once.
        packageBuyViewModel.getPackageList()

        // Tied to viewLifecycleOwner so updates stop before onDestroyView clears _binding.
        packageBuyViewModel.packageDataList.observe(viewLifecycleOwner) { purchases ->
            run {
                // A missing list shows an empty grid; unknown types leave the grid untouched
                val simpleList = when (type) {
                    PackagePlanTypeEnum.PERIOD.type -> {
                        purchases?.filter { it.type == PackagePlanTypeEnum.PERIOD.type } ?: emptyList()
                    }

                    PackagePlanTypeEnum.DEMAND.type -> {
                        purchases?.filter { it.type == PackagePlanTypeEnum.DEMAND.type } ?: emptyList()
                    }

                    else -> {
                        // Leaves only the run block, so any grid already shown stays unchanged.
                        return@run
                    }
                }
                updatePackageDataSimpleList(simpleList)
            }
        }
        // Rebinds every row on each selection change. Before the first list arrives the adapter is
        // null and nothing happens.
        packageBuyViewModel.selectedPackageId.observe(viewLifecycleOwner) { s ->
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun updatePackageDataSimpleList(purchases: List<PackageData>) {
        val recyclerView = binding.recyclerView
        // A new layout manager and adapter are made on every list emission.
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerView.layoutManager = layoutManager
        val adapter = PackageDataSimpleAdapter(purchases, packageBuyViewModel)
        recyclerView.adapter = adapter
        val spacingInDp = 8 // 设置间隔为8dp
        // For example, at density 2.75 this gives 8 × 2.75 = 22 px, and toInt drops any fraction.
        val spacingInPixels = (spacingInDp * resources.displayMetrics.density).toInt()
        // Without this guard each list update would add another decoration and widen the gaps.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacingInPixels,
                    true
                )
            )
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(title: String, type: String) =
            PackageListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_TYPE, type)
                }
            }
    }
}
