/*
 * Holds composable lambdas as mutable singleton fields, grouped into nested objects. Each field is
 * a var, so assigning it replaces what every later reader invokes. Lambdas typed with a
 * LazyItemScope or RowScope receiver can only be called where such a scope is available.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMine {
    object MineFragmentKt {
        /**
         * All four fields here default to empty bodies, so calling them draws nothing until they
         * are reassigned.
         */
        internal var lambda_1: @Composable LazyItemScope.() -> Unit = {}

        internal var lambda_2: @Composable () -> Unit = {}

        internal var lambda_3: @Composable RowScope.() -> Unit = {}

        internal var lambda_4: @Composable RowScope.() -> Unit = {}
    }

    object ProfileFragmentKt {
        /**
         * Draws a 1 dp vertical spacer.
         */
        internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(1.dp))
        }
    }

    object ServiceFragmentKt {
        /**
         * A 0 dp spacer is still emitted but adds no height.
         */
        internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(0.dp))
        }

        internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(0.dp))
        }

        /**
         * Leaves 80 dp of empty vertical space.
         */
        internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
