/*
 * Renders an article as a titled column of text paragraphs and image groups, in the order the
 * article's blocks arrive. ArticleView walks the blocks and sends text to ParagraphView and image
 * lists to ImagesBlockView. ImagesBlockView picks a layout by image count: one wide image, a
 * two-image row, a wide image over a pair, or a capped two-column grid. Every layout reports
 * clicks through the same callback, always passing the block's full URL list and an index into
 * that list, so the handler can open any image in the block, including ones that are hidden.
 */
package com.dorvifen.bailong.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Shared by every layout so single, row and grid images all clip to the same rounded corners.
 */
private val IMAGE_CORNER = 8.dp
/**
 * Used both as the spacing between images and in calculateGridHeight, so the fixed grid height
 * stays consistent with the real row spacing.
 */
private val IMAGE_GAP = 8.dp

@Composable
fun ArticleView(
    article: Article,
    modifier: Modifier = Modifier,
    onImageClick: (index: Int, urls: List<String>) -> Unit = { _, _ -> }
) {
    Column(modifier = modifier.padding(5.dp)) {
        // 大标题
        Text(
            text = article.title,
            modifier = Modifier.padding(bottom = 12.dp),
            style = MaterialTheme.typography.headlineSmall
        )

        // Blocks render strictly in list order, so text and images interleave exactly as stored in
        // the article.
        article.blocks.forEach { block ->
            when (block) {
                is Paragraph -> {
                    ParagraphView(block)
                }

                is Images -> {
                    ImagesBlockView(
                        urls = block.urls,
                        onImageClick = onImageClick
                    )
                }
            }
        }
    }
}

@Composable
private fun ParagraphView(paragraph: Paragraph) {
    Text(
        text = paragraph.text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        style = MaterialTheme.typography.bodyLarge
    )
}

// 将图片块（多张）进行排布：
// - urls 为空，不渲染
// - 1 张：整宽
// - 2 张：1 行 2 列
// - 3 张：第一行 1 列 + 第二行 2 列
// - 4 张及以上：使用 2 列网格，最多显示 4 张，并在第 4 张叠加 "+N" 表示还有更多图片（N = urls.size - 4）
@Composable
private fun ImagesBlockView(urls: List<String>, onImageClick: (index: Int, urls: List<String>) -> Unit) {
    // Returning early for an empty list also skips the trailing Spacer, so an empty image block
    // takes up no vertical space at all.
    if (urls.isEmpty()) return
    when (urls.size) {
        1 -> SingleImage(urls[0], index = 0, urls = urls, onImageClick = onImageClick)
        2 -> TwoImages(urls, onImageClick = onImageClick)
        3 -> ThreeImages(urls, onImageClick = onImageClick)
        else -> GridImages(urls, onImageClick = onImageClick)
    }
    // The 12dp gap after each image group matches the paragraphs' bottom padding, giving blocks
    // even spacing.
    Spacer(Modifier.height(12.dp))
}

