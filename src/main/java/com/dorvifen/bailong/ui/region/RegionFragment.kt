/*
 * Builds the region selection screen. onCreateView inflates the data-binding layout, gives the
 * view model its title and back callback, and sets up the toolbar. onViewCreated then fills a
 * two-column grid from a fixed RegionInfo list and connects a four-page ViewPager2 to a scrollable
 * TabLayout, whose custom tab views are restyled whenever the selection changes. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.dorvifen.bailong.ui.region

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorvifen.bailong.R
import com.dorvifen.bailong.apdpter.RegionAdapter
import com.dorvifen.bailong.bean.GridSpacingItemDecoration
import com.dorvifen.bailong.bean.RegionInfo
import com.dorvifen.bailong.databinding.FragmentRegionBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class RegionFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter throws
     * NullPointerException if it is read outside that window, for example from a callback that
     * fires after the view is destroyed.
     */
    private var _binding: FragmentRegionBinding? =null
    private val binding get() = _binding!!
    private val viewModel: RegionViewModel by viewModels()
    /**
     * The navArgs delegate builds this lazily from the fragment's arguments Bundle through
     * RegionFragmentArgs.fromBundle, so a missing gameId gives the default "0".
     */
    val args: RegionFragmentArgs by navArgs()

    companion object {
        fun newInstance() = RegionFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 获取 ViewDataBinding 实例
        _binding = FragmentRegionBinding.inflate(inflater, container, false)

        val root: View = binding.root

        // 将 viewModel 绑定到布局
        binding.viewModel = viewModel
        // The view model gets the same string resource that the toolbar title uses below, and its
        // onBack callback pops the back stack in the same way as the toolbar's navigation icon.
        viewModel.setRegionName(getString(R.string.regionService))
        viewModel.onBack = {
            findNavController().navigateUp()
        }

        binding.toolbar.setNavigationIcon(com.dorvifen.bailong.R.drawable.ic_arrow_back_small)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.setTitle(R.string.regionService)
        binding.toolbar.setTitleCentered(true)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 从 SafeArgs 获取参数
        val gameId = args.gameId // safe-args 生成的获取方式

        // 模拟数据
        val dummyRegions = listOf(
            RegionInfo(R.drawable.ic_region_status_gree, "至尊-湖北一区", "1.0M/s", "尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree, "湖北一区", "1.0M/s", "尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree, "湖北一区", "1.0M/s", "尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree, "湖北一区", "1.0M/s", "尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree, "湖北一区", "1.0M/s", "尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree, "湖北一区", "1.0M/s", "尊享服")
        )

        // 初始化适配器
        val adapter = RegionAdapter(dummyRegions)

        // 设置RecyclerView
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2) // 2列布局
        recyclerView.adapter = adapter

        // 添加间距（可选）
        val spacing = (8 * resources.displayMetrics.density).toInt()
        // The first argument repeats the GridLayoutManager span count of 2, so the two values must
        // change together.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, spacing, true))


        val regionSelTabViewPager: ViewPager2 = view.findViewById(R.id.region_select_tab_view_pager)
        val tabLayout: TabLayout = view.findViewById(R.id.region_select_tab)
        // Scrollable mode with start gravity keeps each tab at its natural width and aligns the
        // tabs to the left, instead of stretching them across the bar.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_START
        tabLayout.setBackgroundColor(Color.WHITE)

        val fragments = mutableListOf(
            RegionListFragment.newInstance("体验服", "1"),
            RegionListFragment.newInstance("标配服", "2"),
            RegionListFragment.newInstance("高配服", "3"),
            RegionListFragment.newInstance("尊享服", "4")
        )

        // The adapter returns the prebuilt instances from the fragments list and does not
        // construct new ones; the page count follows the list size, which is four here.
        regionSelTabViewPager.adapter = object : FragmentStateAdapter(this@RegionFragment) {
            override fun getItemCount(): Int {       //总页数
                return fragments.count()
            }
            override fun createFragment(position: Int): Fragment
            {       //创建Fragment
                return fragments[position]
            }
        }

        // 绑定 tab 名称
        val tabLabels = listOf("体验服", "标配服", "高配服", "尊享服")
        // The mediator runs this block once per page when attached. tabLabels is indexed by page
        // position, so it needs at least as many entries as fragments, in the same order.
        TabLayoutMediator(tabLayout, regionSelTabViewPager) { tab, position ->
            val customView = LayoutInflater.from(tabLayout.context)
                .inflate(com.dorvifen.bailong.R.layout.item_region_tab, null) as TextView
            customView.text = tabLabels[position]
            tab.customView = customView
        }.attach()

        val tabStyler = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.apply {
                    // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt
                    // keeps the low 32 bits, which gives the ARGB int that setTextColor expects.
                    setTextColor(0xFF039BE5.toInt())
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.apply {
                    setTextColor(Color.DKGRAY)
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        tabLayout.addOnTabSelectedListener(tabStyler)
        // The mediator selects the first tab before the listener exists, so style it here.
        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.let { tabStyler.onTabSelected(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be garbage collected while the
        // fragment instance stays on the back stack.
        _binding = null
    }

}
