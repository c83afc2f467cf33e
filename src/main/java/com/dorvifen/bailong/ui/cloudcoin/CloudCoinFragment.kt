/*
 * Shows a two-tab page of fixed price lists, coin packs and period cards, inside the ComposeView
 * of the fragment's layout. CloudCoinPageOptimized builds the tab titles, a header and a pager.
 * Each page change is pushed into the view model's selectedTabIndex, and that observed index is
 * handed to CustomTabStickyHeader together with the pager state. CoinTabContent and CardTabContent
 * turn the two in-memory product lists into rows through ProductRow. Nothing is fetched or
 * purchased.
 */
package com.dorvifen.bailong.ui.cloudcoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * 云币页面：云币 / 周期卡两个标签页（仅展示，无购买接口）
 */
class CloudCoinFragment : Fragment() {

    /**
     * Scoped to this fragment through viewModels(), so selectedTabIndex survives configuration
     * changes while the fragment lives.
     */
    val viewModel: CloudCoinViewModel by viewModels()

    /**
     * Fixed in-memory list; CoinTabContent draws one row per entry in this order.
     */
    private val coinProducts = listOf(
        CoinProduct(60, 1.0, 8.0, 6.0),
        CoinProduct(300, 5.0, 40.0, 30.0),
        CoinProduct(600, 10.0, 80.0, 58.0),
        CoinProduct(1200, 20.0, 160.0, 108.0)
    )

    /**
     * Fixed in-memory list; CardTabContent draws one row per entry in this order.
     */
    private val cardProducts = listOf(
        CardProduct("周卡", 1, 7, 68.0, 48.0),
        CardProduct("月卡", 1, 30, 258.0, 168.0),
        CardProduct("季卡", 1, 90, 698.0, 458.0)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applied before inflation and to the whole host activity, not only to this fragment's
        // view.
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())
        return inflater.inflate(R.layout.fragment_cloud_coin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain compose_cloud_coin_view; if findViewById returns null, the
        // setContent call throws NullPointerException.
        view.findViewById<ComposeView>(R.id.compose_cloud_coin_view).setContent {
            CloudCoinPageOptimized()
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun CloudCoinPageOptimized() {
        // Keyed on Unit, so this runs once each time the page enters composition, not on
        // recompositions.
        LaunchedEffect(Unit) { cloudCoinPageOptimizedAction() }
        // The pager's page count is tabs.size, so a title added here also adds a page.
        val tabs = listOf(
            stringResource(R.string.wallet_card_text_yun_coin),
            stringResource(R.string.wallet_card_text_period_card)
        )
        // With no starting value, this begins from whatever the LiveData currently holds, which
        // may be null, and recomposes the header on each change.
        val selectedIndex = viewModel.selectedTabIndex.observeAsState()
        // Always opens on page 0. Once the first page change effect runs, that 0 is written back
        // to the view model.
        val pagerState = rememberPagerState(0)
        // derivedStateOf notifies readers only when the page number changes, not on every scroll
        // offset frame.
        val currentPage = remember { derivedStateOf { pagerState.currentPage } }
        val scope = rememberCoroutineScope()
        // 滑动翻页时同步选中的标签
        LaunchedEffect(pagerState.currentPage) { viewModel.setSelectedTabIndex(pagerState.currentPage) }
        Column(modifier = Modifier.fillMaxSize()) {
            CustomTabStickyHeader(selectedIndex, this@CloudCoinFragment, tabs, scope, pagerState, currentPage)
            // weight(1f) gives the pager all the height left under the header.
            HorizontalPager(
                count = tabs.size,
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) { page ->
                CustomTabPagerContent(this@CloudCoinFragment, page)
            }
        }
    }

    /**
     * Draws a back arrow and one clickable title per tab. For example, with selectedIndex 1 the
     * second title is black and bold with a 24×3 dp black bar under it, and the first is gray with
     * a transparent bar. The transparent bar keeps every title the same height, so the row does
     * not shift when the selection moves.
     */
    @Composable
    fun CustomTabRow(
        tabs: List<String>,
        selectedIndex: Int,
        onTabSelected: (Int) -> Unit,
        modifier: Modifier = Modifier,
        tabSpacing: Dp = 20.dp
    ) {
        Row(
            modifier = modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses its own remembered interaction source with no indication, so a tap shows no
            // ripple. The tap then calls navigateUp on this fragment's NavController.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { findNavController().navigateUp() }
            )
            Spacer(modifier = Modifier.width(40.dp))
            // index is the position within tabs and goes unchanged to onTabSelected, so it lines
            // up with the pager's page numbers.
            tabs.forEachIndexed { index, title ->
                Column(
                    modifier = Modifier
                        .padding(end = tabSpacing)
                        .clickable { onTabSelected(index) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        color = if (index == selectedIndex) Color.Black else Color.Gray,
                        fontSize = 18.sp,
                        fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .width(24.dp)
                            .height(3.dp)
                            .background(
                                if (index == selectedIndex) Color.Black else Color.Transparent,
                                RoundedCornerShape(2.dp)
                            )
                    )
                }
            }
        }
    }

    @Composable
    fun CoinTabContent() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Items are created from indices with no key, so rows are identified by position.
            items(coinProducts.size) { index ->
                val product = coinProducts[index]
                ProductRow(
                    title = "${product.amount} 云币",
                    subtitle = "可玩 ${product.playHours} 小时",
                    oldPrice = product.oldPrice,
                    newPrice = product.newPrice
                )
            }
        }
    }

    @Composable
    fun CardTabContent() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(cardProducts.size) { index ->
                val product = cardProducts[index]
                ProductRow(
                    title = "${product.title} x${product.amount}",
                    subtitle = "畅玩 ${product.playDays} 天",
                    oldPrice = product.oldPrice,
                    newPrice = product.newPrice
                )
            }
        }
    }

    @Composable
    private fun ProductRow(title: String, subtitle: String, oldPrice: Double, newPrice: Double) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(text = subtitle, fontSize = 13.sp, color = Color(0xFF999999))
            }
            Column(horizontalAlignment = Alignment.End) {
                // Prices are Double and use Kotlin's default formatting, so 6.0 shows as "¥6.0",
                // not "¥6.00".
                Text(text = "¥$newPrice", fontSize = 16.sp, color = Color(0xFFFF6A00))
                Text(
                    text = "¥$oldPrice",
                    fontSize = 12.sp,
                    color = Color(0xFF999999),
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
    }
}
