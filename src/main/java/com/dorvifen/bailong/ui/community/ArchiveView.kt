/*
 * Renders an archive as a padded column: a title, then each content block in list order, with text
 * sections as paragraphs and file groups as rows of cards. ArchiveView picks a composable for each
 * block by its type. File clicks pass through FilesBlockView and FileView unchanged to the
 * caller's onFileClick callback. No state is kept here, so each recomposition redraws from the
 * Archive it is given.
 */
package com.dorvifen.bailong.ui.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorvifen.bailong.R

/**
 * A fixed Archive holding one text Section and a Files block with two identical entries, so it
 * exercises both block kinds and a multi-row file list.
 */
val sample = Archive(
    title = "极限竞速地平线5（免账号）",
    blocks = listOf(
        Section(
            "这是第一段文字，介绍文章的背景与概要。文章可以非常长，这里只放一段示例文本以展示换行与排版。"
        ),
        Files(
            listOf(
                ArchiveFile(
                    title = "《极限竞速地平线5》",
                    url = "https://www.bilibili.com/video/BV1Kt4y1X7XM",
                    uploadTime = "2023-05-01"
                ),
                ArchiveFile(
                    title = "《极限竞速地平线5》",
                    url = "https://www.bilibili.com/video/BV1Kt4y1X7XM",
                    uploadTime = "2023-05-01"
                )
            )
        )
    )
)

/**
 * onFileClick defaults to a no-op, so callers that only display an archive can leave it out.
 */
@Composable
fun ArchiveView(
    archive: Archive,
    modifier: Modifier = Modifier,
    onFileClick: (Int, String) -> Unit = { _, _ -> }
) {
    // The caller's modifier comes first and the 5dp padding is chained after it, so the caller's
    // size or background applies outside that padding.
    Column(
        modifier = modifier
            .padding(5.dp)
    ) {
        Text(
            text = archive.title,
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // Blocks render in list order, so reordering the list reorders the screen; an empty list
        // shows only the title.
        archive.blocks.forEach { block ->
            when (block) {
                is Section -> SectionView(block)
                is Files -> FilesBlockView(block.files, onFileClick)
            }
        }
    }
}

@Composable
fun SectionView(paragraph: Section) {
    Text(
        text = paragraph.text,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}

/**
 * Emits one FileView per entry in list order with no surrounding layout of its own, so the rows
 * stack inside whatever Column calls this; an empty list emits nothing.
 */
@Composable
fun FilesBlockView(
    files: List<ArchiveFile>,
    onFileClick: (Int, String) -> Unit
) {
    // 文件块内部列一组文件
    files.forEachIndexed { index, file ->
        FileView(
            archiveFile = file,
            onFileClick = onFileClick
        )
    }
}

/**
 * Draws one full-width card: a download icon, two lines of text and a right-aligned button that
 * calls onFileClick.
 */
@Composable
fun FileView(
    archiveFile: ArchiveFile,
    onFileClick: (Int, String) -> Unit
) {
    // Padding comes before clip and background, so the 6dp stays as a transparent gap around the
    // card and only the inner area gets the rounded gray fill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp)
            .clip(MaterialTheme.shapes.medium)
            .background(colorResource(R.color.gray_normal)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.icon_file_download),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            Spacer(Modifier.width(8.dp))
            Column {
                // 标题 + 时间（固定文案）
                Text(
                    text = "文件名.后缀",
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "2025-06-27 上传",
                    color = colorResource(R.color.text_gray),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // 把右侧按钮推到最右边
            Spacer(Modifier.weight(1f))

            // 提取按钮（固定文案）
            Button(
                onClick = { onFileClick(0, "") },
                modifier = Modifier
                    .height(25.dp)
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                shape = RoundedCornerShape(12.dp),

                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF2196F3)
                ),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp) // ✅ 按钮内边距为 0
            ) {
                // The button is 25dp tall. The horizontal padding is chained after the height, so
                // it insets the visible button inside that slot and acts as an outer margin. The
                // zero content padding lets the label use the full height.
                Text("提取文件", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
