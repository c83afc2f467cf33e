/*
 * Draws one row of a category list and switches the selected category when the row is tapped.
 * Every row shares the onClickItem state: a tap writes the row's index there, which recomposes all
 * rows so that only the matching one shows the selected style. The same tap starts a coroutine
 * that sets the category id on the fragment's view model and then asks it to reload the game list.
 * The row's label and the id both come from leftList at the same index.
 */
package com.dorvifen.bailong.ui.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvifen.bailong.data.model.GameCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns onClickItem and passes the same state to every row; the rows only read and write
 * it.
 */
class CategoryItemContent(
    private val ikeaGrayLight: Color,
    private val coroutineScope: CoroutineScope,
    private val fragment: GameFragment,
    private val leftList: List<GameCategory>?,
    private val onClickItem: MutableState<Int>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, itemIndex: Int) {
        // For example, with onClickItem.value = 2, row 2 gets a white background and a blue
        // semibold label, and every other row stays gray with a black label.
        val onSelected = onClickItem.value == itemIndex
        Row(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    if (onSelected) Color.White else ikeaGrayLight
                )
                .clickable {
                    onClickItem.value = itemIndex
                    // Selecting a category reloads the game list for it
                    coroutineScope.launch {
                        run {
                            // A null leftList gives cid 0. An index outside the list's range makes
                            // get throw instead. setCid runs before loadGameAppList, so the reload
                            // uses the new id.
                            val cid = leftList?.get(itemIndex)?.id ?: 0
                            fragment.viewModel.setCid(cid)
                            fragment.viewModel.loadGameAppList()
                        }
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // A null list shows an empty label. The index is used the same way as for the click's
            // id.
            val name = leftList?.get(itemIndex)?.name ?: ""
            Text(
                text = name,
                modifier = Modifier,
                color = if (onSelected) Color.Blue.copy(alpha = 0.9f) else Color.Black.copy(
                    alpha = 0.8f
                ),
                fontSize = 15.sp,
                fontWeight = if (onSelected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}
