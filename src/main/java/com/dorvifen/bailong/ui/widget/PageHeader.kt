/*
 * Draws a white title bar for secondary pages. It has a back arrow on the left that calls the
 * supplied onBack, and a title centered across the full width.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvifen.bailong.R

/**
 * 二级页面的标题栏：返回箭头与居中标题（个人资料、关于我们）。
 */
@Composable
fun PageHeader(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .statusBarsPadding()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "返回",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack
                )
        )
        // The two equal-weight spacers share the leftover width evenly. The trailing 24 dp spacer
        // balances the 24 dp arrow, so the title lands at the true center of the row.
        Spacer(modifier = Modifier.weight(1f))
        Text(text = title, color = Color(0xFF333333), fontSize = 20.sp)
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.size(24.dp))
    }
}
