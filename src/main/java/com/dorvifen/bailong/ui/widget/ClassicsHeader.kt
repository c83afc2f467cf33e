/*
 * Draws a pull-to-refresh header whose height follows the current pull offset. It shows a spinner
 * and a refreshing label while a refresh runs, and otherwise an arrow with a prompt and the
 * last-update time. The caller supplies every input on each recomposition, and the only state held
 * here is the arrow's rotation animation. Reaching triggerDistance flips both the arrow and the
 * prompt text together.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorvifen.bailong.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 经典下拉刷新头部
 * @param offset 下拉距离
 * @param isRefreshing 是否正在刷新
 * @param triggerDistance 触发刷新的阈值
 * @param lastUpdate 上次更新时间戳
 */
@Composable
fun ClassicsHeader(
    offset: Float,
    isRefreshing: Boolean,
    triggerDistance: Float = 30f,
    lastUpdate: Long = System.currentTimeMillis()
) {
    val density = LocalDensity.current
    // Offset is read as pixels and converted with the current density, so the header grows with
    // the drag; for example offset 60f at density 2 gives a height of 30.dp.
    val headerHeight = with(density) { offset.toDp() }

    // The rotation target drops back to 0 once refreshing starts, so the arrow is upright again
    // when the non-refreshing branch returns.
    val shouldRotate = offset >= triggerDistance && !isRefreshing
    // The angle eases between 0 and 180 instead of snapping, so crossing the threshold shows the
    // arrow turning.
    val rotationAngle by animateFloatAsState(targetValue = if (shouldRotate) 180f else 0f)

    // The formatter is rebuilt on every recomposition, and its pattern gives a 24-hour time only,
    // with no date.
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    // Padding comes before background, so the top 10.dp strip inside the header height is left
    // unpainted, and content gets the remaining height.
    Box(
        modifier = Modifier
            .height(headerHeight)
            .fillMaxWidth()
            .padding(top = 10.dp)
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.Center
    ) {
        if (isRefreshing) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color(0xFF01D98B),
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "正在刷新...",
                        color = Color.Gray
                    )
                }
            }
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_up_float),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(rotationAngle)
                        .size(30.dp),
                    tint = Color.Gray
                )

                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The comparison is inclusive, like shouldRotate, so an offset exactly equal
                    // to triggerDistance already shows the release prompt.
                    val stateText = if (offset >= triggerDistance) "释放立即刷新" else "下拉刷新"
                    Text(
                        text = stateText,
                        color = Color.Gray,
                        fontSize = 14.sp
                    )
                    // When no lastUpdate is passed, the default is taken at each call, so the
                    // label shows the time of the latest recomposition.
                    Text(
                        text = "上次更新 ${sdf.format(lastUpdate)}",
                        color = Color.Gray,
                        fontSize = 12.sp
                    )
                }
            }

        }
    }
}
