/*
 * Holds the WeChat Pay app payment parameters, with Gson mapping each camel-case property to its
 * lowercase JSON key.
 */
package com.dorvifen.bailong.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because package is a Kotlin keyword, that key is read into packageValue, which defaults to
 * Sign=WXPay.
 */
data class WxPayParams(
    @SerializedName("appid")
    val appId: String = "",

    @SerializedName("partnerid")
    val partnerId: String = "",

    @SerializedName("prepayid")
    val prepayId: String = "",

    @SerializedName("noncestr")
    val nonceStr: String = "",

    @SerializedName("timestamp")
    val timeStamp: Long = 0,

    @SerializedName("package")
    val packageValue: String = "Sign=WXPay",

    @SerializedName("sign")
    val sign: String = ""
)
