/*
 * Exposes a region name as read-only LiveData and forwards back clicks to whatever onBack callback
 * the screen sets. A null callback makes onBackClick do nothing.
 */
package com.dorvifen.bailong.ui.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RegionViewModel : ViewModel(){
    private val _regionName = MutableLiveData<String>()
    var regionName: LiveData<String> = _regionName
    var onBack: (() -> Unit)? = null
    fun onBackClick() {
        onBack?.invoke()
    }

    fun setRegionName(name: String) {
        _regionName.value = name
    }

    fun onToolBarMenuClick() {
    }
}
