package com.dorvifen.bailong.ui.mine

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 视图模型存储所有者生产者
 */
@MainThread
internal inline fun <reified VM : ViewModel> Fragment.viewModelStoreOwnerProducer(crossinline ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner =
    {
        ownerProducer()
    }
