/*
 * Adapts a title and an image address to XBanner's entry type; the address serves as the image
 * source.
 */
package com.dorvifen.bailong.bean

import com.stx.xhb.androidx.entity.SimpleBannerInfo

/**
 * 轮播图数据：标题与图片地址。
 */
class CustomXBannerInfo(
    private val title: String,
    private val url: String
) : SimpleBannerInfo() {

    override fun getXBannerUrl(): Any = url

    override fun getXBannerTitle(): String = title
}
