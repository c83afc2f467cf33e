/*
 * Shows one of two 24dp eye icons based on a caller-owned visibility flag, and adds an icon button
 * whose click inverts that same flag. Other composables that read the flag see each change.
 */
package com.dorvifen.bailong.ui.login

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorvifen.bailong.R

// 密码可见性切换按钮
@Composable
private fun PasswordVisibilityToggle(passwordVisible: MutableState<Boolean>) {
    // Reading the MutableState here subscribes this composable, so flipping the flag recomposes it
    // and swaps the drawable.
    if (passwordVisible.value) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pwd_show),
            contentDescription = "显示密码",
            modifier = Modifier.size(24.dp)
        )
    } else {
        Icon(
            painter = painterResource(id = R.drawable.ic_pwd_hide),
            contentDescription = "显示密码",
            modifier = Modifier.size(24.dp)
        )
    }
    // The click writes into the state passed in rather than local state, so every reader of that
    // state updates together.
    IconButton(
        onClick = { passwordVisible.value = !passwordVisible.value }
    ) {

    }
}
