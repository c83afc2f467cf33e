/*
 * Reads and writes string and int values in one private preferences file named bailong_sp, opening
 * it through the given context on every call.
 */
package com.dorvifen.bailong.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 应用级 SharedPreferences（is_suspend、action_id、auth_token 等）。
 */
object SPUtils {

    private const val SP_NAME = "bailong_sp"

    private fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun putString(context: Context, key: String, value: String) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get sees the new value immediately.
        sp(context).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String, default: String? = null): String? =
        sp(context).getString(key, default)

    fun putInt(context: Context, key: String, value: Int) {
        sp(context).edit().putInt(key, value).apply()
    }

    fun getInt(context: Context, key: String, default: Int = 0): Int =
        sp(context).getInt(key, default)
}
