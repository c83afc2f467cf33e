package com.dorvifen.bailong.ui.mine

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 视图模型存储生产者
 */
@MainThread
internal inline fun <reified VM : ViewModel> Fragment.viewModelStoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore =
    {
        ownerDelegate.value.viewModelStore
    }
