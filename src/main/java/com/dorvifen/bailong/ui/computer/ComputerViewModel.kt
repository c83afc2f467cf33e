package com.dorvifen.bailong.ui.computer

import androidx.lifecycle.ViewModel

/**
 * 云电脑页的 ViewModel：页面目前不持有状态。
 */
class ComputerViewModel : ViewModel()
