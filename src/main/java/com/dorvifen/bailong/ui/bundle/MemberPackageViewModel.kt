/*
 * Holds the member-package screen state as LiveData that the UI writes through setters and reads
 * back, and passes that state on to the repository and the WebSocket service. getMemberPackage and
 * memberShutDown run on viewModelScope and only log failures. memberStartup and
 * memberMachineStartupForStreamCfg are suspend calls that log the error, report it to Umeng and
 * rethrow it, so the caller decides what to do. Both startup calls read purchaseId when they run,
 * and the stream-config call also reads actionId, so setPurchaseId and setActionId must come first
 * or the fallbacks are sent. Stream configuration goes out as JSON over the socket, and its
 * acknowledgement comes back through a registered listener.
 */
package com.dorvifen.bailong.ui.bundle

import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.MyApp
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.DisplayInfo
import com.dorvifen.bailong.data.model.MachineStartupResponse
import com.dorvifen.bailong.data.model.PackageInfo
import com.dorvifen.bailong.data.model.Purchase
import com.dorvifen.bailong.data.remote.websocket.WebSocketService
import com.dorvifen.bailong.data.remote.websocket.message.MsgEventEnum
import com.dorvifen.bailong.data.remote.websocket.message.MsgTypeEnum
import com.dorvifen.bailong.data.remote.websocket.message.StreamCfgMsg
import com.dorvifen.bailong.data.repository.PackageRepository
import com.dorvifen.bailong.utils.JsonUtils
import com.dorvifen.bailong.utils.ParamClientEnum
import com.dorvifen.bailong.utils.getAndroidId
import com.dorvifen.bailong.utils.getDeviceIpAddress
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class MemberPackageViewModel @Inject constructor(
    private val repository: PackageRepository,
    private val webSocketService: WebSocketService,
    private val tokenManager: TokenManager
) : ViewModel() {
    /**
     * Callback set by the hosting screen; onBackClick does nothing while it is null.
     */
    var onBack: (() -> Unit)? = null

    private val _packageInfo = MutableLiveData<PackageInfo>()
    val packageInfo: LiveData<PackageInfo> = _packageInfo

    private val _packageName = MutableLiveData<String>()
    var packageName:LiveData<String> = _packageName

    /**
     * Nullable so that clearPackagePlanSelection can express that no plan is chosen.
     */
    private val _selectedPackagePlanId = MutableLiveData<Int?>()
    val selectedPackagePlanId: LiveData<Int?> = _selectedPackagePlanId

    private val _purchaseId = MutableLiveData<String>()
    val purchaseId:LiveData<String> = _purchaseId

    private val _purchase = MutableLiveData<Purchase>()
    val purchase:LiveData<Purchase> = _purchase

    private val _actionId = MutableLiveData<Int>()
    val actionId:LiveData<Int> = _actionId

    private val _vpnConnected = MutableLiveData<Boolean>()
    val vpnConnected:LiveData<Boolean> = _vpnConnected

    fun selectPackagePlan(packagePlanId: Int?) {
        _selectedPackagePlanId.value = packagePlanId
    }

    fun clearPackagePlanSelection() {
        _selectedPackagePlanId.value = null
    }
    fun setPurchaseId(id:String?) {
        _purchaseId.value = id
    }
    fun setPurchase(purchase: Purchase?){
        _purchase.value = purchase
    }

    /**
     * LiveData value assignment must happen on the main thread, and the same holds for the other
     * setters here.
     */
    fun setActionId(id: Int?){
        _actionId.value = id
    }

    fun setVpnConnected(
        connected: Boolean?
    ) {
        _vpnConnected.value = connected
    }


    fun onBackClick() {
        onBack?.invoke()
    }
    fun setPackageName(name:String){
        _packageName.value = name
    }

    /**
     * Launched on viewModelScope, so the request is cancelled when the ViewModel is cleared;
     * observers of packageInfo get the response, or null on failure.
     */
    fun getMemberPackage() {
        viewModelScope.launch {
            try {
                val response = repository.getMemberPackage()
                _packageInfo.value = response
            } catch (e: Exception) {
                Timber.tag("MemberPackageViewModel").e(e, "Failed to load getMemberPackage list")
                _packageInfo.value = null // 更新 LiveData 表示數據為空
            }
        }
    }

    fun onToolBarMenuClick() {
    }

    /**
     * Serializes with a new Gson instance and then sends. A failure in either step is logged and
     * swallowed, so the caller cannot tell whether the message went out.
     */
    suspend fun sendStreamCfgMsg(streamCfgMsg: StreamCfgMsg) {
        try {
            // Step 1: Convert StreamCfgMsg to JSON
            val msg = Gson().toJson(streamCfgMsg)

            // Step 2: Send message over WebSocket
            webSocketService.sendMessage(msg)

        } catch (e: Exception) {
            // Step 3: Handle any errors that occur
            Timber.tag("sendStreamCfgMsg").e(e, "Failed to handle sendStreamCfgMsg")
        }
    }

    /**
     * Logs every message the service delivers for the CROSS type with the STREAM_CFG_ACK event at
     * debug level, then hands the raw JSONObject to callback.
     */
    fun registerStreamCfgAckMsgListener(callback: (JSONObject) -> Unit) {
        // Register a listener for the specific message type and event
        webSocketService.registerListener(
            msgType = MsgTypeEnum.CROSS.msgType,
            msgEvent = MsgEventEnum.STREAM_CFG_ACK.msgEvt // Event for stream config acknowledgement
        ) { message ->
            Timber.tag(MsgTypeEnum.SYSTEM.msgType + MsgEventEnum.STREAM_CFG_ACK.msgEvt).d(message.toString())

            // Pass the received message to the caller via the callback
            callback(message)
        }
    }

    /**
     * Builds the startup request from the device identity, the selected purchase and the display
     * preferences. purchaseId falls back to "1" and clientIp to a fixed private address when they
     * are unavailable.
     */
    suspend fun memberStartup(): MachineStartupResponse {
        val type = ParamClientEnum.ANDROID.type
        val clientId = getAndroidId(MyApp.appContext)
        val clientIp = getDeviceIpAddress(MyApp.appContext) ?: "192.168.1.1"
        val purchaseId = purchaseId.value ?: "1"
        val pref = PreferenceManager.getDefaultSharedPreferences(MyApp.appContext)

        // Default resolution values
        val defaultResolutions = listOf("1280x720", "1920x1080", "2560x1440")
        // An empty string means the value is unset. The first time, it becomes "1920x1080" and is
        // saved, so later calls read the stored value.
        var targetResolution = pref.getString("list_resolution", "")

        // Fallback to default resolution if none is set
        if (targetResolution == "") {
            targetResolution = "1920x1080"
            val editor = pref.edit()
            editor.putString("list_resolution", targetResolution)
            editor.apply()
        }

        val stringFps = pref.getString("list_fps", "60")
        // The preference is stored as text, so "60" parses to 60. toInt throws on non-numeric
        // text, and because this runs outside the try block, that exception propagates without
        // being logged or reported.
        val targetFps = stringFps?.toInt() ?: 60

        // The supported list is always the same three fixed resolutions, whatever the device. The
        // elvis default only matters if getString returned null.
        val displayInfo = DisplayInfo(
            targetSupportedResolutions = defaultResolutions,
            targetFps = targetFps,
            targetResolution = targetResolution ?: "1920x1080"
        )
        val displayInfoJson = JsonUtils.toJson(displayInfo)
        try {
            return repository.memberMachineStartup(
                type = type,
                clientId = clientId,
                clientIp = clientIp,
                purchaseId = purchaseId,
                displayInfo = displayInfoJson
            )
        } catch (e: Exception) {
            Timber.tag("MemberPackageViewModel").e(e, "Failed to load memberStartup")
            MobclickAgent.reportError(MyApp.appContext, e)
            throw e // 이 예외가 호출자에서 처리되도록 합니다.
        }
    }
    /**
     * Uses the same identity fallbacks as memberStartup. It sends an empty JSON object as display
     * info, plus the socket fd from TokenManager (0 when absent) and the current actionId (0 when
     * unset).
     */
    suspend fun memberMachineStartupForStreamCfg():Unit{
        val type = ParamClientEnum.STREAMCFG.type
        val clientId = getAndroidId(MyApp.appContext)
        val clientIp = getDeviceIpAddress(MyApp.appContext) ?: "192.168.1.1"
        val purchaseId = purchaseId.value ?: "1"
        val fd = tokenManager.getFd() ?: 0
        val displayInfo = "{}"
        try {
            val actionId = actionId.value ?: 0
            repository.memberMachineStartupForStreamCfg(
                type = type,
                clientId = clientId,
                clientIp = clientIp,
                purchaseId = purchaseId,
                displayInfo = displayInfo,
                fd = fd,
                actionId = actionId
            )
        } catch (e: Exception) {
            Timber.tag("MemberPackageViewModel").e(e, "Failed to load memberStartup")
            MobclickAgent.reportError(MyApp.appContext, e)
            throw e // 이 예외가 호출자에서 처리되도록 합니다.
        }
    }

    /**
     * Fire-and-forget: failures are only logged, and nothing tells the UI when the call has
     * finished.
     */
    fun memberShutDown(actionId: Int){
        viewModelScope.launch {
            try {
                repository.memberShutDown(actionId)
            } catch (e: Exception) {
                Timber.tag("MemberPackageViewModel").e(e, "Failed to load memberShutDown")
            }
        }
    }

    /**
     * Unlike the startup calls, errors here are logged and not rethrown, so the caller carries on
     * normally even when the request fails.
     */
    suspend fun appStartup(appPath: String, computingId: Int){
        try {
            repository.appStartup(appPath, computingId)
        }catch (e:Exception){
            Timber.tag("MemberPackageViewModel").e(e, "Failed to load appStartup")
        }
    }
}
