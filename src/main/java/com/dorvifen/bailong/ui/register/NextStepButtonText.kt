/*
 * Renders the bold 18sp "next step" label. The label is full white once the agreement is checked
 * and 60% transparent white before that. RegisterButtonContent only delegates to it. Because
 * collectAsState subscribes to agreementChecked, every change recomposes the label.
 */
package com.dorvifen.bailong.ui.register

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.NextStepButtonText(viewModel: RegisterViewModel) {
    // Calling collectAsState without an initial value means agreementChecked is a StateFlow, so
    // the first frame already has its current value.
    val agreementChecked = viewModel.agreementChecked.collectAsState().value
    Text(
        text = "下一步",
        color = if (agreementChecked) Color.White else Color.White.copy(alpha = 0.6f),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

// 注册页按钮内容
@Composable
fun RowScope.RegisterButtonContent(model: RegisterViewModel) {
    NextStepButtonText(model)
}
