/*
 * Holds one package view's state as LiveData: a display name, member package info from the
 * repository, a selected plan id and a purchase. Each is written by its own setter and read by
 * observers. Back navigation is passed on to an onBack callback that the host assigns.
 */
package com.dorvifen.bailong.ui.bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.model.PackageInfo
import com.dorvifen.bailong.data.model.Purchase
import com.dorvifen.bailong.data.remote.websocket.WebSocketService
import com.dorvifen.bailong.data.repository.PackageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MyPackageViewModel @Inject constructor(
    private val repository: PackageRepository,
    private val webSocketService: WebSocketService
) : ViewModel() {

    /**
     * Assigned by the hosting screen; while it is null, onBackClick does nothing.
     */
    var onBack: (() -> Unit)? = null
    private val _packageName = MutableLiveData<String>()
    var packageName: LiveData<String> = _packageName

    fun setPackageName(name: String) {
        _packageName.value = name
    }

    private val _packageInfo = MutableLiveData<PackageInfo>()
    val packageInfo: LiveData<PackageInfo> = _packageInfo

    private val _selectedPackagePlanId = MutableLiveData<Int?>()
    val selectedPackagePlanId: LiveData<Int?> = _selectedPackagePlanId

    private val _purchase = MutableLiveData<Purchase>()
    val purchase: LiveData<Purchase> = _purchase

    fun selectPackagePlan(packagePlanId: Int?) {
        _selectedPackagePlanId.value = packagePlanId
    }

    /**
     * Has the same effect as selectPackagePlan(null): observers receive null as the new selection.
     */
    fun clearPackagePlanSelection() {
        _selectedPackagePlanId.value = null
    }
    fun setPurchase(purchase: Purchase?) {
        _purchase.value = purchase
    }

    fun onBackClick() {
        onBack?.invoke()
    }

    fun onToolBarMenuClick() {

    }


    /**
     * Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared, and the
     * result is written on the main thread, which setting LiveData.value requires.
     */
    fun getMemberPackage() {
        viewModelScope.launch {
            try {
                val list = repository.getMemberPackage()
                _packageInfo.value = list
            } catch (e: Exception) {
                Timber.tag("MemberPackageViewModel").e(e, "Failed to load getMemberPackage list")
                // Replacing the value with null, rather than keeping the last one, lets observers
                // tell that loading failed.
                _packageInfo.value = null
            }
        }
    }



}
