/*
 * Shows the caller's picked images as a wrapping grid of rounded thumbnails, each with a remove
 * icon, and adds a plus tile while fewer than maxImages are shown. Tapping the plus tile opens the
 * system content picker filtered to images, and a picked Uri goes to onAddImage. The composable
 * keeps no list of its own. The caller owns images and must update it in onAddImage and
 * onRemoveImage for the grid to change.
 */
package com.dorvifen.bailong.ui.widget

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * 流式图片选择器（Compose 版本）
 */
@Composable
fun ImagePickerFlow(
    images: List<Uri>,
    maxImages: Int = 5,
    onAddImage: (Uri) -> Unit,
    onRemoveImage: (Int) -> Unit,
    modifier: Modifier = Modifier,
    itemSize: Dp = 100.dp,
    spacing: Dp = 8.dp
) {
    // Registered once per composition with the GetContent contract. Cancelling the picker returns
    // null, which is dropped, so onAddImage only ever receives a real Uri.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) onAddImage(uri)
    }

    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // The index given to onRemoveImage is the position in the current list. After a removal,
        // later items shift down, and their remembered lambdas are re-created for the new index.
        images.forEachIndexed { idx, uri ->
            val onRemoveClick = remember(onRemoveImage, idx) { { onRemoveImage(idx) } }
            // Clipping before the background and the image crops both to the rounded 8dp shape.
            Box(
                modifier = Modifier
                    .size(itemSize)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                // Loads the Uri asynchronously and fills the tile. The close icon is drawn after
                // it, so it sits on top.
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                // 右上角删除按钮
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "删除图片",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                        .clickable(onClick = onRemoveClick)
                )
            }
        }

        // With the default maxImages of 5, four images still show the add tile and five hide it.
        // If maxImages is 0 or less, the tile never appears.
        if (images.size < maxImages) {
            val onAddClick = remember(launcher) { { launcher.launch("image/*") } }
            // 加号占位
            Box(
                modifier = Modifier
                    .size(itemSize)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .border(2.dp, Color.Gray, RoundedCornerShape(8.dp))
                    .clickable(onClick = onAddClick),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = "添加图片",
                    modifier = Modifier.size(36.dp)
                )
            }
        }
    }
}
