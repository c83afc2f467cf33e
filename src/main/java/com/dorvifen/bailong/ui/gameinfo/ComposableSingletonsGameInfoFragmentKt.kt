/*
 * Holds fixed composable lambdas for the game info screen: spacers of 1 dp and 10 dp for lazy list
 * items, and two white 16 sp semibold text labels for row content. As properties of a single
 * object, each lambda is created once and can be reused by any caller.
 */
package com.dorvifen.bailong.ui.gameinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsGameInfoFragmentKt {

  /**
   * The LazyItemScope receiver means these lambdas can be passed directly as lazy list item
   * content.
   */
  internal val lambda_1: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(1.dp))
  }

  internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(10.dp))
  }

  /**
   * The RowScope receiver lets these texts fill row-shaped content slots.
   */
  internal val lambda_3: @Composable (RowScope.() -> Unit) = {
    Text(
        "选区连接",
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
  }

  internal val lambda_4: @Composable (RowScope.() -> Unit) = {
    Text(
        "开始游戏",
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
  }
}
