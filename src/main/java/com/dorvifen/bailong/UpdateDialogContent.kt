/*
 * Composable parts of the app-update dialog, each reading the state held in UpdateViewModel: the
 * title with the version name, the change log with download progress, a confirm button and a
 * dismiss or exit button. FullScreenUpdateDialogContent stacks the title, text and confirm parts,
 * while showUpdateDialogContent leaves the whole layout to the activity's UpdateDialogHost.
 */
package com.dorvifen.bailong

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvifen.bailong.di.UpdateViewModel

/** 更新弹窗内容：交给 Activity 的 UpdateDialogHost */
@Composable
fun showUpdateDialogContent(activity: MainActivity) {
    activity.UpdateDialogHost()
}

@Composable
fun UpdateDialogTitle(vm: UpdateViewModel) {
    Text(text = "发现新版本 ${vm.updateInfo.versionName}")
}

/** 更新说明；下载中显示进度条与百分比 */
@Composable
fun UpdateDialogText(vm: UpdateViewModel) {
    Column {
        Text(text = vm.updateInfo.changeLog)
        if (vm.downloading) {
            Spacer(modifier = Modifier.height(12.dp))
            LinearProgressIndicator(
                progress = { vm.progress / 100f },
                modifier = Modifier.fillMaxWidth()
            )
            Text(text = "${vm.progress}%", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** "立即更新"，下载中不可点 */
@Composable
fun UpdateDialogConfirm(vm: UpdateViewModel, onConfirm: () -> Unit) {
    Button(onClick = onConfirm, enabled = !vm.downloading) {
        Text(text = "立即更新")
    }
}

/** 下载中隐藏；强制更新时退出应用，否则关闭弹窗 */
@Composable
fun UpdateDialogDismiss(vm: UpdateViewModel, activity: MainActivity) {
    // Emits nothing while downloading, so the dialog cannot be closed mid-download.
    if (vm.downloading) return
    TextButton(onClick = {
        if (vm.updateInfo.forceUpdate) {
            activity.finish()
        } else {
            vm.showDialog = false
            // Clearing showDialog and also hiding the host view takes the dialog off screen.
            activity.findViewById<View>(R.id.compose_view).visibility = View.GONE
        }
    }) {
        Text(text = if (vm.updateInfo.forceUpdate) "退出" else "以后再说")
    }
}

/** 全屏样式的更新内容：标题、说明与确认 */
@Composable
fun FullScreenUpdateDialogContent(vm: UpdateViewModel, onConfirm: () -> Unit) {
    Column(modifier = Modifier.padding(24.dp)) {
        UpdateDialogTitle(vm)
        Spacer(modifier = Modifier.height(12.dp))
        UpdateDialogText(vm)
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weighted spacer takes the free width and pushes the confirm button to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            UpdateDialogConfirm(vm, onConfirm)
        }
    }
}
