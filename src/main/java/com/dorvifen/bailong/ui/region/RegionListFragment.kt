/*
 * Shows region entries in a two-column grid. Six fixed RegionInfo rows go to RegionSimpleAdapter,
 * and GridSpacingItemDecoration spaces the cells. The optional arguments that newInstance puts in
 * the Bundle are read back into param1 and param2 in onCreate. onCreateView only inflates the
 * layout, and onViewCreated wires the RecyclerView once the view exists.
 */
package com.dorvifen.bailong.ui.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvifen.bailong.R
import com.dorvifen.bailong.apdpter.RegionSimpleAdapter
import com.dorvifen.bailong.bean.GridSpacingItemDecoration
import com.dorvifen.bailong.bean.RegionInfo

/**
 * A simple [Fragment] subclass.
 * Use the [RegionListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_PARAM1 = "param1"
/**
 * Keys shared by newInstance, which writes them, and onCreate, which reads them. Renaming one side
 * alone makes getString return null.
 */
private const val ARG_PARAM2 = "param2"

class RegionListFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and then both fields
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_region_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = listOf(
            RegionInfo(R.drawable.ic_region_status_gree,"至尊-湖北一区","1.0M/s","尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree,"湖北一区","1.0M/s","尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree,"湖北一区","1.0M/s","尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree,"湖北一区","1.0M/s","尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree,"湖北一区","1.0M/s","尊享服"),
            RegionInfo(R.drawable.ic_region_status_gree,"湖北一区","1.0M/s","尊享服")
        )

        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The span count must match the spanCount given to the decoration below, or the spacing is
        // computed for the wrong column layout.
        rv.layoutManager = GridLayoutManager(requireContext(), 2)
        rv.adapter = RegionSimpleAdapter(data)
        // 间距 8dp（转换为像素）
        val spacing = (8 * resources.displayMetrics.density).toInt()
        // With includeEdge, the outer edges get spacing too. For example, at density 2.625 the
        // spacing is 8 × 2.625 = 21 px, and the fraction is truncated by toInt.
        rv.addItemDecoration(GridSpacingItemDecoration(spanCount = 2, spacing = spacing, includeEdge = true))
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RegionListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RegionListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
