/*
 * Shows the member's purchased packages and connects to a cloud computer over an N2N VPN, then
 * opens a streaming view. Confirm checks the selected plan, asks for VPN permission if needed,
 * starts the machine, saves the action data and starts N2NService with a fixed set of settings.
 * N2N service states arrive as EventBus events that update the status text, the log list and the
 * view model's vpnConnected flag. A 10 s timer runs until the stream config ack arrives, and the
 * ack opens SinglePcView. The isNewConnect flag, connectTimeoutJob and customDialog tie these
 * async steps together.
 */
package com.dorvifen.bailong.ui.bundle

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.VpnService
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvifen.bailong.R
import com.dorvifen.bailong.apdpter.PackagePurchasesDemandAdapter
import com.dorvifen.bailong.apdpter.PackagePurchasesPeriodAdapter
import com.dorvifen.bailong.bean.GridSpacingItemDecoration
import com.dorvifen.bailong.data.local.MachineStartupSp
import com.dorvifen.bailong.data.model.Purchase
import com.dorvifen.bailong.data.model.StreamActionInfo
import com.dorvifen.bailong.databinding.FragmentMemberPackageBinding
import com.dorvifen.bailong.di.AuthStateManager
import com.dorvifen.bailong.utils.PackagePlanTypeEnum
import com.dorvifen.bailong.utils.SPUtils
import com.dorvifen.bailong.utils.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.limelight.PcView
import com.limelight.SinglePcView
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import wang.switchy.hin2n.event.ErrorEvent
import wang.switchy.hin2n.event.LogChangeEvent
import wang.switchy.hin2n.event.ShutDownEvent
import wang.switchy.hin2n.event.StartEvent
import wang.switchy.hin2n.event.StopEvent
import wang.switchy.hin2n.event.SupernodeDisconnectEvent
import wang.switchy.hin2n.model.EdgeCmd
import wang.switchy.hin2n.model.N2NSettingInfo
import wang.switchy.hin2n.service.N2NService
import wang.switchy.hin2n.storage.db.base.model.N2NSettingModel
import wang.switchy.hin2n.tool.ThreadUtils
import wang.switchy.hin2n.adapter.TermAdapter
import java.io.File

/**
 * A Hilt entry point, so the viewModels() delegates below get injected view models; the Hilt_ base
 * class supplies the usual Fragment behaviour.
 */
@AndroidEntryPoint(Fragment::class)
//会员套餐页面
class MemberPackageFragment : Hilt_MemberPackageFragment() {
    /**
     * Holds the view binding, which is set in onCreateView.
     */
    private var _binding: FragmentMemberPackageBinding? = null
    /**
     * Throws if used while _binding is null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * Only used to check login when the fragment is created.
     */
    private val authStateManager: AuthStateManager by viewModels()
    /**
     * Read once from the fragment arguments; "shut_down" triggers a shutdown request in
     * onViewCreated.
     */
    private val command by lazy { arguments?.getString("command") }

    /**
     * Remote application path; startApp does nothing while this is null or empty.
     */
    private val appPath by lazy { arguments?.getString("app_path") }
    /**
     * Decimal text of the started machine's id; startApp parses it back with toInt, so it must
     * stay numeric or blank.
     */
    private var computingId = ""
    /**
     * Matches the VPN permission result in onActivityResult; any other request code is ignored
     * there.
     */
    private val VPN_REQUEST_CODE = 1001

    /**
     * The current ack timeout; at most one runs, because startConnectTimeoutJob cancels the
     * previous one.
     */
    private var connectTimeoutJob: Job? = null
    /**
     * True only between a confirm tap that starts a connection and its ack, timeout or startup
     * failure, so that one ack opens the streaming view once.
     */
    private var isNewConnect = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Because isNewConnect is cleared here, later acks for the same session do nothing: no
        // second cancel and no second SinglePcView.
        viewModel.registerStreamCfgAckMsgListener { jsonObject ->
            Timber.tag("MyTag").d("Received stream config ack message: $jsonObject")

            if (isNewConnect) {
                isNewConnect = false
                cancelConnectJob()
                startPcView()
            }
        }

        // Observed with the fragment as owner, so the label follows vpnConnected for the
        // fragment's whole life. This includes changes made by service events and button taps.
        viewModel.vpnConnected.observe(this) { isConnected ->
            if (isConnected == true) {
                binding.memberPackageBtnConfirm.text = "停止使用"
            } else {
                binding.memberPackageBtnConfirm.text = "连接使用"
            }
        }

