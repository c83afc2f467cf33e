/*
 * Brief order view; Gson fills actualAmount from the JSON key "actual_amount".
 */
package com.dorvifen.bailong.data.model

import com.google.gson.annotations.SerializedName

data class AppOrderBrief(
    val id: Long? = null,
    @SerializedName("actual_amount") val actualAmount: String? = null
)
