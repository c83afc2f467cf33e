/*
 * A single-line Compose search field that shows the text it is given and passes every edit back
 * through a callback, so the caller owns the query. On first composition it takes focus. Its
 * decoration draws a rounded grey pill with a search icon, a grey placeholder while the query is
 * empty, and a clear button once there is text.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The field keeps no text of its own. If updateQuery does not pass the new value back in as query,
 * typing shows no change. Passing in a requester lets other code move focus here as well.
 */
@Composable
fun CleanSearchTextField(
    query: String,
    updateQuery: (String) -> Unit,
    modifier: Modifier = Modifier,
    requester: FocusRequester = remember { FocusRequester() }
) {
    // 自动弹出键盘
    LaunchedEffect(Unit) {
        // The Unit key means focus is requested once, when the field enters composition, and not
        // again on recomposition.
        requester.requestFocus()
    }

    BasicTextField(

        value = query,
        onValueChange = updateQuery,
        singleLine = true,


        modifier = modifier
            .focusRequester(requester)
            .fillMaxWidth(),
        textStyle = LocalTextStyle.current.copy(
            color = Color.Black
        ),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(20.dp))
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.Search, null, tint = Color.Gray)

                Spacer(Modifier.width(6.dp))

                // weight(1f) gives the text area the width left over after the icons, which keeps
                // the clear button at the right edge.
                Box(Modifier.weight(1f)) {
                    if (query.isEmpty()) {
                        // The placeholder sits under innerTextField in the same Box, so the cursor
                        // is drawn over it. It disappears as soon as query holds one character.
                        Text("搜索商品/内容...", color = Color.Gray)
                    }
                    innerTextField()
                }

                if (query.isNotEmpty()) {
                    // Clearing goes through updateQuery(""), so the caller's state resets and this
                    // button hides itself on the next recomposition.
                    IconButton(
                        onClick = { updateQuery("") },
                        content = { Icon(Icons.Default.Close, null) }
                    )
                }
            }
        }
    )
}
