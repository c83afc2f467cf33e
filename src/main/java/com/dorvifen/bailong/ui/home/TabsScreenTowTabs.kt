/*
 * Draws one selectable tab for each title in tabs, each showing a small fixed icon beside its
 * title, and keeps the choice in the shared tabIndex state. Tapping a tab, through either the
 * Tab's own click or the inner box's click without a ripple, writes that tab's index into
 * tabIndex. Every tab reads this state when it recomposes, so only the tab whose index matches is
 * drawn as selected, with black bold text, while the others use dark grey normal text.
 */
package com.dorvifen.bailong.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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

@Composable
fun TabsScreenTowTabs(tabs: List<String>, tabIndex: MutableState<Int>) {
    // Tabs are emitted in list order, so a title's position is its index; an empty list emits
    // nothing, and a tabIndex outside the list leaves every tab unselected.
    tabs.forEachIndexed { index, title ->
        Tab(
            selected = tabIndex.value == index,
            onClick = { tabIndex.value = index },
            modifier = Modifier.padding(vertical = 4.dp),
            interactionSource = remember { MutableInteractionSource() }
        ) {
            // weight(1f) comes from the Tab's column content scope and lets this box take the
            // tab's remaining height; its clickable repeats the Tab's onClick without a ripple, so
            // tapping the box selects the same index.
            Box(
                modifier = Modifier
                    .weight(1f)
                    // Click without ripple indication
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { tabIndex.value = index }
                    .background(Color.Transparent)
                    .clip(RoundedCornerShape(10.dp))
                    .padding(horizontal = 20.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier.wrapContentSize().clip(RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                    ) {
                        // Every tab uses the same icon resource, and FillBounds stretches it to
                        // exactly 18 by 18 dp without keeping its aspect ratio.
                        Image(
                            painter = painterResource(id = com.dorvifen.bailong.R.mipmap.ic_no_account),
                            contentDescription = null,
                            modifier = Modifier
                                .width(18.dp)
                                .height(18.dp)
                                .clip(RoundedCornerShape(6.dp)),
                            contentScale = ContentScale.FillBounds,
                        )
                        Text(
                            text = title,
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            color = if (tabIndex.value == index) Color.Black else Color.DarkGray,
                            fontSize = 18.sp,
                            fontWeight = if (tabIndex.value == index) {
                                FontWeight.Bold
                            } else FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }
}
