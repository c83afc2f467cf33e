/*
 * Hosts the bottom-navigation screen and coordinates the app's remote session around it. On create
 * it wires navigation, streams WebSocket URLs and N2N connection states to collectors, starts the
 * update check, and starts a hangup check that reruns whenever the activity is resumed; a pending
 * hangup shows a draggable floating panel offering reconnect or logout. Reconnect calls the wake
 * API and arms a 15-second timer that handleStreamCfgAckMsg cancels when a STREAM_CFG_ACK arrives,
 * and an "ok" acknowledgement stores the machine info and starts the N2N service. Updates are
 * downloaded by a WorkManager job whose progress and result drive the view model and the package
 * installer. The shared customDialog is the loading indicator for both the hangup check and N2N
 * connecting, and dialogMessage must be set before each show.
 */
package com.dorvifen.bailong

import android.app.ComponentCaller
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.NavOptions
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dorvifen.bailong.core.GlobalEventBus
import com.dorvifen.bailong.data.local.MachineStartupSp
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.HangupActionInfo
import com.dorvifen.bailong.data.model.StreamActionInfo
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.data.remote.websocket.WebSocketService
import com.dorvifen.bailong.data.remote.websocket.message.MsgEventEnum
import com.dorvifen.bailong.data.remote.websocket.message.MsgTypeEnum
import com.dorvifen.bailong.data.remote.websocket.message.StreamCfgAck
import com.dorvifen.bailong.data.remote.websocket.message.convertJsonToStreamCfgAck
import com.dorvifen.bailong.databinding.ActivityMainBinding
import com.dorvifen.bailong.di.UpdateViewModel
import com.dorvifen.bailong.service.ApkDownloadWorker
import com.dorvifen.bailong.service.N2NServiceManager
import com.dorvifen.bailong.utils.JsonUtils
import com.dorvifen.bailong.utils.ParamClientEnum
import com.dorvifen.bailong.utils.SPUtils
import com.dorvifen.bailong.utils.ToastUtils
import com.dorvifen.bailong.utils.getAndroidId
import com.dorvifen.bailong.utils.getDeviceIpAddress
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Set only by initFloatComponent, which runs once a hangup record is found; onDestroy checks
     * isInitialized before touching it.
     */
    internal lateinit var floatComponent : FrameLayout
    /**
     * Assigned in queryHangupInternal from the first hangup record right before initFloatComponent
     * reads it, so the panel title and the reconnect call depend on that order.
     */
    internal lateinit var hangupActionInfo : HangupActionInfo
    @Inject
    lateinit var webSocketService: WebSocketService
    @Inject
    lateinit var tokenManager: TokenManager

    /**
     * This placeholder is replaced by the configured loading dialog near the end of onCreate; the
     * collectors read the property each time they use it, so they use whichever instance is
     * assigned at that moment.
     */
    var customDialog: CustomDialog = CustomDialog.build()
    /**
     * Text the loading dialog copies into its message view in onShow; assign it before each
     * customDialog.show().
     */
    var dialogMessage: String = ""

    @Inject
    lateinit var apiService: ApiService

    private lateinit var composeView: ComposeView
    /**
     * Path of a downloaded APK still waiting to be installed; installApk reads it and clears it
     * once the installer is launched, and onResume retries while it is set.
     */
    private var lastApkPath: String? = null
    internal val updateViewModel: UpdateViewModel by viewModels()
    @Inject
    lateinit var n2nServiceManager: N2NServiceManager

    private lateinit var btnReconnect: Button
    private lateinit var btnLogout: Button
    private lateinit var txtTitle: TextView

    private var dialog: Dialog? = null

    /**
     * Set to true once the wake call in handleReconnect returns without throwing.
     */
    internal var isReConnect = false
    /**
     * Pending 15-second reconnect timeout; replaced on each start and cancelled by
     * cancelReconnectJob and onDestroy.
     */
    private var reconnectTimeoutJob: Job? = null
    /**
     * Current hangup-check coroutine; queryHangup cancels it before launching a new one so only
     * one check loop runs at a time.
     */
    private var queryHangupJob: Job? = null
    /**
     * Drag state: the panel's position and the raw touch point captured on ACTION_DOWN, used as
     * the base for every ACTION_MOVE offset.
     */
    private var initialX = 0f
    private var initialY = 0f
    private var touchX = 0f
    private var touchY = 0f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collects the WebSocket URL for the activity's lifetime; nulls are dropped and
        // distinctUntilChanged passes a URL on only when it differs from the previous one, so
        // repeating the same URL does not emit again.
        lifecycleScope.launch {
            tokenManager.wsUrlFlow
                .filterNotNull()
                .distinctUntilChanged()
                .collect { url ->
                    Timber.tag("WebSocket").d("开始连接:$url")
                    // A missing token is only logged here; the URL is still handed to
                    // WebSocketUrlCollector on the next line.
                    if (tokenManager.getToken() == null) {
                        Timber.tag("WebSocket").e("获取token失败，无法连接")
                    }
                    WebSocketUrlCollector(this@MainActivity).emit(url)
                }
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because a "member_package" extra navigates through the
        // binding's NavHostFragment.
        handleNavigationIntent(intent)
        
        // 初始化composeView
        composeView = findViewById(R.id.compose_view)
        
        lifecycleScope.launch {
            updateViewModel.checkUpdate()
        }
        lifecycleScope.launch {
            // Every non-null emission opens the Compose update dialog; null values are ignored.
            updateViewModel.updateEvent.collect { info ->
                if (info != null) {
                    showUpdateDialog()
                }
            }
        }

        val navView: BottomNavigationView = binding.navView
        val navHostFragment = binding.navHostFragmentActivityMain
        // A null tint list stops the bar from recoloring the icons, so each drawable shows its own
        // colors.
        navView.itemIconTintList = null
        navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        val navController = navHostFragment.getFragment<NavHostFragment>().navController
        navView.setupWithNavController(navController)
        // 中间项索引
        val centerMenuId = R.id.navigation_computer
        // 找到菜单里中间项的索引
        var centerIndex = -1
        // Scans the menu for the computer entry; centerIndex stays -1 when it is absent, which
        // skips the custom view here and makes the destination listener's getChildAt return null
        // so it does nothing.
        for (i in 0 until navView.menu.size()) {
            if (navView.menu.getItem(i).itemId == centerMenuId) {
                centerIndex = i
                break
            }
        }
        if (centerIndex != -1) {
            // 拿到对应的 ItemView
            val menuView = navView.getChildAt(0) as? BottomNavigationMenuView
            val itemView = menuView?.getChildAt(centerIndex) as? BottomNavigationItemView

            itemView?.let {
                // 清除默认内容（BottomNavigationView会自动填充的icon+文字）
                it.removeAllViews()
                // 用自己的布局
                val customItem = layoutInflater.inflate(R.layout.nav_item_center, it, false)
                customItem.tag = "custom_center" // 标记自定义视图
                // 重新加到item里
                it.addView(customItem, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                ))
            }
        }

        // Pixel sizes for the custom center icon when unselected and selected, read once and
        // applied by the destination listener.
        val iconSizeNormal = resources.getDimensionPixelSize(R.dimen.nav_icon_normal)
        val iconSizeSelected = resources.getDimensionPixelSize(R.dimen.nav_icon_selected)

        // 同步选中/未选中样式
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val menuView = navView.getChildAt(0) as? BottomNavigationMenuView
            val itemView = menuView?.getChildAt(centerIndex) as? BottomNavigationItemView
            itemView?.let {
                // The custom item added above is the item view's last child, so it is taken from
                // the end rather than looked up by its tag.
                val customView = it.getChildAt(it.childCount - 1)
                val icon = customView.findViewById<ImageView>(R.id.nav_icon)
                val text = customView.findViewById<TextView>(R.id.nav_text)
                // When the computer destination is active, the label is hidden and the larger
                // selected icon is used; any other destination shows the label with the normal
                // icon. Both branches animate the scale back to 1.0 over 120 ms.
                if (destination.id == centerMenuId) {
                    // 选中
                    text?.visibility = View.GONE
                    icon?.setImageResource(R.drawable.icon_computer)
                    icon?.layoutParams = icon?.layoutParams?.apply {
                        width = iconSizeSelected
                        height = iconSizeSelected
                    }
                    icon?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(120)?.start()
                } else {
                    // 未选中
                    text?.visibility = View.VISIBLE
                    icon?.setImageResource(R.drawable.icon_computer0)
                    icon?.layoutParams = icon?.layoutParams?.apply {
                        width = iconSizeNormal
                        height = iconSizeNormal
                    }
                    icon?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(120)?.start()
                }
            }
            // 只在主导航页显示底部导航栏
            navView.visibility = if (destination.id in listOf(
                    R.id.navigation_home,
                    R.id.navigation_game,
                    R.id.navigation_computer,
                    R.id.navigation_community,
                    R.id.navigation_mine
                )) View.VISIBLE else View.GONE
        }

        // 内容延伸到状态栏下
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // 将状态栏设置为透明
        window.statusBarColor = Color.TRANSPARENT

        // launchWhenStarted pauses the collector while the activity is below STARTED, so logout
        // events are handled only while it is started.
        lifecycleScope.launchWhenStarted {
            GlobalEventBus.logoutEvents.collect {
                // Navigates to login first, then shows the expired-token message.
                handleGlobalLogout()
                Toast.makeText(this@MainActivity, "token过期，请重新登录", Toast.LENGTH_LONG).show()
            }
        }

        // During onCreate this replaces the check that handleNavigationIntent may already have
        // started, since queryHangup cancels the previous job.
        queryHangup()

        // 添加连接状态观察
        lifecycleScope.launch {
            // Connecting shows the loading dialog, Connected dismisses it and forwards the state
            // to ConnectionStateCollector, Error only dismisses it, and Disconnected is ignored.
            n2nServiceManager.connectionState.collect { state ->
                when (state) {
                    is N2NServiceManager.N2NConnectionState.Connecting -> {
                        dialogMessage = "正在连接..."
                        customDialog.show()
                    }
                    is N2NServiceManager.N2NConnectionState.Connected -> {
                        customDialog.dismiss()
                        ConnectionStateCollector(this@MainActivity).emit(state)
                    }
                    is N2NServiceManager.N2NConnectionState.Disconnected -> {}
                    is N2NServiceManager.N2NConnectionState.Error -> {
                        customDialog.dismiss()
                    }
                }
            }
        }

        // 创建CustomDialog
        customDialog = CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.layout_dialog_loading) {
                // onBind supplies the white rounded background and a default message that onShow
                // then overwrites.
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.background =
                        ContextCompat.getDrawable(this@MainActivity, R.drawable.bg_dialog_round_white)
                    val txtMsg = v.findViewById<TextView>(R.id.dialog_message)
                    txtMsg.text = "正在连接..."
                }
            })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onShow(dialog: CustomDialog) {
                    val customView = dialog.customView
                    if (customView != null) {
                        val txtMsg = customView.findViewById<TextView>(R.id.dialog_message)
                        // onShow replaces the text set in onBind with dialogMessage, so
                        // dialogMessage must be set before show().
                        txtMsg?.text = dialogMessage
                    }
                }
            })
            .setCancelable(false)
        customDialog.setMaskColor(Color.parseColor("#4D000000"))// 设置蒙版颜色为半透明灰色 30% 黑色遮罩来模拟蒙版效果
    }

    /**
     * Reruns the hangup check when the activity is brought back with a new intent.
     */
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        queryHangup()
    }

    /**
     * Coming back from stopped also restarts the hangup check, replacing the previous loop.
     */
    override fun onRestart() {
        super.onRestart()
        queryHangup()
    }

    /**
     * Cancels any earlier timer so at most one is pending; unless cancelReconnectJob runs within
     * 15 seconds, for example when handleStreamCfgAckMsg receives an acknowledgement, the failure
     * toast is shown.
     */
    private fun startReconnectTimeout() {
        reconnectTimeoutJob?.cancel()
        reconnectTimeoutJob = lifecycleScope.launch {
            delay(15_000)
            Toast.makeText(this@MainActivity, "重连失败，收不到网关调度消息，请检查网络", Toast.LENGTH_SHORT).show()
        }
    }

    fun cancelReconnectJob() {
        reconnectTimeoutJob?.cancel()
    }

    /**
     * Subscribes to CROSS messages whose event is STREAM_CFG_ACK on the injected WebSocket
     * service; each matching message is logged and passed unchanged to callback.
     */
    fun registerStreamCfgAckMsgListener(callback: (JSONObject) -> Unit) {
        webSocketService.registerListener(
            MsgTypeEnum.CROSS.msgType,
            MsgEventEnum.STREAM_CFG_ACK.msgEvt
        ) { message: JSONObject ->
            Timber.tag(MsgTypeEnum.CROSS.msgType + "&" + MsgEventEnum.STREAM_CFG_ACK.msgEvt)
                .d("STREAM_CFG_ACK received")
            callback(message)  // 触发外部传进来的回调
        }
    }

    /**
     * Parses the acknowledgement, stops the reconnect timeout and sets is_suspend to "false",
     * which makes later hangup checks return early. Only the exact result "ok" starts N2N; "fail"
     * shows a failure toast, and anything else, such as "OK" in upper case, shows the
     * unknown-result toast.
     */
    internal fun handleStreamCfgAckMsg(message: JSONObject) {
        Timber.tag(MsgTypeEnum.CROSS.msgType + "&" + MsgEventEnum.STREAM_CFG_ACK.msgEvt)
            .d("STREAM_CFG_ACK received")
        // 处理消息
        val streamCfgAck: StreamCfgAck = convertJsonToStreamCfgAck(message.toString())

        // The reply has arrived, so the 15-second reconnect timeout must not fire.
        cancelReconnectJob()
        SPUtils.putString(this, "is_suspend", "false")
        // 处理streamCfgAck消息
        Log.d("streamCfgAck", "result: ${streamCfgAck.result}")
        when (streamCfgAck.result) {
            "ok" -> {
                // 调用N2N服务启动接口
                startN2NService(streamCfgAck)
            }
            "fail" -> {
                // 处理错误
                ToastUtils.showCenterToast(this, "启动N2N服务失败")
            }
            else -> {
                // 处理未知结果
                ToastUtils.showCenterToast(this, "未知结果")
            }
        }
    }

    /**
     * Reveals the floating panel, titles it with the hangup's cloudbox action id, makes it
     * draggable and wires reconnect and logout. hangupActionInfo must be assigned before this
     * runs.
     */
    private fun initFloatComponent() {
        //初始化悬浮窗控件
        floatComponent = findViewById(R.id.floatComponent)
        //显示悬浮窗
        floatComponent.visibility = View.VISIBLE
        btnReconnect = floatComponent.findViewById(R.id.btn_reconnect)
        btnLogout = floatComponent.findViewById(R.id.btn_logout)
        txtTitle = floatComponent.findViewById(R.id.txt_title)
        txtTitle.text = "ActionId(${hangupActionInfo.cloudboxDeviceActionId})"

        floatComponent.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning true for DOWN is what lets this listener receive the MOVE and UP
                // events of the same gesture.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = floatComponent.x
                        initialY = floatComponent.y
                        touchX = event.rawX
                        touchY = event.rawY
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - touchX
                        val dy = event.rawY - touchY
                        // The panel follows the finger by the raw offset from the DOWN point; e.g.
                        // DOWN at (100,200) with the panel at (40,60) and MOVE at (130,180) puts
                        // the panel at (70,40).
                        floatComponent.x = initialX + dx
                        floatComponent.y = initialY + dy
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Distance is measured between the panel's final position and its position
                        // at DOWN. For a drag of 6 px right and 8 px down it is sqrt(36 + 64) =
                        // 10, which is not under 10, so it counts as a drag; 3 px and 4 px give 5
                        // and count as a click.
                        val moveDistance = sqrt(
                            (floatComponent.x - initialX).toDouble().pow(2) +
                            (floatComponent.y - initialY).toDouble().pow(2)
                        )
                        if (moveDistance < 10) { // 小于10像素认为是点击
                            handleFloatComponentClick()
                        }
                        return true
                    }
                    else -> return false
                }
            }
        })
        // Shows the in-progress toast, then sends the wake request.
        btnReconnect.setOnClickListener {
            ToastUtils.showCenterToastLong(this, "重新连接中...", 15)
            handleReconnect()
        }

        btnLogout.setOnClickListener {
            ToastUtils.showCenterToast(this, "注销中...")
            // logoutFlow is suspending, so it runs in a lifecycle-bound coroutine.
            lifecycleScope.launch{
                logoutFlow(this@MainActivity)
            }
        }
    }
    private fun handleFloatComponentClick() {
    }

    /**
     * Sends the wake request for the stored hangup id; only when it returns without throwing is
     * isReConnect set and the 15-second timeout armed, otherwise the exception message is shown in
     * a toast.
     */
    private fun handleReconnect() {
        lifecycleScope.launch{
            try {
                apiService.memberHangupWake(hangupActionInfo.id,)
                isReConnect = true
                startReconnectTimeout()
            } catch (e: Exception) {
                ToastUtils.showCenterToast(this@MainActivity, "重新连接失败: ${e.message}")
            }
        }
    }

    /**
     * Nothing happens unless the acknowledgement carries data with an n2n_server. The machine info
     * is saved first, with the computing machine id passed both as text and as a number; a save
     * failure is only logged, and the N2N service is still started with the server host, port,
     * credentials and virtual IP.
     */
    private fun startN2NService(streamCfgAck: StreamCfgAck) {
        // 调用N2N服务启动接口
        if(streamCfgAck.data != null) {
            if (streamCfgAck.data.n2n_server != null) {
                // 存储启动云机的id和相关信息
                try {
                    val machineStartupResponse = StreamActionInfo(
                        streamCfgAck.data.member_id,
                        0,
                        streamCfgAck.data.action_id,
                        streamCfgAck.data.computing_machine.id.toString(),
                        streamCfgAck.data.computing_machine.id,
                        streamCfgAck.data.computing_machine.ip,
                        streamCfgAck.data.member_package_id
                    )
                    MachineStartupSp.getInstance(this@MainActivity).save(machineStartupResponse)
                } catch (e: Exception) {
                    Timber.tag("MemberPackageViewModel").e(e, "Failed to save machineStartupResponse")
                }
                n2nServiceManager.startN2NService(
                    streamCfgAck.data.n2n_server.host,
                    streamCfgAck.data.n2n_server.port,
                    streamCfgAck.data.n2n_username,
                    streamCfgAck.data.n2n_password,
                    streamCfgAck.data.n2n_server.cloudbox_v_ip
                )
            }
        }

    }

    /**
     * Called from onCreate, handleNavigationIntent, onNewIntent and onRestart; each call cancels
     * the loop left by the previous one.
     */
    private fun queryHangup() {
        queryHangupJob?.cancel()
        queryHangupJob = lifecycleScope.launch {
            // The block reruns each time the activity reaches RESUMED and is cancelled when it
            // leaves that state, so the hangup check repeats on every return to the foreground.
            // Each call to queryHangup replaces the previous such coroutine, which otherwise lives
            // until the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // queryHangupInternal returns Unit, which is non-null, so the first attempt that
                // does not throw ends retry; only a thrown exception leads to another attempt one
                // second later, up to 999 attempts per resume.
                retry(999, 1000) {
                    queryHangupInternal()
                }
            }
        }
    }

    /**
     * Does nothing unless is_suspend is "true". Otherwise it shows the loading dialog and, when
     * logged in, fetches the hangup list; a successful, non-empty body stores the first record and
     * shows the floating panel, while an unsuccessful response shows its error body. The finally
     * block dismisses the dialog on every exit, including the not-logged-in return and thrown
     * exceptions, which propagate to retry.
     */
    internal suspend fun queryHangupInternal() {
        var isSuspend = SPUtils.getString(this, "is_suspend")
        if(isSuspend != "true"){
            return
        }

        // 显示加载对话框
        withContext(Dispatchers.Main) {
            // dialogMessage is set before show because onShow copies it into the message view.
            dialogMessage = "检查挂机数据中..."
            customDialog.show()
        }
        try{
            // 是否登录
            if (!tokenManager.isLoggedIn()) return
            val hangups = apiService.memberHangups()
            hangups.let {
                if (it.isSuccessful) {
                    it.body().let { resp ->
                        if (!resp.isNullOrEmpty()) {
                            this.hangupActionInfo = resp[0]
                            //只展示浮动控件，提供是否重接或者注销账号的选项
                            initFloatComponent()
                        }
                    }
                } else {
                    ToastUtils.showCenterToastLong(this, "没有查询到挂机数据: ${it.errorBody()?.string()}")
                }
            }

        } finally {
            withContext(Dispatchers.Main) {
                customDialog.dismiss()
            }
        }

    }

    /**
     * Asks the backend to start the stream configuration for a purchase and action, sending the
     * device's Android id and IP, the purchase id as text, an empty JSON object and the stored
     * socket fd. A non-successful response is turned into an exception carrying the HTTP message,
     * so callers must catch it.
     */
    suspend fun reConnectHangupAction(purchaseId: Int, actionId: Int) {
        // 手动建立N2N连接
        val paramClient = ParamClientEnum.STREAMCFG.type
        val android_id = getAndroidId(MyApp.appContext)
        // Falls back to a fixed address when the device IP cannot be read. The socket fd becomes 0
        // when none is stored.
        val device_ip = getDeviceIpAddress(MyApp.appContext) ?: "192.168.1.1"
        val from_fd = tokenManager.getFd() ?: 0
        Timber.tag("API_CALL").d("memberStartup")
        val response = apiService.memberMachineStartupForStreamCfg(paramClient, android_id, device_ip, purchaseId.toString(), "{}", from_fd, actionId )
        Timber.tag("API_RESULT").d("Response: ${response.body()}")
        if (!response.isSuccessful) {
            throw Exception("Error: ${response.message()}")
        }
    }

    /**
     * Navigates to login, popping the back stack up to and including home so Back does not return
     * to the signed-in pages; singleTop keeps a second logout from stacking another login page.
     * Does nothing if the host fragment is not found.
     */
    internal fun handleGlobalLogout() {
        // 导航到登录页并清空返回栈
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? NavHostFragment
        navHostFragment?.navController?.navigate(
            R.id.navigation_login,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.navigation_home, true)
                .setLaunchSingleTop(true)
                .build()
        )
    }

    /***
     * 处理导航参数
     */
    private fun handleNavigationIntent(intent: Intent) {
        // Only intents carrying a "fragment" extra are handled; any such intent starts a hangup
        // check, and only "member_package" also navigates, passing the optional "command" extra.
        if (intent.hasExtra("fragment")) {
            val fragmentName = intent.getStringExtra("fragment")
            val command = intent.getStringExtra("command")
            queryHangup()
            if ("member_package" == fragmentName) {
                navigateToMemberPackageFragment(command)
            }
        }
    }

    /**
     * 导航到会员包Fragment
     * @param command 传给会员包页面的命令参数
     */
    private fun  navigateToMemberPackageFragment(command: String?) {

        // 可以通过bundle传递参数
        val bundle = Bundle()

        // A null command is still put under "command" with a null value, so the destination must
        // handle its absence.
        bundle.putString("command", command)

        val navController = binding.navHostFragmentActivityMain.getFragment<NavHostFragment>().navController

        navController.navigate(R.id.navigation_member_package, bundle)
    }


    /**
     * onDismissRequest is a no-op, so tapping outside or pressing Back leaves the dialog open;
     * only the confirm and dismiss composables can act.
     */
    @Composable
    fun UpdateDialog(
        vm: UpdateViewModel,
        onConfirm: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = { }, // 不允许点外部取消
            confirmButton = {
                UpdateDialogConfirm(
                    vm,
                    onConfirm
                )
            },
            dismissButton = {
                UpdateDialogDismiss(
                    vm,
                    this@MainActivity,
                )
            },
            title = {
                UpdateDialogTitle(vm)
            },
            text = {
                UpdateDialogText(vm)
            }
        )
    }

    /**
     * Each call shows the activity's compose view and replaces its content with the update dialog,
     * so a repeated update event redraws it rather than stacking a second one.
     */
    internal fun showUpdateDialog() {
        composeView.visibility = View.VISIBLE
        composeView.setContent {
            MaterialTheme {
                showUpdateDialogContent(this@MainActivity)
            }
        }
    }

    /**
     * Full-screen update prompt in a non-cancellable platform Dialog; confirming marks the view
     * model as downloading and starts the download job. The dialog is kept in the dialog field.
     */
    private fun showUpdateDialog2() {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val dialogComposeView = ComposeView(dialog.context)
        dialogComposeView.setContent {
            FullScreenUpdateDialog(updateViewModel) {
                updateViewModel.downloading = true
                startDownload()
            }
        }
        dialog.setContentView(dialogComposeView)
        dialog.show()
        this.dialog = dialog
    }

    @Composable
    fun FullScreenUpdateDialog(vm: UpdateViewModel, onConfirm: () -> Unit) {
        // Dims the whole window, keeps 32 dp clear at the edges and centers the dialog card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ComposeColor(0xCC000000))
                .padding(32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                modifier = Modifier.align(Alignment.Center),
                shape = RoundedCornerShape(16.dp)
            ) {
                FullScreenUpdateDialogContent(vm, onConfirm)
            }
        }
    }

    /**
     * Enqueues a new one-time download for the view model's APK URL on each call and observes it
     * for as long as the activity is alive. Progress is forwarded when the "progress" key is
     * present; success clears the downloading flag and installs the file at "apk_path", and
     * failure or cancellation clears the flag, resets progress to 0 and shows a retry toast.
     */
    internal fun startDownload() {
        val apkUrl = updateViewModel.updateInfo.apkUrl
        val workRequest = OneTimeWorkRequestBuilder<ApkDownloadWorker>()
            .setInputData(workDataOf("apk_url" to apkUrl))
            .build()

        WorkManager.getInstance(this).enqueue(workRequest)

        WorkManager.getInstance(this).getWorkInfoByIdLiveData(workRequest.id)
            .observe(this@MainActivity) { workInfo ->
                workInfo?.let {
                    if (it.progress.keyValueMap.containsKey("progress")) {
                        val progress = it.progress.getInt("progress", 0)
                        updateViewModel.onDownloadProgressChanged(progress)
                    }
                    when (it.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            updateViewModel.downloading = false
                            val apkPath = workInfo.outputData.getString("apk_path")
                            apkPath?.let { path ->
                                lastApkPath = path
                                installApk(path)
                            }

                        }
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                            updateViewModel.downloading = false
                            updateViewModel.progress = 0
                            ToastUtils.showCenterToast(this@MainActivity, "下载失败，请检查网络后重试")
                        }
                        else -> {}
                    }
                }
            }
    }

    private fun saveDownloadedApk(file: File) {
        lastApkPath = file.absolutePath
    }

    /**
     * Without install permission, opens this package's unknown-sources settings page and returns
     * without calling onGranted; the install is picked up again in onResume once the user comes
     * back with the permission granted.
     */
    private fun ensureInstallPermission(onGranted: () -> Unit) {
        if (!packageManager.canRequestPackageInstalls()) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                data = Uri.parse("package:$packageName")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } else {
            onGranted()
        }
    }

    /**
     * Reads the file from lastApkPath rather than from apkPath, and returns with a log entry when
     * it is unset or the file is missing. The path is cleared only after the installer is
     * launched, so a denied permission keeps it pending.
     */
    private fun installApk(apkPath: String) {
        val apkFile = lastApkPath?.let { File(it) } ?: run {
            Log.e("InstallApk", "lastApkPath is null")
            return
        }
        if (!apkFile.exists()) {
            Log.e("InstallApk", "APK file not found: $lastApkPath")
            return
        }
        saveDownloadedApk(apkFile)
        ensureInstallPermission {
            // The authority must match a FileProvider declared under exactly this name, or no
            // content URI can be built.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileProvider", apkFile)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // The read grant lets the installer open the content URI; NEW_TASK starts it in
                // its own task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            startActivity(intent)
            lastApkPath = null
        }
    }

    /**
     * Returning from the settings page opened by ensureInstallPermission lands here, which
     * completes an install that was waiting for the permission.
     */
    override fun onResume() {
        super.onResume()
        // 只有检测到安装权限已开启且有安装路径时才自动安装
        if (packageManager.canRequestPackageInstalls()) {
            // lastApkPath is cleared once the installer is launched, so only a pending install
            // is retried here.
            lastApkPath?.let { installApk(it) }
        }
    }

    /**
     * Pins the current rotation; e.g. a display at ROTATION_90 locks to landscape and ROTATION_180
     * to reverse portrait, with any other value falling back to SCREEN_ORIENTATION_LOCKED.
     */
    private fun lockOrientation() {
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        requestedOrientation = when (display.rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    /**
     * Returns orientation control to the system after lockOrientation.
     */
    private fun unlockOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * The touch listener is cleared only when initFloatComponent ran, since the lateinit field is
     * otherwise unset; the reconnect timer is cancelled and the WebSocket service closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理资源
        if (::floatComponent.isInitialized) {
            floatComponent.setOnTouchListener(null)
        }
        reconnectTimeoutJob?.cancel()
        webSocketService.close()
    }

    // 重复执行 block，直到返回非空结果或次数用尽，每次失败后等待 delayMs
    suspend fun <T> retry(
        times: Int,
        delayMs: Long,
        block: suspend () -> T
    ): T? {
        // With times = 3 and delayMs = 1000 the block runs at most three times with two one-second
        // waits, since no delay follows the last attempt; exceptions are swallowed and count as a
        // failed attempt, and null is returned when every attempt fails.
        repeat(times) { attempt ->
            try {
                val result = block()
                if (result != null) return result
            } catch (e: Exception) {
            }
            if (attempt < times - 1) {
                delay(delayMs)
            }
        }
        return null
    }
}
