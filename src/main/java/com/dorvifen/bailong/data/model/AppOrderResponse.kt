package com.dorvifen.bailong.data.model

import com.google.gson.annotations.SerializedName

// 订单返回（四件套）
data class AppOrderResponse(
    val message: String? = null,
    val order: AppOrderBrief? = null,
    val payment: AppPaymentBrief? = null,
    @SerializedName("pay_params") val payParams: WxPayParams? = null
)
