package com.dorvifen.bailong.bean

/**
 * 区域信息数据类
 * @property iconRes 图标资源ID
 * @property regionName 区域名称
 * @property speed 速度
 * @property typeName 类型名称
 */
data class RegionInfo(
    val iconRes: Int,
    val regionName: String,
    val speed: String,
    val typeName: String
)
