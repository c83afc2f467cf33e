package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvifen.bailong.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    @Composable
    fun HeaderView() {
        val isLogin = getAuthStateManager().isLoggedIn()
        Box(
            Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // 工具栏
            ToolBar()
            // 移出工具栏的 120.dp 后，再向下移动 120 - 40 = 80.dp
            val height = (120 - 40).dp
            // The offset moves the info block down 80dp so it overlaps the bottom 40dp of the
            // 120dp toolbar. Offset does not change measured size, so the outer Box does not grow
            // to fit the shifted block.
            Box(
                modifier = Modifier
                    .offset(x = 0.dp, y = height)
                    .fillMaxWidth()
                    .padding(10.dp)
                , contentAlignment = Alignment.TopStart
            ) {
                // Only one of the two blocks is drawn, chosen by the login state read when this
                // composes.
                if (isLogin) {
                    UserInfo()
                } else{
                    NoUserInfo()
                }

            }
        }
    }

    @Composable
    fun ToolBar() {
        val mash = 10.dp
        val r = 20.dp
        // Modifier order matters here. The background comes after the clip, so the gradient gets
        // the 20dp rounded bottom corners. statusBarsPadding comes after the background, so the
        // gradient also fills the area behind the status bar. The 120dp height includes the status
        // bar inset, so a taller status bar leaves less room for the row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(0.dp, 0.dp, r, r))
                .height(120.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFF01D98B),
                            Color(0xFF52B9DE),
                            colorResource(id = R.color.colorFragmentBg)
                        )
                    )
                )
                .statusBarsPadding()
                .padding(0.dp, mash, 0.dp, 0.dp)
            , contentAlignment  = Alignment.TopStart
        ) {

            // Arrangement.End keeps both icon and label pairs against the right edge.
            Row(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .padding(mash, 0.dp, mash, 0.dp)
                ,
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val size = 32.dp
                // The padding is applied after the clip, so the icon draws in 27x32dp inside the
                // 32dp circle.
                Image(
                    painter = painterResource(id = R.drawable.ic_disk),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size)
                        .clip(CircleShape)
                        .padding(5.dp, 0.dp, 0.dp, 0.dp)
                )
                Text("个人盘", Modifier.padding(3.dp, 0.dp, 0.dp, 0.dp), fontSize = 14.sp)

                Spacer(Modifier.width(15.dp))

                Image(
                    painter = painterResource(id = R.drawable.ic_cloud_pc),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size)
                        .clip(CircleShape)
                        .padding(5.dp, 0.dp, 0.dp, 0.dp)
                )
                Text("云电脑", Modifier.padding(3.dp, 0.dp, 0.dp, 0.dp), fontSize = 14.sp)
            }
        }
    }
}
