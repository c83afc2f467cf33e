/*
 * Builds the composable lambda for one entry of a lazy row of games. Each call casts the entry at
 * the given index to GameApp, so every element of items must be a GameApp or the cast throws. From
 * top to bottom, the entry shows a date row, a clickable card that draws GameCardContent, and an
 * elevated button. A click on the card runs a GameClickAction that is kept across recompositions.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvifen.bailong.data.model.GameApp

/** Item of the become-game row: date line, clickable game card and a button below it. */
fun BecomeGameItemContent(
    items: List<*>,
    itemWidth: Dp,
    fragment: HomeFragment,
    itemHeight: Int
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index] as GameApp
    Column (
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The row is a fixed 30dp tall, the same as the button. With the 5dp spacer, that gives
        // 65dp of the column's height to fixed parts.
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The 5dp start padding applies inside the 20dp size, which leaves 15dp of width for
            // the glyph. With no content description, the icon is treated as decorative.
            Icon (
                modifier = Modifier
                    .size(20.dp)
                    .padding(start = 5.dp),
                imageVector = Icons.Default.DateRange,
                contentDescription = null,
                tint = Color.Blue)
            Text("2025-09-16", modifier = Modifier
                .padding(5.dp), color = Color.DarkGray, fontSize = 12.sp)
        }
        // Remembering the source keeps it across recompositions. Because indication is null below,
        // presses on the card show no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // Keying on item and fragment builds a new click action only when either one changes.
        // Otherwise the card keeps the same handler.
        val onCardClick = remember(item, fragment) { GameClickAction(item, fragment) }
        // weight(1f) gives the card whatever height the column has left. For example, a 300dp
        // column leaves 300 - 30 - 5 - 30 = 235dp for the card.
        Card(
            modifier = Modifier
                .width(itemWidth)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onCardClick
                )
                .weight(1f),
            shape = RoundedCornerShape(10.dp),
            elevation = CardDefaults.cardElevation(4.dp),
        ) {
            // The height is passed as a plain Int, while the width is a Dp.
            GameCardContent(item, itemHeight)
        }
        Spacer(modifier = Modifier.height(5.dp))
        val shape = RoundedCornerShape(15.dp)
        // Only the container color is overridden, so the other button colors keep their elevated
        // defaults.
        val colors = ButtonDefaults.elevatedButtonColors(containerColor = Color(0xFF6272D6))
        ElevatedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            shape = shape,
            onClick = EmptyButtonClick,
            colors = colors,
            content = { BecomeGameButtonContent() }
        )
    }
}
