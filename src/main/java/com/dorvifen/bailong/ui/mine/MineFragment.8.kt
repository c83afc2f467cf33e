package com.dorvifen.bailong.ui.mine

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dorvifen.bailong.R
import com.dorvifen.bailong.bean.CustomXBannerInfo
import com.stx.xhb.androidx.XBanner
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt needs its host activity to be annotated too.
 */
@AndroidEntryPoint
class MineFragment : Fragment() {
    // Banner swiper built from an inflated XBanner view
    @Composable
    fun AdSwiper() {
        // The factory runs only when the view is first created, so the list and listeners are set
        // once and recomposition does not reload them.
        AndroidView(modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),factory ={
            val root= LayoutInflater.from(it).inflate(R.layout.item_mine_swiper_,null,false)
            val xbanner=root.findViewById<XBanner>(R.id.xbanner)
            val list=ArrayList<CustomXBannerInfo>()
            list.addAll(listOf(CustomXBannerInfo("轮播1","https://cdn.example/game/0810d466e4c0.jpg"),
                CustomXBannerInfo("轮播2","https://cdn.example/game/8163c43947a8.jpg"),
                CustomXBannerInfo("轮播3","https://cdn.example/game/af3daaaa09d8.jpg"),
                CustomXBannerInfo("轮播3","https://cdn.example/game/d3ef6c6bf69e.jpg")))
            xbanner.setBannerData(R.layout.item_game_header_xbanner,list)
            xbanner.loadImage { banner, model, view, position->
                val ivBanner: ImageView = view.findViewById(R.id.iv_banner)
                // The banner passes each model untyped, so items that are not CustomXBannerInfo
                // get no image loaded.
                if (model is CustomXBannerInfo) {
                    // requireContext() throws if the fragment is detached when a page is bound;
                    // each image request is tied to that context.
                    Glide.with(requireContext())
                        .load(model.xBannerUrl) //广告位的URL地址
                        .placeholder(R.mipmap.game_banner_holder) //预加载占位图
                        .transform(CenterCrop(), RoundedCorners(10)) //圆角 弧度为10
                        .into(ivBanner)
                }
            }
            xbanner.setOnItemClickListener{ banner, model, view, position ->

            }
            root
        },)
    }
}
