/*
 * Provides a Compose multi-line text box backed by a TextAreaState, with a remember helper that
 * creates that state. The state holds the text and an optional character limit. MultiLineTextArea
 * keeps its own copy of the value, copies the state's text into it whenever that text changes, and
 * on every edit writes the possibly truncated value back through setTextInternal. Its height
 * follows the minimum and maximum line counts, and longer content scrolls inside the box. An
 * over-limit flag turns the border and the counter red.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 创建并记住一个 [TextAreaState] 实例。
 *
 * 用途：在 Compose 中创建多行输入状态对象，并在重组间保持该实例。
 *
 * 示例用法：
 * ```
 * @Composable
 * fun ExampleScreen() {
 *     val state = rememberTextAreaState(initialText = "", charLimit = 200)
 *     MultiLineTextArea(state = state)
 * }
 * ```
 *
 * @param initialText 初始文本（默认为空字符串）
 * @param charLimit 最大允许字符数，在 [MultiLineTextArea] 中超过后输入会被截断
 * @return 新建的 [TextAreaState] 实例，配合 [MultiLineTextArea] 等组件使用
 */
@Composable
fun rememberTextAreaState(
    initialText: String = "",
    charLimit: Int? = null
): TextAreaState = remember {
    // The remember call has no keys, so initialText and charLimit are read only on first
    // composition. Passing different values later keeps the existing state.
    TextAreaState(initialText, charLimit)
}

/**
 * 多行文本框。
 *
 * 设计要点：
 * - 支持最小/最大行数限制（实现为 heightIn 的 min/max 范围），超出后内部滚动。
 * - 与外部 TextAreaState 同步：外部文本变化时更新内部值，输入时回写到 state。
 * - 设置字符上限时，超出部分会被截断，光标移到末尾。
 *
 * 参数说明（简要）：
 * - state: 承载文本与字符上限的 TextAreaState
 * - minLines/maxLines: 最小/最大行数限制，用于计算最小/最大高度
 * - placeholder: 空文本时的占位文本
 * - textStyle: 文本样式（包括字号与行高）
 * - showCount: 是否显示右下角计数
 * - countFormatter: 计数格式化函数 (currentLength, limit) -> String
 *
 * 行为要点：
 * - 使用 SelectionContainer 支持用户选择复制文本。
 * - 文本超过字符上限时边框与计数显示为红色。
 */
@Composable
fun MultiLineTextArea(
    state: TextAreaState,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    maxLines: Int = 6,
    placeholder: String = "",
    textStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp),
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    borderColor: Color = Color(0xFFCCCCCC),
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = 8.dp,
    showCount: Boolean = true,
    countFormatter: (currentLength: Int, limit: Int?) -> String = { len, limit -> if (limit == null) "$len" else "$len / $limit" },
) {
    val focusRequester = remember { FocusRequester() }
    val density = LocalDensity.current

    // 计算行高（优先使用 textStyle.lineHeight，否则用 fontSize * 1.2）
    val lineHeight: TextUnit = if (textStyle.lineHeight != TextUnit.Unspecified) {
        textStyle.lineHeight
    } else {
        val fontSize = if (textStyle.fontSize != TextUnit.Unspecified) textStyle.fontSize else 16.sp
        fontSize * 1.2f
    }
    // Converting sp to dp uses the current font scale. With the default 20.sp line height and a
    // scale of 1, this gives 20dp. The fallback of 16.sp times 1.2 gives 19.2sp.
    val lineHeightDp: Dp = with(density) { lineHeight.toDp() }
    // The extra 16dp covers the 8dp padding on top and bottom. With the defaults, the minimum is
    // 20×1+16 = 36dp and the maximum is 20×6+16 = 136dp.
    val minHeight = lineHeightDp * minLines + 16.dp
    val maxHeight = lineHeightDp * maxLines + 16.dp

    // 内部 TextFieldValue，初始值取自 state，并随外部文本变化同步
    val scrollState = rememberScrollState()
    var tfValue by remember { mutableStateOf(state.text) }

    // This effect runs after composition whenever state.text changes. After a local edit, tfValue
    // was already set to the same value, so the comparison skips a redundant write.
    LaunchedEffect(state.text) {  // 外部文本变化时同步到内部值
        if (state.text != tfValue) {
            tfValue = state.text
        }
    }

    // Typed input is cut to the limit in onValueChange. So this flag mostly turns true for text
    // that reached the state another way, such as an initialText longer than the limit. It is
    // recomputed only when the text or the limit changes.
    val isOver = remember(state.text, state.charLimit) {
        state.charLimit?.let { state.plainText.length > it } ?: false  // 是否超过限制
    }
    val finalBorderColor = if (isOver) Color.Red else borderColor

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. heightIn comes before verticalScroll, so the box is capped
        // at maxHeight and taller content scrolls. The padding sits inside the scroll, so it
        // scrolls with the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius))
                .background(backgroundColor)
                .border(borderWidth, finalBorderColor, RoundedCornerShape(cornerRadius))
                .heightIn(min = minHeight, max = maxHeight)
                .verticalScroll(scrollState)
                .padding(8.dp)
                .focusRequester(focusRequester),
            contentAlignment = Alignment.TopStart
        ) {
            // 用于选择（复制）
            SelectionContainer {

                // The internal value is updated before the state is written. The sync effect then
                // finds the two equal and leaves the edit alone.
                BasicTextField(
                    value = tfValue,
                    onValueChange = { newTF ->
                        var tfV = newTF

                        state.charLimit?.let { limit ->
                            if (newTF.text.length > limit) {
                                // With a limit of 5, pasting "abcdefgh" leaves "abcde" with a
                                // collapsed cursor at 5. Any selection or composition in the new
                                // value is dropped.
                                tfV = TextFieldValue(newTF.text.substring(0, limit), TextRange(limit))  // 截断，光标移到末端
                            }
                        }

                        tfValue = tfV   // 更新内部值
                        state.setTextInternal(tfV)  // 同步新值至外部 state
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = textStyle,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                )
            }

            // 占位符（仅在未输入时显示）
            if (state.plainText.isEmpty()) {
                // Declared after the field inside the Box, so it is drawn over it. Visibility
                // follows state.plainText rather than the internal value.
                Text(
                    text = placeholder,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 4.dp, top = 2.dp),
                    style = textStyle.copy(color = Color.Gray)
                )
            }
        }

        if (showCount) {
            // With the default formatter, 12 characters and a limit of 200 display as "12 / 200".
            // With no limit, they display as "12".
            val current = state.plainText.length
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp, end = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = countFormatter(current, state.charLimit),
                    color = if (isOver) Color.Red else Color.Gray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
