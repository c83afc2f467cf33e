/*
 * Draws a 24dp back arrow that, when tapped, navigates up from the fragment's current navigation
 * destination.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R

internal class BackIconContent(private val fragment: AccountHelpFragment) :
    @Composable () -> Unit {
        @Composable
    override fun invoke() {
        // clickable gets its own remembered interaction source and a null indication, so a tap
        // shows no ripple; the click calls navigateUp on the fragment's NavController.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "返回",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null // 禁用水波纹效果
                ) { fragment.findNavController().navigateUp() }
        )
    }
}
