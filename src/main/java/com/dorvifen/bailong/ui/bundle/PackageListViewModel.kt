package com.dorvifen.bailong.ui.bundle

import androidx.lifecycle.ViewModel

/**
 * Declares no state or logic.
 */
class PackageListViewModel : ViewModel() {
}
