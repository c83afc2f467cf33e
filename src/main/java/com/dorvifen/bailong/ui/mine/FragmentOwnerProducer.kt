package com.dorvifen.bailong.ui.mine

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Fragment生产者
 */
@MainThread
internal inline fun <reified VM : ViewModel> Fragment.fragmentOwnerProducer(): () -> Fragment =
    { this }
