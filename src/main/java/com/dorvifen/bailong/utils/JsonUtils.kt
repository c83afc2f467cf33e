/*
 * Serializes through one reused Gson instance, and a null input yields the text null.
 */
package com.dorvifen.bailong.utils

import com.google.gson.Gson

object JsonUtils {

    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)
}
