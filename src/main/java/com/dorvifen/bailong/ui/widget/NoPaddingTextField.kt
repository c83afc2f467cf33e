/*
 * Wraps BasicTextField in Material 3's TextFieldDefaults.DecorationBox so it keeps placeholder and
 * color handling while dropping the container background and underline, using 8dp content padding
 * and an optional rounded border. The caller owns the text: value is displayed, and every edit
 * goes back out through onValueChange. A single remembered interaction source is handed to both
 * the field and the decoration box, so focus changes reach the decoration's colors and
 * placeholder.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default colors only make the container and indicator transparent for each state; passing
 * custom colors replaces that whole set, so they must stay transparent there if no background is
 * wanted.
 */
@Composable
fun NoPaddingTextField(
    value: String, // 接收String类型值
    onValueChange: (String) -> Unit, // 接收String类型回调
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current.copy(Color.Black),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = TextFieldDefaults.colors(
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        focusedContainerColor = Color.Transparent,   // 聚焦背景透明
        unfocusedContainerColor = Color.Transparent,  // 非聚焦背景透明
        focusedIndicatorColor = Color.Transparent,    // 聚焦下划线透明
        unfocusedIndicatorColor = Color.Transparent
    ),
    showBorder: Boolean = false, // 是否显示边框
    borderColor: Color = Color.Gray, // 边框颜色
    borderWidth: Dp = 1.dp, // 边框宽度
    cornerRadius: Dp = 8.dp // 边框圆角
) {
    // Remembered so the same instance survives recomposition; the field emits focus and press
    // events into it and the decoration box reads them, which only works if both get this one
    // object.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            // 条件化添加边框
            .then(
                if (showBorder) {
                    // The border follows the field's outer bounds, rounded by cornerRadius; with
                    // the defaults that is a 1dp gray line with 8dp corners.
                    Modifier.border(
                        width = borderWidth,
                        color = borderColor,
                        shape = RoundedCornerShape(cornerRadius)
                    )
                } else {
                    // A plain Modifier leaves the chain unchanged when no border is wanted.
                    Modifier
                }
            ),
        visualTransformation = visualTransformation,
        textStyle = textStyle,
        singleLine = singleLine,
        enabled = enabled,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                placeholder = placeholder,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                colors = colors,
                contentPadding = PaddingValues(8.dp), // 可自定义内边距
                isError = false,
                label = null,
                leadingIcon = null,
                prefix = null,
                suffix = null,
                supportingText = null,
                trailingIcon = null,
                shape = TextFieldDefaults.shape
            )
        }
    )
}
