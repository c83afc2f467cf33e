/*
 * Provides two Compose building blocks for settings-style lists. One is a title-and-value row that
 * becomes tappable only when a click handler is given, and the other is a thin, inset divider
 * placed between such rows.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvifen.bailong.R

/**
 * 二级页面的信息行：左侧标题，右侧取值；可点时带右箭头（个人资料、关于我们）。
 */
@Composable
fun InfoRow(title: String, value: String, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = Color(0xFF666666), fontSize = 16.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = value, color = Color(0xFF999999), fontSize = 16.sp)
            if (onClick != null) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

/** 信息行之间的分隔线 */
@Composable
fun InfoDivider() {
    // The 16 dp horizontal padding matches the row's own padding, so the line starts and ends
    // under the text. The 0x88 alpha makes the color semi-transparent.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color(0x88E5E5E5))
}
