/*
 * A WorkManager coroutine worker that downloads an APK from the "apk_url" input into a fixed cache
 * file and returns its absolute path as the "apk_path" output. The work runs on the IO dispatcher.
 * It streams the body in 8 KB chunks, reporting percent progress through setProgress only when the
 * percent changes and the content length is known; otherwise it reports a single 100 once the
 * download finishes. Any exception, or a missing URL, ends the work with failure and no output.
 */
package com.dorvifen.bailong.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApkDownloadWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val url = inputData.getString("apk_url")
                ?: return@withContext Result.failure()
            // The name is fixed, so each run replaces the previous download; deleting it first
            // stops an older file from being mistaken for a new one.
            val apkPath = File(applicationContext.cacheDir, "update.apk")

            if (apkPath.exists()) {
                apkPath.delete()
            }

            val connection =
                (URL(url).openConnection() as HttpURLConnection).apply {
                    instanceFollowRedirects = true
                    connect()
                }

            val total = connection.contentLength
            // HttpURLConnection gives -1 when no length header is sent; zero is treated the same
            // to avoid dividing by zero.
            val isUnknown = total <= 0

            try {
                connection.inputStream.use { input ->
                    FileOutputStream(apkPath).use { output ->

                        val buffer = ByteArray(8 * 1024)
                        var readCount: Int
                        var downloaded = 0L
                        var lastPercent = 0

                        while (input.read(buffer).also { readCount = it } != -1) {
                            output.write(buffer, 0, readCount)
                            downloaded += readCount

                            if (!isUnknown) {
                                // Long arithmetic: 5,000,000 of 20,000,000 bytes gives 25.
                                val percent = (downloaded * 100 / total).toInt()
                                // Limits updates to about one per percent instead of one per
                                // buffer read.
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    setProgress(workDataOf("progress" to lastPercent))
                                }
                            }
                        }

                        output.flush()
                    }
                }
            } finally {
                // Runs even when the copy throws; that exception then reaches the outer catch and
                // ends the work with failure.
                connection.disconnect()
            }

            // Without a known length no progress was reported, so report completion
            if (isUnknown) {
                setProgress(workDataOf("progress" to 100))
            }

            return@withContext Result.success(workDataOf("apk_path" to apkPath.absolutePath))
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext Result.failure()
        }
    }
}
