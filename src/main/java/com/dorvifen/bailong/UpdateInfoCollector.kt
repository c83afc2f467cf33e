/*
 * Shows the update dialog whenever the update-info flow emits a non-null UpdateInfo; null
 * emissions are ignored, and the value itself is not passed on.
 */
package com.dorvifen.bailong

import com.dorvifen.bailong.data.model.UpdateInfo
import kotlinx.coroutines.flow.FlowCollector

// 版本更新信息收集器

class UpdateInfoCollector(private val activity: MainActivity) : FlowCollector<UpdateInfo?> {
    override suspend fun emit(value: UpdateInfo?) {
        if (value != null) activity.showUpdateDialog()
    }
}
