/*
 * Producer function that returns the activity's default ViewModelProvider.Factory each time it is
 * invoked.
 */
package com.dorvifen.bailong

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 工厂与存储委托
 */
class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
