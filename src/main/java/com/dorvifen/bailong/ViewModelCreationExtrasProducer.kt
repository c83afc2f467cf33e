/*
 * Supplies CreationExtras for ViewModel creation, using the given producer when one exists and
 * otherwise the activity's default extras.
 */
package com.dorvifen.bailong

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        // 未提供或返回空时使用默认的 CreationExtras
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
