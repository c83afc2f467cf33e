/*
 * Hosts a Compose tree inside a view-binding layout and picks its content from the page-type
 * argument that newInstance stores. onCreate copies the arguments into fields, onCreateView
 * inflates the binding and sets the Compose content, and onDestroyView drops the binding again.
 * The article page is a LazyColumn: an auto-scrolling banner pager, then repeated post cards. Both
 * are drawn by composable methods on this fragment, reached through small item wrapper classes.
 */
package com.dorvifen.bailong.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentBlankBinding
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * 社区页的一个分页：param1 = "article" 显示轮播图与讨论列表，"archive" 显示存档，其余显示占位文字。
 */
class BlankFragment : Fragment() {
    /**
     * Read inside the Compose content to choose the page; it stays null when no arguments were
     * set, which falls through to the plain text branch.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws from the !! operator.
     */
    private var _binding: FragmentBlankBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentBlankBinding.inflate(inflater, container, false)
        // The when runs during composition, so param1 is already filled in, because onCreate runs
        // before onCreateView in the fragment lifecycle.
        binding.composeCommunityTalkView.setContent {
            when (param1) {
                "article" -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { HomePageBannerItem(this@BlankFragment)(this) }
                    // With TALK_COUNT = 5 the list holds six items: the banner first, then five
                    // post rows whose index is handed to the wrapper.
                    items(TALK_COUNT) { HomePageTalkItem(this@BlankFragment)(this, it) }
                }

                "archive" -> ArchiveView(
                    sample,
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                )

                else -> Text(
                    text = stringResource(R.string.hello_blank_fragment),
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on, for example on the back stack, so
        // the binding is released rather than keeping the old view tree.
        _binding = null
    }

    /** 本地轮播图（mipmap lb1–lb4） */
    private fun bannerUrls(packageName: String): List<String> =
        listOf(R.mipmap.lb1, R.mipmap.lb2, R.mipmap.lb3, R.mipmap.lb4)
            .map { "android.resource://$packageName/$it" }

    /**
     * One loading flag is shared by all banner pages, so the shimmer disappears on every page once
     * any page's image finishes loading.
     */
    @Composable
    fun BannerCarousel() {
        val imageUrls = bannerUrls(LocalContext.current.packageName)
        val isLoading = remember { mutableStateOf(true) }
        val pagerState = rememberPagerState { imageUrls.size }
        val scope = rememberCoroutineScope()
        // 自动轮播
        LaunchedEffect(pagerState) {
            // Keyed on pagerState, this effect starts once per remembered pager and its endless
            // loop is cancelled when the carousel leaves composition. The page animations run in
            // the scope from rememberCoroutineScope, which is also tied to this composition.
            autoScroll(pagerState, scope)
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            pageSpacing = 10.dp
        ) { BannerPageContent(imageUrls, isLoading)(this, it) }
    }

    /**
     * Draws one post card from fixed sample data: an avatar, an author name and a date, then an
     * article made of a paragraph and the banner images.
     */
    @Composable
    fun TalkItem() {
        val context = LocalContext.current
        val imageUrls = bannerUrls(context.packageName)
        val isLoading = remember { mutableStateOf(true) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(10.dp)
        ) {
            // 发帖人
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The same flag is passed as both listener targets, so a failed or a successful
                // avatar load removes the placeholder, while a cancelled one keeps it.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageUrls[0])
                        .listener(TalkItemImageListener(isLoading, isLoading))
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .placeholder(
                            visible = isLoading.value,
                            color = Color.LightGray,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(8.dp))
                Column {
                    Text("云游戏玩家", fontSize = 14.sp, style = MaterialTheme.typography.bodyMedium)
                    Text(
                        "2025-06-27",
                        color = colorResource(R.color.text_gray),
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // The article's image block receives all four banner URIs after the text paragraph.
            ArticleView(
                article = Article(
                    title = "极限竞速地平线5 云端畅玩体验",
                    blocks = listOf(
                        Paragraph("无需下载，打开即玩。分享一下这几天的游玩截图，画面流畅，延迟很低。"),
                        Images(imageUrls)
                    )
                )
            )
        }
    }

    companion object {
        private const val TALK_COUNT = 5

        /**
         * @param param1 页面类型："article"、"archive" 或其他
         * @param param2 备用参数
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BlankFragment().apply {
                // Values go into the arguments bundle rather than fields because the framework
                // restores arguments when it recreates the fragment with its no-argument
                // constructor.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
