package com.dorvifen.bailong.ui.mine

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 视图模型工厂生产者
 */
@MainThread
internal inline fun <reified VM : ViewModel> Fragment.viewModelFactoryProducer(ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory =
    {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    }
