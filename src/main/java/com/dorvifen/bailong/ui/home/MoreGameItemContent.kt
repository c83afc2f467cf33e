/*
 * Renders one lazy-grid cell as a rounded, elevated 220 dp card. Its body is a MoreGameCardContent
 * built from the pair at the cell's index, where first is the image URL and second is the name.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 多列模式下的更多游戏项目内容委托
 * 根据index从原始列表中获取数据并显示为卡片
 * @param items 原始数据列表（Pair<String, String>类型）
 */
class MultiColumnMoreGameItemContent(
    private val items: List<Pair<String, String>>
) {
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // The index comes from the grid and must lie within items, or this throws
        // IndexOutOfBoundsException.
        val data = items[index]
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            with(MoreGameCardContent(data.first, data.second)) {
                Content()
            }
        }
    }
}