@Composable
private fun SingleImage(url: String, index: Int, urls: List<String>, onImageClick: (index: Int, urls: List<String>) -> Unit) {
    val context = LocalContext.current
    // Crossfade makes each image fade in once it finishes loading rather than appearing abruptly.
    val req = ImageRequest.Builder(context).data(url).crossfade(true).build()
    AsyncImage(
        model = req,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clip(RoundedCornerShape(IMAGE_CORNER))
            .clickable { onImageClick(index, urls) },
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun TwoImages(urls: List<String>, onImageClick: (index: Int, urls: List<String>) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(IMAGE_GAP)
    ) {
        // Callers only reach this with exactly two URLs, so take(2) keeps every image, and
        // weight(1f) splits the row width evenly after the gap.
        urls.take(2).forEachIndexed { idx, url ->
            val context = LocalContext.current
            val req = ImageRequest.Builder(context).data(url).crossfade(true).build()
            AsyncImage(
                model = req,
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .height(160.dp)
                    .clip(RoundedCornerShape(IMAGE_CORNER))
                    .clickable { onImageClick(idx, urls) },
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
private fun ThreeImages(urls: List<String>, onImageClick: (index: Int, urls: List<String>) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The first image reuses the full-width 200dp layout, and the two images below it are
        // shorter at 120dp.
        SingleImage(urls[0], index = 0, urls = urls, onImageClick = onImageClick)
        Spacer(Modifier.height(IMAGE_GAP))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(IMAGE_GAP)
        ) {
            urls.subList(1, 3).forEachIndexed { idx, url ->
                val context = LocalContext.current
                val req = ImageRequest.Builder(context).data(url).crossfade(true).build()
                AsyncImage(
                    model = req,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .height(120.dp)
                        .clip(RoundedCornerShape(IMAGE_CORNER))
                        .clickable { onImageClick(idx + 1, urls) }, // index 对应原列表，所以 +1
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

// 粗略算一下两列网格图的高度，每张图高度为120，行间隔(IMAGE_GAP)
@Composable
fun calculateGridHeight(count: Int): Dp {
    // For example, a count of 3 or 4 gives 2 rows, and a count of 5 gives 3 rows.
    val rows = (count + 1) / 2 // 向上取整到行数
    // GridImages only calls this with 4 items, which gives 120 * 2 + 8 * 1 = 248dp. A fixed height
    // is needed because a lazy grid inside the article's Column cannot size itself to its content.
    return 120.dp * rows + IMAGE_GAP * (rows - 1)
}

@Composable
private fun GridImages(urls: List<String>, onImageClick: (index: Int, urls: List<String>) -> Unit) {
    val maxShow = 4
    // Only the first four URLs become tiles, but the full urls list is still passed to clicks and
    // used for the overflow count.
    val displayUrls = urls.take(maxShow)

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .height(calculateGridHeight(displayUrls.size)),
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(IMAGE_GAP),
        horizontalArrangement = Arrangement.spacedBy(IMAGE_GAP)
    ) {
        // The index i comes from displayUrls but also matches the position in urls, because
        // displayUrls is a prefix of that list.
        items(displayUrls.size) { i ->
            Box(
                modifier = Modifier
                    .height(120.dp)
                    .clip(RoundedCornerShape(IMAGE_CORNER))
                    .clickable { onImageClick(i, urls) }
            ) {
                val context = LocalContext.current
                val req = ImageRequest.Builder(context).data(displayUrls[i]).crossfade(true).build()
                AsyncImage(
                    model = req,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
                // The overlay appears only on the last visible tile, and only when some images are
                // hidden. For example, with 5 URLs, tile i = 3 shows "+1".
                if (i == maxShow - 1 && urls.size > maxShow) {
                    val moreCount = urls.size - maxShow
                    // This translucent dark layer fills the tile and sits on top of the image, so
                    // the count stays readable. Tapping it still triggers the tile's click with
                    // index 3.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color(0x66000000))
                            .align(Alignment.Center),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "+$moreCount",
                            color = Color.White,
                            style = MaterialTheme.typography.headlineSmall
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true, name = "ArticleView")
@Composable
fun ArticlePreview() {
    // The five sample URLs push the image block onto the grid path, so the preview shows the "+1"
    // overlay between two paragraphs.
    val sample = Article(
        title = "示例文章标题",
        blocks = listOf(
            Paragraph("这是第一段文字，介绍文章的背景与概要。文章可以非常长，这里只放一段示例文本以展示换行与排版。"),
            Images(
                urls = listOf(
                    "https://picsum.photos/800/400?random=1",
                    "https://picsum.photos/800/400?random=2",
                    "https://picsum.photos/800/400?random=3",
                    "https://picsum.photos/800/400?random=4",
                    "https://picsum.photos/800/400?random=5"
                )
            ),
            Paragraph("第二段文本，位于图片之后。若图片不存在或 Image block 的 urls 为空，则仅显示文本段落。")
        )
    )
    Surface(modifier = Modifier.fillMaxSize()) {
        // Clicks in the preview only print the index and list size, since there is no viewer to
        // open.
        ArticleView(
            article = sample,
            modifier = Modifier.fillMaxSize(),
            onImageClick = { idx, urls ->
                // 预览下只是打印点击信息
                println("点击图片 index=$idx, urlsSize=${urls.size}")
            }
        )
    }
}
