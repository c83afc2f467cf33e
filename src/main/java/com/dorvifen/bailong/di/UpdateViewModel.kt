/*
 * Checks a remote endpoint for a newer app build and exposes the outcome to the UI through Compose
 * state and StateFlows. checkUpdate runs in viewModelScope and wraps the API call in safeApiCall
 * to get a Result. It stores the returned info, and if the server's version code is higher than
 * the local one, it publishes that info on updateEvent and sets showDialog. Failures are only
 * logged. onDownloadProgressChanged writes each progress value to both the Compose property and
 * the progress StateFlow.
 */
package com.dorvifen.bailong.di

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvifen.bailong.data.model.UpdateInfo
import com.dorvifen.bailong.data.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val apiService: ApiService,
) : ViewModel() {

    /**
     * Set only after a successful check, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateInfo: UpdateInfo
    private val _updateEvent = MutableStateFlow<UpdateInfo?>(null)
    val updateEvent: StateFlow<UpdateInfo?> = _updateEvent

    // 对话框显示状态
    var showDialog by mutableStateOf(false)

    // 下载进度与状态
    var progress by mutableStateOf(0)

    var downloading by mutableStateOf(false)

    // 下载进度状态
    private val _downloadProgress = MutableStateFlow(0)
    val downloadProgress: StateFlow<Int> = _downloadProgress

    fun checkUpdate() {
        viewModelScope.launch {
            val result = safeApiCall { apiService.checkUpdate() }
            result
                .onSuccess {
                    updateInfo = it

                    //比较低版本是否需要更新
                    val versionCode = 1640
                    val serviceVersionCode = it.versionCode.toInt()
                    // Only a strictly higher server code opens the dialog: 1641 does, 1640 does
                    // not.
                    if (serviceVersionCode > versionCode) {
                        _updateEvent.value = updateInfo
                        showDialog = true
                    }
                }
                .onFailure {
                    val tag = "checkUpdate"
                    val exception = it.message ?: "Unknown error"
                    Timber.tag(tag).d("checkUpdate $exception")
                }
        }
    }

    /**
     * Keeps progress and downloadProgress equal, so Compose readers and flow collectors see the
     * same value.
     */
    fun onDownloadProgressChanged(value: Int) {
        progress = value
        _downloadProgress.value = value
    }

    /**
     * Only a 2xx response with a non-null body becomes success. A 404 becomes failure "HTTP 404
     * …", an empty body becomes "Empty body", and thrown exceptions are returned as failures
     * instead of propagating.
     */
    private suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> =
        try {
            val response = call()
            if (response.isSuccessful) {
                response.body()?.let { Result.success(it) }
                    ?: Result.failure(Exception("Empty body"))
            } else {
                Result.failure(Exception("HTTP ${response.code()} ${response.message()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
}
