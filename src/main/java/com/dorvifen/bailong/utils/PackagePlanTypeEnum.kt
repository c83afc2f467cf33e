/*
 * Maps plan type codes to tab titles and formats durations and page counts. calculateTotalPages
 * rounds up, so 25 items at 10 per page give (25 + 9) / 10 = 3.
 */
package com.dorvifen.bailong.utils

/**
 * 套餐类型：type 为接口取值，description 为页签标题。
 */
enum class PackagePlanTypeEnum(val type: String, val description: String) {
    PERIOD("PERIOD", "包时套餐"),
    DEMAND("DEMAND", "计时套餐")
}

/**
 * 套餐类型的显示名，未知类型原样返回。
 */
@JvmName("getPackagePurchasesTypeNameOf")
fun getPackagePurchasesTypeName(type: String): String = type.getPackagePurchasesTypeName()

/**
 * Unknown codes pass through unchanged: PERIOD gives 包时套餐, while OTHER stays OTHER.
 */
fun String.getPackagePurchasesTypeName(): String =
    PackagePlanTypeEnum.entries.firstOrNull { it.type == this }?.description ?: this

/**
 * 分钟数格式化为 "X小时Y分钟"。
 */
@JvmName("formatMinutesToTimeOf")
fun formatMinutesToTime(minutes: Int): String = minutes.formatMinutesToTime()

/**
 * Uses integer division and remainder, so 135 minutes gives 2小时15分钟.
 */
fun Int.formatMinutesToTime(): String = "${this / 60}小时${this % 60}分钟"

/**
 * 总页数（向上取整），每页条数不大于 0 时为 0。
 */
fun calculateTotalPages(total: Int, perPage: Int): Int =
    if (perPage <= 0) 0 else (total + perPage - 1) / perPage
