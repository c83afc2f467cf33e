/*
 * Reads device identifiers without throwing: a missing value comes back as an empty string or
 * null.
 */
package com.dorvifen.bailong.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 设备 ANDROID_ID，取不到时为空串。
 */
@JvmName("getAndroidIdOf")
fun getAndroidId(context: Context): String = context.getAndroidId()

@SuppressLint("HardwareIds")
fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * 第一个非回环的 IPv4 地址，没有时为 null。
 */
fun getDeviceIpAddress(context: Context): String? = try {
    // Addresses are scanned interface by interface in enumeration order, so that order decides
    // which match comes first. Any exception yields null.
    NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
        ?.hostAddress
} catch (e: Exception) {
    null
}
