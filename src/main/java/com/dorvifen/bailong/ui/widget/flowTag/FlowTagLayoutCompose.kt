/*
 * Renders the tags of a FlowTagLayoutState as rounded chips that wrap onto new rows, coloring each
 * chip by whether its index is in the state's selected indices. rememberFlowTagLayoutState builds
 * that state once for a composition position. A click first updates selection through the state
 * and then reports to the optional callback. Tags and selection live in snapshot lists, so changes
 * made through the state recompose this layout.
 */
package com.dorvifen.bailong.ui.widget.flowTag

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * FlowTagLayoutState 的 remember 版本
 *
 * @param initialTags 初始标签列表
 * @param mode 选择模式
 * @return 状态对象
 */
@Composable
fun rememberFlowTagLayoutState(
    initialTags: List<String> = emptyList(),
    mode: TagSelectionMode = TagSelectionMode.None
): FlowTagLayoutState = remember {
    // The remember call has no keys, so the first state is kept and later changes to initialTags
    // or mode are ignored.
    FlowTagLayoutState(initialTags, mode)
}

/**
 * 标签流式布局组件
 *
 * @param state 状态管理类 [FlowTagLayoutState]
 * @param modifier 修饰符
 * @param onTagClick 标签点击回调，参数为被点击的标签 [index, tag]
 */
@Composable
fun FlowTagLayout(
    state: FlowTagLayoutState,
    modifier: Modifier = Modifier,
    onTagClick: ((index: Int, tag: String) -> Unit)? = null
) {
    // FlowRow places chips left to right and starts a new row when the width runs out, with 12dp
    // gaps between chips and rows.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Reading tags and selectedIndices here subscribes this composition to both lists, so
        // adding, removing or toggling tags redraws the chips.
        state.tags.forEachIndexed { index, tag ->
            val isSelected = index in state.selectedIndices
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        if (isSelected) Color(0xFF4CAF50) else Color(0xFFE0E0E0)
                    )
                    .border(
                        1.dp,
                        if (isSelected) Color(0xFF388E3C) else Color(0xFFBDBDBD),
                        RoundedCornerShape(20.dp)
                    )
                    .clickable(
                        enabled = true,
                        onClick = remember(state, index, onTagClick, tag) {
                            {
                                // Selection changes before the callback runs, so a callback
                                // reading the state sees the new selection. In None mode the
                                // toggle does nothing but the callback still fires.
                                state.toggleSelection(index)
                                onTagClick?.invoke(index, tag)
                            }
                        }
                    )
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The text turns white on the green selected background and black on the grey one
                // to keep contrast.
                Text(
                    text = tag,
                    color = if (isSelected) Color.White else Color.Black,
                    fontSize = 14.sp
                )
            }
        }
    }
}
