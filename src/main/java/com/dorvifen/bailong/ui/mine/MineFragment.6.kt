package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

// Wallet section of MineFragment: a composable that lays out
// three wallet cards under a title row.
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {

    companion object {
        fun newInstance() = MineFragment()
    }

    private val periodPurchasesSize = MutableLiveData<Int>()
    private val demandPurchasesSize = MutableLiveData<Int>()

    @Composable
    fun MyWallet() {
        // Both counts show 0 until their LiveData holds a value, because observeAsState starts
        // from the given initial value.
        val periodState by periodPurchasesSize.observeAsState(initial = 0)
        val demandState by demandPurchasesSize.observeAsState(initial = 0)
        // The login check runs once per composition of MyWallet. All three click handlers use that
        // captured result instead of checking again when tapped.
        val loggedIn = authStateManager.isLoggedIn()
        // The outer 10dp padding plus the inner card's 10dp padding leave 140 - 20 - 20 = 100dp of
        // height for the title row and the cards.
        Box(modifier = Modifier
            .height(140.dp)
            .fillMaxWidth()
            .padding(10.dp)) {
            // Clipping before the background rounds the white fill. The padding after it keeps the
            // content inside the white area.
            Box(modifier = Modifier
                .fillMaxHeight()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth()
                .padding(10.dp)) {
                Column(modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        // The weighted title takes all spare width, which pushes "更多" and the
                        // arrow to the right edge.
                        Text(text = "我的钱包", modifier = Modifier
                            .padding(start = 0.dp)
                            .weight(1f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(text = "更多",
                            modifier = Modifier.padding(start = 15.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                        // The start padding is applied inside the 14dp size, so the arrow itself
                        // draws in 14 - 5 = 9dp of width.
                        Icon(painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier
                                .size(14.dp)
                                .padding(start = 5.dp))
                    }
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top) {
                        // Equal weights split the row width, less the two fixed 8dp spacers,
                        // evenly among the three cards.
                        MyWalletCard(
                            modifier = Modifier.weight(1f),
                            iconRes = R.mipmap.ic_gold_coin,
                            titleRes = R.string.wallet_card_text_yun_coin,
                            value = "0",
                            color = Color(0xFFFCD34D),
                            accentColor = Color(0xFFFEF3C7)
                        ){
                            Timber.tag("MineFragment").d("点击云币")
                            // A tap while logged out on any card goes to the login screen instead
                            // of that card's destination.
                            if (loggedIn) {
                                findNavController().navigate(R.id.navigation_cloud_coin)
                            } else {
                                findNavController().navigate(R.id.navigation_login)
                            }
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        MyWalletCard(
                            modifier = Modifier.weight(1f),
                            iconRes = R.mipmap.ic_gold_coin,
                            titleRes = R.string.wallet_card_text_demand_card,
                            value = "$demandState",
                            color = Color(0xFF38BDF8),
                            accentColor = Color(0xFFE0F2FE)
                        ){
                            Timber.tag("MineFragment").d("点击计时套餐")
                            if (loggedIn) {
                                // The timed and period cards both open navigation_my. Only the
                                // coin card opens a screen of its own.
                                findNavController().navigate(R.id.navigation_my)
                            } else {
                                findNavController().navigate(R.id.navigation_login)
                            }
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        MyWalletCard(
                            modifier = Modifier.weight(1f),
                            iconRes = R.mipmap.ic_gold_coin,
                            titleRes = R.string.wallet_card_text_period_card,
                            value = "$periodState",
                            color = Color(0xFFA78BFA),
                            accentColor = Color(0xFFEDE9FE)
                        ){
                            Timber.tag("MineFragment").d("点击周期套餐")
                            if (loggedIn) {
                                findNavController().navigate(R.id.navigation_my)
                            } else {
                                findNavController().navigate(R.id.navigation_login)
                            }
                        }
                    }
                }
            }
        }
    }
}
