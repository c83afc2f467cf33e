/*
 * Wraps the back icon in an icon button; going back comes from the icon's own click handler, not
 * from the button's onClick.
 */
package com.dorvifen.bailong.ui.mine

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val fragment: AccountHelpFragment) :
    @Composable () -> Unit {
        @Composable
    override fun invoke() {
        IconButton(
            onClick = { },
            content  = { BackIconContent(fragment)() }
        )
    }
}
