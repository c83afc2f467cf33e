/*
 * Hilt application that, on start, keeps the application context in a companion field for global
 * reads, installs Timber's debug logging and initialises DialogX.
 */
package com.dorvifen.bailong

import android.app.Application
import android.content.Context
import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.remote.websocket.WebSocketService
import com.kongzue.dialogx.DialogX
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {

    @Inject
    lateinit var webSocketService: WebSocketService

    @Inject
    lateinit var tokenManager: TokenManager

    override fun onCreate() {
        super.onCreate()
        // Reading appContext before this assignment throws UninitializedPropertyAccessException,
        // because the field is lateinit.
        context = applicationContext
        Timber.plant(Timber.DebugTree())
        DialogX.init(this)
    }

    companion object {
        private lateinit var context: Context

        /** 全局 Application Context，Kotlin 中读作 `MyApp.appContext`。 */
        @get:JvmName("appContextValue")
        val appContext: Context get() = context

        /** 同一个 Context 的函数形式 `MyApp.getAppContext()`。 */
        fun getAppContext(): Context = context
    }
}
