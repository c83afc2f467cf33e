/*
 * Renders a filled Material 3 button with one text label, defaulting to an 8 dp rounded shape and
 * blue container colors from app resources. Callers may override shape, colors and text style,
 * while the click handler and enabled flag pass straight through to Button.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dorvifen.bailong.R

/**
 * The default colors use colorResource, so they are resolved during composition whenever the
 * caller omits colors.
 */
@Composable
fun CustomButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(8.dp),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(id = R.color.button_blue_bg_right),
        contentColor = Color.White,
        disabledContainerColor = colorResource(id = R.color.button_blue_bg_right_disable),
        disabledContentColor = Color.White.copy(alpha = 0.6f)
    ),
    textStyle: TextStyle = LocalTextStyle.current.copy(color = Color.White)
) {
    // contentPadding is fixed to ButtonDefaults.ContentPadding and is not a parameter, so callers
    // can adjust size only through modifier.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = ButtonDefaults.ContentPadding
    ) {
        // The label color comes from textStyle, not from colors, so it stays white when disabled
        // unless the passed textStyle leaves color unspecified.
        Text(
            text = text,
            style = textStyle
        )
    }
}
