package com.dorvifen.bailong.ui.mine

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.dorvifen.bailong.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Fragment() {

    // Wallet card: gradient background, clickable without indication, icon and two text lines.
    @Composable
    fun MyWalletCard(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int = R.mipmap.ic_gold_coin,
        @StringRes labelRes: Int = R.string.wallet_card_text_yun_coin,
        value: String = "0",
        startColor: Color = Color(0xFFFCD34D),
        endColor: Color = Color(0xFFFEF3C7),
        onClick: () -> Unit
    ) {
        // The infinite end y is resolved to the drawn height, so the gradient runs from startColor
        // at the top to endColor at the bottom at any card size.
        val backgroundBrush = Brush.linearGradient(
            colors = listOf(startColor, endColor),
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )
        // Kept across recompositions so the clickable keeps one interaction source; with
        // indication null no ripple is drawn.
        val interactionSource = remember { MutableInteractionSource() }
        val cardShape = RoundedCornerShape(10.dp);
        // Clip comes before background so the gradient follows the 10dp corners; padding comes
        // last, so it only insets the content and the gradient still fills the whole card.
        Box(
            modifier = modifier
                .clip(cardShape)
                .background(brush = backgroundBrush)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                )
                .fillMaxHeight()
                .padding(start = 1.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding is applied inside the 50dp size, so the icon itself is drawn 45dp wide.
                // It has no content description because the label beside it names it.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .padding(start = 5.dp)
                )
                // SpaceEvenly over the full height spreads the label and value evenly down the
                // card.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 5.dp, top = 5.dp, bottom = 5.dp, end = 5.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = stringResource(labelRes), color = Color(0xFF333333), fontSize = 14.sp)
                    Text(
                        text = value,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }

}
