/*
 * Forwards each emission of the global logout flow to MainActivity.handleGlobalLogout; the Unit
 * value carries no data.
 */
package com.dorvifen.bailong

import kotlinx.coroutines.flow.FlowCollector

// 登出收集器（全局）

class LogoutCollector(private val activity: MainActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.handleGlobalLogout()
    }
}
