/*
 * Shows a game's logo as a full-size image, cropped to fill its parent, with the game's name as
 * the content description. It is a ColumnScope extension, so callers enter it through with(...)
 * inside a column.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

import com.dorvifen.bailong.data.model.GameApp

/**
 * 账号缺失游戏图片内容委托
 * 显示游戏图标（logo）并填满卡片
 */
class NoAccountGameImageContent(
    private val game: GameApp
) {
    @Composable
    fun ColumnScope.Content() {
        AsyncImage(
            model = game.logo,
            contentDescription = game.name,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}
