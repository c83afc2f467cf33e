package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.dorvifen.bailong.R
import com.dorvifen.bailong.utils.decodeSvgToBitmap
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Fragment() {


    // Draws the user's avatar: a default drawable when no SVG string is given,
    // otherwise the SVG decoded to a bitmap.
    @Composable
    fun UserAvatarSvgImage(
        svgString: String?
    ) {

        // Null and empty strings both take the default drawable and skip decoding.
        if (svgString.isNullOrEmpty()) {
            Image(
                painter = painterResource(R.drawable.ic_avator_default),
                contentDescription = null,
                modifier = Modifier
                    .size(85.dp)
                    .clip(CircleShape)
            )
            return
        }

        // Keyed on svgString, so the SVG is decoded only when the string changes, not on every
        // recomposition.
        val avatarBitmap = remember(svgString) {
            svgString.decodeSvgToBitmap(
                100,
                100
            )
        }

        // When decoding returns null, nothing is drawn here, not even the default drawable.
        avatarBitmap?.let { bitmap ->
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier
                    .size(85.dp)
                    .clip(CircleShape)
            )
        }
    }

}
