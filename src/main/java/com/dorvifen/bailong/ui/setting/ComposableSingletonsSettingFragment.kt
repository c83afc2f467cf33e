/*
 * Holds one shared lazy-list item lambda that draws only a 1dp-tall Spacer, a thin gap between
 * rows, created once in the object rather than per composition.
 */
package com.dorvifen.bailong.ui.setting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsSettingFragmentKt {
    internal val lambda_1: @Composable @JvmSuppressWildcards LazyItemScope.() -> Unit =
        @Composable {
            Spacer(
                modifier = Modifier.height(1.dp)
            )
        }
}
