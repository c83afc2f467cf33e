/*
 * Producer function that returns the activity's ViewModelStore, so ViewModels created through it
 * share the activity's lifetime.
 */
package com.dorvifen.bailong

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
