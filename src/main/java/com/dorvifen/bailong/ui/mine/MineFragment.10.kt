package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dorvifen.bailong.bean.MenuItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {


    /**
     * Draws one row of a menu grid with equal-width cells.
     */
    @Composable
    fun MenuGridRow(
        rowItems: List<MenuItem>,
        columns: Int,
        modifier: Modifier = Modifier,
        onItemClick: (String) -> Unit = {},
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            rowItems.forEach { item ->
                val interactionSource = remember { MutableInteractionSource() }
                // Indication is null, so a tap shows no ripple or highlight.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.Transparent)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Only the name is passed, so items sharing a name look the same to
                            // the caller.
                            onItemClick(item.name)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier
                            .background(Color.Transparent),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon has no description because the name text below labels it.
                        Image(
                            painter = painterResource(item.icon),
                            contentDescription = null,
                            modifier = Modifier
                                .height(38.dp)
                                .width(38.dp)
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            text = item.name,
                            modifier = Modifier.padding(2.dp),
                            color = Color(0xFF666666),
                            fontSize = 15.sp
                        )
                    }
                }

            }
            // 如果网格项不足列数，用 Spacer 补齐
            if (rowItems.size < columns) {
                // Each missing cell gets a weight-1 spacer so every item keeps a 1/columns share
                // of the width; for example, 3 items with columns = 4 add one spacer and each item
                // takes a quarter. With more items than columns, none are added and the items
                // split the row evenly.
                repeat(columns - rowItems.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
        // This gap sits below the Row, not inside it, so it spaces consecutive rows in the parent.
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * The field always starts empty, not with textValue's current value. Neither button hides the
     * dialog; the caller must stop showing it.
     */
    @Composable
    fun TuiJianDialog(
        textValue: MutableState<String>,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        // Text being edited in the dialog, separate from the caller's state
        var inputText by remember { mutableStateOf("") }
        Dialog(
            onDismissRequest = onDismiss
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(16.dp)
            ) {
                OutlinedTextField(
                    value = inputText,
                    onValueChange = { inputText = it }
                )
                Row {
                    TextButton(onClick = onDismiss) {
                        Text(text = "取消")
                    }
                    // The typed text is written into textValue before onConfirm runs, so the
                    // callback already sees the new value. Cancelling leaves textValue unchanged.
                    TextButton(onClick = {
                        textValue.value = inputText
                        onConfirm()
                    }) {
                        Text(text = "确定")
                    }
                }
            }
        }
    }

}