        // When not logged in, the toast shows for 2 s before navigating to login; a logged-in user
        // sees nothing.
        lifecycleScope.launch {

            if (!authStateManager.isLoggedIn()) {
                ToastUtils.showCenterToast(requireContext(), "您还没有登录，请先登录")
                delay(2000)
                findNavController().navigate(R.id.navigation_login)
            }

        }

    }


    /**
     * Unregisters from EventBus here because onCreate registers; registration therefore spans the
     * fragment's life, not the view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs one timer at a time because any earlier job is cancelled first. If no ack arrives
     * within 10 s, it closes the loading dialog, shows a toast and stops the N2N service, but only
     * when the VPN is flagged as connected. A failed stop is reported rather than thrown.
     */
    private fun startConnectTimeoutJob() {
        // Cancelling first keeps two timers from both closing the dialog and stopping the service.
        connectTimeoutJob?.cancel()
        connectTimeoutJob = lifecycleScope.launch {
            delay(10_000) // 10秒超时
            isNewConnect = false
            customDialog.dismiss()
            Toast.makeText(
                requireContext(),
                "连接失败，收不到网关调度消息，请检查网络",
                Toast.LENGTH_SHORT
            ).show()
            try {
                if (viewModel.vpnConnected.value == true) {
                    N2NService.stop(null)
                }
            } catch (e: Exception) {
                ToastUtils.showCenterToast(requireContext(), "关闭云电脑网络服务失败，请重启试试")
                Timber.tag("MyTag").d("N2NService.INSTANCE.stop error: $e")
            }
        }
    }

    /**
     * Called on ack and on startup failure so that a finished attempt is not later reported as
     * timed out.
     */
    fun cancelConnectJob() {
        connectTimeoutJob?.cancel()
    }

    /**
     * Delivered on the main thread by ThreadMode.MAIN, so binding and adapter can be used
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartEvent(event: StartEvent) {
        // Clears the previous session's lines before the log file is read again.
        mTermAdapter.data.clear()
        mTermAdapter.notifyDataSetChanged()
        showLog(true)
        binding.vpnStatusText.text = "VPN 已连接"
        // Stop stays disabled from onCreateView until the service reports it has started.
        binding.memberPackageBtnStop.isEnabled = true
        Toast.makeText(requireContext(), "已连接到云电脑网络  ", Toast.LENGTH_SHORT).show()
        viewModel.setVpnConnected(true)
    }

    /**
     * Service stopped: marks the VPN as disconnected so Confirm shows the connect label again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopEvent(event: StopEvent) {
        showLog(false)
        binding.vpnStatusText.text = "VPN 已断开"
        viewModel.setVpnConnected(false)
    }

    /**
     * Start failure: reloads the log and resets the connected flag, but leaves the status text as
     * it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(event: ErrorEvent) {
        showLog(false)
        Toast.makeText(requireContext(), "VPN 启动失败", Toast.LENGTH_SHORT).show()
        viewModel.setVpnConnected(false)
    }

    /**
     * Only the status text changes; vpnConnected stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupernodeDisconnectEvent(event: SupernodeDisconnectEvent) {
        binding.vpnStatusText.text = "Supernode 已断开"
    }

    /**
     * Replaces the default log path, so later showLog calls read the file the service reports.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogChangeEvent(event: LogChangeEvent) {
        logTxtPath = event.txtPath
        Log.d("VPN_LOG", "日志文件路径: ${event.txtPath}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShutDownEvent(event: ShutDownEvent) {
        Log.d("SHUT_DOWN", "收到关机消息-》SHUT_DOWN")
        // 0 when no action id was ever saved; startN2nServiceDirectly stores it under the same
        // key.
        val actionId = SPUtils.getInt(requireContext(), "action_id", 0)
        viewModel.memberShutDown(actionId)
    }


    /**
     * Reads the log off the main thread when a path is known; read errors are logged, not shown.
     */
    private fun showLog(showLog: Boolean) {
        ThreadUtils.cachedThreadExecutor {
            if (!TextUtils.isEmpty(logTxtPath)) {
                try {
                    readAndShowLog(logTxtPath)
                } catch (e: Exception) {
                    Timber.tag("MemberPackageFragment").e(e, "Failed to read log file")
                }
            }
        }
    }


    /**
     * Reads the whole file on a background thread and hands the lines to the UI thread, replacing
     * the adapter's data.
     */
    private fun readAndShowLog(path: String) {
        ThreadUtils.cachedThreadExecutor {
            val file = File(path)
            // A missing file replaces the text view's contents with a message and leaves the list
            // as it was.
            if (!file.exists()) {
                activity?.runOnUiThread {
                    binding.tvLogText.text = "日志文件不存在"
                }
                return@cachedThreadExecutor
            }

            // Lines read before an I/O error are kept, followed by one error line.
            val lines = mutableListOf<String>()
            try {
                file.bufferedReader().use { reader ->
                    reader.forEachLine {
                        lines.add(it)
                    }
                }
            } catch (e: Exception) {
                lines.add("读取日志出错: ${e.message}")
            }

            // Skipped when the fragment is no longer attached, since activity is then null.
            activity?.runOnUiThread {
                mTermAdapter.data.clear()
                mTermAdapter.data.addAll(lines)
                mTermAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun newInstance(): MemberPackageFragment {
            return MemberPackageFragment()
        }
    }

    /**
     * Shares this fragment's view model with both purchase adapters, which read and set the
     * selected plan through it.
     */
    private val viewModel: MemberPackageViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMemberPackageBinding.inflate(inflater, container, false)
        val root: View = binding.root
        context
        // 绑定
        binding.viewModel = viewModel
        // Builds the loading dialog but does not show it; Confirm shows it, and the ack path, the
        // timeout and any failure close it.
        customDialog = CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.layout_dialog_loading) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_dialog_round_white)
                }
            })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#4D000000"))


        val packageName = getString(R.string.title_memberPackage)
        viewModel.setPackageName(packageName)
        viewModel.onBack = {
            findNavController().navigateUp()
        }
        // 小箭头返回键
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_small)
        // The toolbar arrow and the system back key both pop back to home rather than to the
        // previous screen.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack(R.id.navigation_home, false)
        }
        binding.toolbar.setTitle(R.string.title_memberPackage)
        binding.toolbar.setTitleCentered(true)

        val purchase = viewModel.purchase.value

        // Checks in order: a connected VPN is stopped; otherwise a plan must be selected; an
        // on-demand plan needs minutes left. Only then does the connection attempt start.
        binding.memberPackageBtnConfirm.setOnClickListener {
            // Missing minute values count as 0. For example, purchased 600 and used 600 gives
            // false, so an on-demand plan is refused, while a period plan still connects.
            val hasFreeTime =
                (viewModel.purchase.value?.purchasedMinutes
                    ?: 0) > (viewModel.purchase.value?.usedMinutes ?: 0)
            if (viewModel.vpnConnected.value == true) {
                N2NService.stop(null)
                binding.memberPackageBtnStop.isEnabled = false
                viewModel.setVpnConnected(false)
            } else if (viewModel.selectedPackagePlanId.value == null) {
                ToastUtils.showCenterToast(requireContext(), "请选择套餐")
            } else if (
                viewModel.purchase.value?.type == PackagePlanTypeEnum.DEMAND.type
                && !hasFreeTime
            ) {
                ToastUtils.showCenterToast(requireContext(), "套餐时间已用完")
            } else {
                // Set before startup so the later ack is known to belong to this attempt.
                isNewConnect = true
                customDialog.show()
                startN2nService()
            }
        }

        // Replaces the log text with the pool's CPU, GPU and memory; null fields print as "null".
        viewModel.purchase.observe(viewLifecycleOwner) { purchase ->
            binding.tvPackageName.text = viewModel.purchase.value?.packagePlan?.name
            binding.tvLogText.text = "CPU ${
                viewModel.purchase.value?.computingPool?.cpu
            }\nGPU ${
                viewModel.purchase.value?.computingPool?.graphics
            }\n内存 ${
                viewModel.purchase.value?.computingPool?.memory
            }"
        }

        // Passes computingVIp, which stays empty until a startup succeeds.
        binding.btnOpenPcView.setOnClickListener {
            val intent = Intent(requireContext(), PcView::class.java)
            intent.putExtra("computingVIp", computingVIp)
            startActivity(intent)
        }

        binding.memberPackageBtnStop.isEnabled = false
        // Stops the service, clears the log list and resets the connected state without waiting
        // for the StopEvent.
        binding.memberPackageBtnStop.setOnClickListener {
            N2NService.stop(null)
            mTermAdapter.data.clear()
            mTermAdapter.notifyDataSetChanged()
            binding.memberPackageBtnStop.isEnabled = false
            viewModel.setVpnConnected(false)
        }

        binding.scrollLogAction.layoutManager = LinearLayoutManager(requireContext())
        binding.scrollLogAction.adapter = mTermAdapter
        // Starts the log list with the shared term list; readAndShowLog later replaces the adapter
        // data.
        mTermAdapter.setNewInstance(term)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the packages; the result arrives through packageInfo below.
        viewModel.getMemberPackage()

        // Splits purchases by plan type into the period list and the on-demand list; purchases of
        // any other type go in neither.
        viewModel.packageInfo.observe(viewLifecycleOwner) { packageInfo ->
            val periodPurchases = packageInfo?.purchases?.filter { it.packagePlan.type == PackagePlanTypeEnum.PERIOD.type } ?: emptyList()
            updatePackagePurchasesPeriodList(periodPurchases)

            val demandPurchases = packageInfo?.purchases?.filter { it.packagePlan.type == PackagePlanTypeEnum.DEMAND.type } ?: emptyList()
            updatePackagePurchasesDemandList(demandPurchases)
        }

        // Redraws both lists so the adapters can mark the newly selected plan.
        viewModel.selectedPackagePlanId.observe(viewLifecycleOwner) { newId ->
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.recyclerView2.adapter?.notifyDataSetChanged()
        }

        // 处理参数中传入的 shut_down 指令
        if (command == "shut_down") {
            Log.d("SHUT_DOWN", "收到关机请求 ==-》SHUT_DOWN")
            val actionId = SPUtils.getInt(requireContext(), "action_id", 0)
            viewModel.memberShutDown(actionId)
        }

        // 拦截系统返回键
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 自定义返回逻辑
                findNavController().popBackStack(R.id.navigation_home, false)
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Builds a new adapter on every packageInfo emission.
     */
    private fun updatePackagePurchasesPeriodList(data: List<Purchase>) {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        val adapter = PackagePurchasesPeriodAdapter(
            data, viewModel
        )
        recyclerView.adapter = adapter
        // 设置间距
        val spacing = (8 * resources.displayMetrics.density).toInt()  // 8dp 转 px
        // Without this check, each reload would add another decoration and the spacing would grow.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
        }

        if (data.isEmpty()) {
            binding.emptyView1.visibility = View.VISIBLE
        } else {
            binding.emptyView1.visibility = View.GONE
        }
    }

    /**
     * Same steps as the period list, for on-demand purchases, using recyclerView2 and emptyView2.
     */
    private fun updatePackagePurchasesDemandList(data: List<Purchase>) {
        val recyclerView = binding.recyclerView2
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        val adapter = PackagePurchasesDemandAdapter(
            data, viewModel
        )
        recyclerView.adapter = adapter

        val spacing = (8 * resources.displayMetrics.density).toInt()  // 8dp 转 px
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
        }

        if (data.isEmpty()) {
            binding.emptyView2.visibility = View.VISIBLE
        } else {
            binding.emptyView2.visibility = View.GONE
        }
    }

    /**
     * Starts either the permission request or the service. The loading dialog is already showing
     * and is closed on failure.
     */
    fun startN2nService() {
        lifecycleScope.launch {
            try {
                // Returns an intent when the user must grant VPN permission, and null when it is
                // already granted.
                val intent = VpnService.prepare(requireContext())
                if (intent != null) {
                    // 请求VPN权限
                    startActivityForResult(intent, VPN_REQUEST_CODE)
                } else {
                    // 已有权限，直接启动
                    startN2nServiceDirectly()
                }
            } catch (e: Exception) {
                Timber.tag("MemberPackageViewModel").e(e, "Failed to prepare VPN service")
                customDialog.dismiss()

            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A refusal is logged and closes the loading dialog.
        if (requestCode == VPN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // 用户同意授权
                startN2nServiceDirectly()
            } else {
                // 用户拒绝授权
                Timber.tag("Fragment").w("User denied VPN permission")
                customDialog.dismiss()
            }
        }
    }

    /**
     * Holds the settings of the last started service.
     */
    private var vpnConfig: N2NSettingInfo? = null
    var term: MutableList<String> = ArrayList()
    /**
     * Log list adapter; it is created with the fragment, so it lasts beyond the view.
     */
    val mTermAdapter = TermAdapter(ArrayList())
    /**
     * Startup order: request a machine, save its action data, request the stream config, start the
     * timeout, then start the VPN service.
     */
    private fun startN2nServiceDirectly() {
        lifecycleScope.launch {
            try {
                // Any exception from here to the service start goes to the outer catch, which
                // shows the resources-busy dialog.
                val result = viewModel.memberStartup()
                val n2nServer = result.n2nServer
                val action = result.action
                val machine = result.machine
                Timber.tag("n2nServer").d("n2nServer->$n2nServer")
                try {
                    // A save failure is only logged; startup continues without the stored action
                    // info.
                    MachineStartupSp.getInstance(requireContext()).save(
                        StreamActionInfo(
                            memberId = action.memberId,
                            portBase = 0,
                            actionId = action.id,
                            machineSerialNumber = machine.serialNumber,
                            machineId = machine.id,
                            machineIp = machine.ip,
                            memberPackageId = action.memberPackageId,
                        )
                    )
                } catch (e: Exception) {
                    Timber.tag("MemberPackageViewModel")
                        .e(e, "Failed to save machineStartupResponse")
                }
                computingId = machine.id.toString()
                computingVIp = n2nServer.computingVIp

                // 存入actionId
                viewModel.setActionId(action.id)
                // Stored in both the view model and preferences; shutdown requests later read the
                // preference.
                SPUtils.putInt(requireContext(), "action_id", action.id)

                // The timeout starts whether or not the stream config request throws. A thrown
                // request is printed and startup still goes on to start the service.
                try {
                    viewModel.memberMachineStartupForStreamCfg()
                    try {
                        startConnectTimeoutJob()
                    } catch (e1: java.lang.Exception) {
                        e1.printStackTrace();
                    }
                } catch (e2: java.lang.Exception) {
                    e2.printStackTrace();
                    startConnectTimeoutJob()
                }

                val info = N2NSettingModel();
                // Combined as "host:port", for example host "a" and port 7654 give "a:7654".
                info.setSuperNode(n2nServer.host + ":" + n2nServer.port)
                info.setIp(n2nServer.cloudboxVIp)
                info.setCommunity(action.n2nUsername)
                info.setPassword(action.n2nPassword)
                info.setNetmask("255.255.255.0")
                info.setVersion(3)
                info.setMtu(1328)
                info.setGatewayIp("");
                info.setDnsServer("");
                // A new random MAC is generated on every start.
                info.setMacAddr(EdgeCmd.getRandomMac());
                info.setAllowRouting(false);
                info.setDropMuticast(true);
                info.setEncryptionMode("AES-CBC");
                info.setHeaderEnc(false);
                info.setHolePunchInterval(20);
                info.setId(1L);
                info.setIpMode(0);
                info.setLocalIP("");
                info.setLocalPort(0);
                info.setMoreSettings(false);
                info.setName("N2N");
                info.setSuperNodeBackup("");
                info.setTraceLevel(2);
                info.setUseHttpTunnel(false);
                info.setDevDesc("");

                vpnConfig = N2NSettingInfo(info)

                // The service reads the settings from the "Setting" bundle under the
                // "n2nSettingInfo" key.
                val i = Intent(requireContext(), N2NService::class.java)
                val bundle = Bundle()
                bundle.putParcelable("n2nSettingInfo", N2NSettingInfo(info))
                i.putExtra("Setting", bundle)
                requireContext().startService(i)

            } catch (e: Exception) {
                // Any failure ends the attempt: the flag and timer are cleared so a late ack or
                // timeout does nothing, and the loading dialog closes.
                isNewConnect = false
                cancelConnectJob()
                customDialog.dismiss()
                showErrorDialog("当前使用人数较多，云电脑资源不足，请稍后再试")
                MobclickAgent.reportError(requireContext(), e)
            }
        }
    }

    /**
     * Virtual IP of the computing machine, passed to both streaming activities.
     */
    var computingVIp = ""

    /**
     * Asks to start the app, then waits 2000 ms on the view's handler before closing the dialog
     * and opening the stream.
     */
    fun startPcView() {
        startApp()
        binding.root.postDelayed({
            customDialog.dismiss()
            val intent = Intent(requireContext(), SinglePcView::class.java)
            intent.putExtra("computingVIp", computingVIp)
            startActivity(intent)
        }, 2000)
    }

    /**
     * A placeholder that onCreateView replaces with the configured loading dialog.
     */
    var customDialog: CustomDialog = CustomDialog.build()

    /**
     * Shows a new blocking dialog each call; only its confirm button closes it.
     */
    private fun showErrorDialog(msg: String) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.layout_dialog_error) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val messageView = v.findViewById<TextView>(R.id.dialog_error_message)
                    messageView.text = msg

                    val btnConfirm = v.findViewById<TextView>(R.id.dialog_error_btn_confirm)
                    btnConfirm.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#4D000000"))
            .show()
    }

    /**
     * One column, shared by both purchase grids and their spacing decoration.
     */
    val spanCount = 1  // 列数
    fun startApp() {
        // Both a machine id from a successful startup and a non-empty app path are needed.
        if (computingId.isNotBlank() && appPath != null && appPath!!.isNotEmpty()) {
            lifecycleScope.launch {
                viewModel.appStartup(appPath!!, computingId.toInt())
            }
        }
    }

    /**
     * Default path until a LogChangeEvent reports the service's log file.
     */
    var logTxtPath =
        "/storage/emulated/0/Android/data/com.dorvifen.bailong/files/log/n2n_v3.log"
}
