package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {
    companion object {
        fun newInstance() = MineFragment()
    }

    @Composable
    fun NoUserInfo() {

        // 未登录的用户信息
        Box(
            modifier = Modifier
                .height(120.dp)
                .fillMaxWidth()
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The box is 120dp tall with 10dp padding, leaving 100dp for this row, so the 85dp
            // avatar fits. The column below stretches over that height for even spacing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxHeight()
            ) {
                //头像
                Image(
                    painter = painterResource(id = R.drawable.ic_avator_no_login),
                    contentDescription = null,
                    modifier = Modifier
                        .size(85.dp)
                        .clip(CircleShape)
                )

                Spacer(modifier = Modifier.width(10.dp))

                //用户信息
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable {
                            // Clicks anywhere in the text column, not on the avatar, open the
                            // login destination. findNavController() only works while this
                            // fragment is hosted by a NavHostFragment.
                            Timber.tag("MineFragment").d("点击登录")
                            //跳转到登录界面
                            findNavController().navigate(R.id.navigation_login)
                        }
                ) {
                    //nickName
                    Text(
                        text = "点击登录",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    //UID
                    Text(
                        text = "ID: 123456789",
                        fontSize = 14.sp,
                        modifier = Modifier.alpha(0f)
                    )
                    //等级 关注 好友
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        // The counts are fixed at zero, so each line renders as, for example, "等级:
                        // 0". The ID line above has alpha 0, so it stays invisible but still takes
                        // part in the even spacing.
                        Text(
                            text = "等级: ${0}",
                            fontSize = 16.sp
                        )
                        Spacer(modifier = Modifier.width(15.dp))
                        Text(
                            text = "关注: ${0}",
                            fontSize = 16.sp
                        )
                        Spacer(modifier = Modifier.width(15.dp))
                        Text(
                            text = "好友: ${0}",
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }
}
