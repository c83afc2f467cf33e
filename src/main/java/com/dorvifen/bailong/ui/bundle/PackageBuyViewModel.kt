/*
 * Holds state for buying packages. It loads member package info when created, and loads the
 * package list and purchase records on request, publishing each into LiveData for the view to
 * observe. The chosen plan and package are kept as nullable ids that clearPackagePlanSelection
 * resets together. Order creation is the only suspend method: it returns the pay parameters
 * straight to the caller instead of through LiveData, so its errors also reach the caller. Each
 * loader catches any exception, logs it and publishes a fallback, either null or an empty list.
 */
package com.dorvifen.bailong.ui.bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.model.PackageData
import com.dorvifen.bailong.data.model.PackageInfo
import com.dorvifen.bailong.data.model.Purchase
import com.dorvifen.bailong.data.model.WxPayParams
import com.dorvifen.bailong.data.repository.PackageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PackageBuyViewModel @Inject constructor(
    private val repository: PackageRepository,
) : ViewModel() {
    /**
     * Set by the host to handle back navigation; a null callback makes onBackClick a no-op.
     */
    var onBack: (() -> Unit)? = null
    private val _regionName = MutableLiveData<String>()
    var regionName: LiveData<String> = _regionName
    private val _packageInfo = MutableLiveData<PackageInfo>()
    val packageInfo: LiveData<PackageInfo> = _packageInfo
    private val _packageDataList = MutableLiveData<List<PackageData>>()
    val packageDataList: LiveData<List<PackageData>> = _packageDataList
    private val _packagePurchases = MutableLiveData<List<Purchase>>()
    val packagePurchases: LiveData<List<Purchase>> = _packagePurchases
    private val _selectedPackagePlanId = MutableLiveData<Int?>()
    val selectedPackagePlanId: LiveData<Int?> = _selectedPackagePlanId
    private val _selectedPackageId = MutableLiveData<Int?>()
    val selectedPackageId: LiveData<Int?> = _selectedPackageId
    /**
     * Only member package info is loaded at creation; the package list and purchases wait for
     * explicit calls.
     */
    init {
        getMemberPackage()
    }

    fun onBackClick() {
        onBack?.invoke()
    }

    fun onToolBarMenuClick() {

    }

    fun selectPackagePlan(packagePlanId: Int?) {
        _selectedPackagePlanId.value = packagePlanId
    }
    fun setSelectedPackageId(packageId: Int?) {
        _selectedPackageId.value = packageId
    }

    /**
     * Resets both ids, whereas selectPackagePlan and setSelectedPackageId each change only one.
     */
    fun clearPackagePlanSelection() {
        _selectedPackagePlanId.value = null
        _selectedPackageId.value = null
    }

    fun getMemberPackage() {
        viewModelScope.launch {
            try {
                val result = repository.getMemberPackage()
                _packageInfo.value = result
            } catch (e: Exception) {
                Timber.tag("MemberPackageViewModel").e(e, "Failed to load getMemberPackage list")
                _packageInfo.value = null
            }
        }
    }
    /**
     * 调用接口，创建微信支付预订单
     *
     * @param type 支付流程类型
     * @param packageId 套餐 ID
     * @param memberPackageId 会员包 ID
     * @param duration 购买时长
     * @return WxPayParams 包含微信支付所需字段；未获取到时抛出 IllegalStateException
     */
    @Throws(IOException::class)
    suspend fun createAppOrder(
        type: String,
        packageId: Int? = null,
        memberPackageId: Int? = null,
        duration: Int? = null
    ): WxPayParams {
        // Not wrapped in try: any repository exception, such as an IOException, propagates to the
        // caller.
        val result = repository.createAppOrder(
            type = type,
            packageId = packageId,
            memberPackageId = memberPackageId,
            duration = duration
        )
        // A response without pay parameters becomes an IllegalStateException, so the caller gets
        // either usable parameters or an exception, never null.
        return result.payParams
            ?: throw IllegalStateException("未获取到微信支付参数")
    }

    fun getPackageList() {
        viewModelScope.launch {
            try {
                val result = repository.getPackageList()
                _packageDataList.value = result.data
            } catch (e: Exception) {
                Timber.tag("MemberPackageViewModel").e(e, "Failed to load getMemberPackage list")
                // On failure observers receive an empty list instead of null, so a list view can
                // simply show nothing.
                _packageDataList.value = emptyList()
            }
        }
    }
    fun getPackagePurchases() {
        viewModelScope.launch {
            try {
                val list = repository.getPackagePurchases()
                _packagePurchases.value = list
            } catch (e: Exception) {
                Timber.tag("MemberPackageViewModel").e(e, "Failed to load getMemberPackage list")
                // Uses the same fallback as the package list: after logging, a failure publishes
                // an empty list.
                _packagePurchases.value = emptyList()
            }
        }
    }

}
