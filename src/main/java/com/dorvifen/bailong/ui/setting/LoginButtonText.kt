/*
 * Renders the login button label at 18sp, choosing the log-out or log-in text from isLoggedIn.
 */
package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.LoginButtonText(isLoggedIn: Boolean) {
    Text(
        text = if (isLoggedIn) "退出登录" else "登 录",
        fontSize = 18.sp
    )
}
