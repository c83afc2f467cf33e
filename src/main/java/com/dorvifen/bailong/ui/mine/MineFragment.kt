package com.dorvifen.bailong.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.MockGameApiService
import com.dorvifen.bailong.databinding.FragmentMineBinding
import com.dorvifen.bailong.di.AuthStateManager
import com.dorvifen.bailong.ui.bundle.MemberPackageViewModel
import com.dorvifen.bailong.ui.widget.DialogManager
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.dorvifen.bailong.utils.PackagePlanTypeEnum
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Fragment() {
    private var _binding: FragmentMineBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private val TAG = "MineFragment"
    private val authStateManager: AuthStateManager by viewModels()
    private val apiService = MockGameApiService()

    // ViewModel
    private val viewModel: MineViewModel by viewModels()
    private val memberPackageViewModel: MemberPackageViewModel by viewModels()

    // 数据LiveData
    private val periodPurchasesSize = MutableLiveData<Int>(0)
    private val demandPurchasesSize = MutableLiveData<Int>(0)



    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MockGameApiService不需要构造函数参数
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        val view = binding.root
        // 初始化下拉刷新和上拉加载功能
        smartRefreshLayout = binding.smartRefreshLayout
        smartRefreshLayout?.setEnableLoadMore(false)  // 禁用上拉加载
        smartRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
        // 加载会员数据
        memberPackageViewModel.getMemberPackage()
        // 观察会员数据变化
        memberPackageViewModel.packageInfo.observe(viewLifecycleOwner) { packageInfo ->
            val periodPurchases = packageInfo?.purchases?.filter { it.packagePlan.type == PackagePlanTypeEnum.PERIOD.type } ?: emptyList()
            periodPurchasesSize.value = periodPurchases.size

            val demandPurchases = packageInfo?.purchases?.filter { it.packagePlan.type == PackagePlanTypeEnum.DEMAND.type } ?: emptyList()
            demandPurchasesSize.value = demandPurchases.size
        }
        // requireActivity throws if the fragment is not attached to an activity.
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())
        return view
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置Compose内容
        view.findViewById<ComposeView>(R.id.compose_mine_view).setContent {
            MinePageOptimized()
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The delay is 2000 ms. If the fragment has no view at that moment, nothing is posted and
        // finishRefresh is never called.
        view?.postDelayed({
            // 模拟刷新完成，结束下拉刷新动画
            smartRefreshLayout?.finishRefresh()
        }, 2000) // 2秒后模拟刷新完成
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        view?.postDelayed({
            // 模拟加载完成，结束上拉加载动画
            smartRefreshLayout?.finishLoadMore()
        }, 2000) // 2秒后模拟加载完成
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the inflated view hierarchy so the fragment does not hold it while it sits on
        // the back stack.
        _binding = null
    }

    /**
     * 我的页面：整页列表加弹窗宿主
     */
    @Composable
    fun MinePageOptimized() {
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
        }
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(0.dp)
            ) {
                item {
                    UserInfoSection()
                }
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                item {
                    MemberPackageSection()
                }
                item {
                    FunctionEntrySection()
                }
                item {
                    SettingSection()
                }
            }
            // Box draws later children on top, so the dialog host sits above the list.
            DialogManager.Host()
        }
    }
}
