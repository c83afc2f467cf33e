/*
 * Keeps the selected tab index as observable LiveData, starting at tab 0.
 */
package com.dorvifen.bailong.ui.cloudcoin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CloudCoinViewModel : ViewModel() {

    val _selectedTabIndex = MutableLiveData(0)
    val selectedTabIndex: MutableLiveData<Int> = _selectedTabIndex

    fun setSelectedTabIndex(tabIndex: Int) {
        // Setting value must happen on the main thread.
        _selectedTabIndex.value = tabIndex
    }
}
