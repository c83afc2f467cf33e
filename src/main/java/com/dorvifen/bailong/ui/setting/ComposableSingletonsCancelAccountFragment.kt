/*
 * Holds shared RowScope composable lambdas that each draw one fixed Text, the row scope matching
 * button content. The first uses 18sp, and the other two use 16sp over the theme's bodyLarge, with
 * fontSize overriding the style's own size. Kept in an object, they are created once rather than
 * per composition.
 */
package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsCancelAccountFragmentKt {
    internal val lambda_1: @Composable @JvmSuppressWildcards RowScope.() -> Unit =
        @Composable { Text(text = "确当注销", fontSize = 18.sp) }

    internal val lambda_2: @Composable @JvmSuppressWildcards RowScope.() -> Unit =
        @Composable {
            Text(
                text = "确定",
                fontSize = 16.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }

    internal val lambda_3: @Composable @JvmSuppressWildcards RowScope.() -> Unit =
        @Composable {
            Text(
                text = "取消",
                fontSize = 16.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }
}
