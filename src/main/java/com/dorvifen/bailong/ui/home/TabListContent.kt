/*
 * Draws one Material 3 tab per title and keeps the selection in an index state that the caller
 * passes in and can read. Both the tab's own click and an inner clickable box without a ripple
 * write the same index, so a tap anywhere in the tab selects it. The selected tab shows a rounded
 * background image behind bold black text, and the other tabs show normal dark gray text with no
 * image.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvifen.bailong.R

@Composable
fun TabListContent(
    tabsScreenOne: List<String>,
    tabsScreenOneIndex: MutableState<Int>,
) {
    // Each title's position in the list is its index, so the titles must keep their order for the
    // stored selection to stay meaningful.
    tabsScreenOne.forEachIndexed { index, title ->

        val interactionSource1 = remember { MutableInteractionSource() }
        // Selection comes from comparing the shared index with this position, so only one tab is
        // selected at a time.
        Tab(
            selected = tabsScreenOneIndex.value == index,
            onClick = { tabsScreenOneIndex.value = index },
            interactionSource = interactionSource1,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
        ) {
            // A separate interaction source with indication null stops the inner clickable from
            // drawing a ripple of its own.
            val interactionSource2 = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource2,
                        indication = null,
                        onClick = { tabsScreenOneIndex.value = index }
                    )
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The 40 by 18 dp background is drawn first, so the title Text, which is
                    // composed after it in the same Box, sits on top of it.
                    if (tabsScreenOneIndex.value == index) {
                        Image(
                            painter = painterResource(id = R.drawable.tab_bg),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(40.dp)
                                .height(18.dp)
                                .clip(RoundedCornerShape(6.dp))
                        )
                    }
                    // Color and weight follow the same selection check as the background image.
                    Text(
                        text = title,
                        color = if (tabsScreenOneIndex.value == index) Color.Black else Color.DarkGray,
                        fontSize = 18.sp,
                        fontWeight = if (tabsScreenOneIndex.value == index) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                    )
                }
            }
        }
    }
}
