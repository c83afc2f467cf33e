/*
 * Top-level composables for the cloud computer page: a transparent top app bar, two clickable
 * cards that open navigation_member_package, a plain text item and a padding wrapper for card
 * content. The card functions take ComputerFragment because they call its RoundedWhiteCardM3
 * member and its findNavController. transparentStatusBarEffect wraps the status bar call as a
 * suspend function, so it can be called from a coroutine.
 */
package com.dorvifen.bailong.ui.computer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.utils.ImmersiveStatusBar

/**
 * 状态栏透明（内容延伸到状态栏下）。
 */
suspend fun transparentStatusBarEffect(activity: FragmentActivity) {
    ImmersiveStatusBar.setTransparentStatusBar(activity)
}

/**
 * 云电脑页顶部栏：透明背景，标题“云电脑”。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun computerPageTopBar(scrollBehavior: TopAppBarScrollBehavior) {
    // The transparent container lets the page behind show through. The same scrollBehavior must
    // also be connected to the scrolling content for the bar to react to scrolling.
    TopAppBar(
        title = { Text(text = stringResource(R.string.title_computer)) },
        scrollBehavior = scrollBehavior,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

/**
 * 第一张卡片：会员套餐，点击进入套餐页连接云电脑。
 */
@Composable
fun computerPageItem1(fragment: ComputerFragment) {
    // The clickable modifier is passed into the card, so the whole padded card is the tap target.
    fragment.RoundedWhiteCardM3(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { fragment.findNavController().navigate(R.id.navigation_member_package) }
    ) {
        Column {
            Text(text = stringResource(R.string.title_memberPackage), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(text = "选择套餐，连接使用云电脑", fontSize = 14.sp, color = Color.Gray)
        }
    }
}

/**
 * 第二张卡片：使用说明。
 */
@Composable
fun computerPageItem2() {
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = "连接后即可在手机上使用云电脑", fontSize = 14.sp, color = Color.DarkGray)
    }
}

/**
 * 第三张卡片：我的套餐时长，点击进入套餐页。
 */
@Composable
fun computerPageItem3(fragment: ComputerFragment) {
    // Opens the same destination as the first card, through the same navigate call.
    fragment.RoundedWhiteCardM3(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { fragment.findNavController().navigate(R.id.navigation_member_package) }
    ) {
        Text(text = "查看套餐剩余时长", fontSize = 16.sp)
    }
}

/**
 * 卡片内容区：按 contentPadding 留出内边距。
 */
@Composable
fun RoundedWhiteCardM3Content(contentPadding: PaddingValues, content: @Composable () -> Unit) {
    // Padding comes only from contentPadding; the Box adds no size or alignment of its own.
    Box(modifier = Modifier.padding(contentPadding)) {
        content()
    }
}
