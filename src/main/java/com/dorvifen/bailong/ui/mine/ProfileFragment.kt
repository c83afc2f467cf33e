/*
 * Shows the signed-in user's profile in an XML layout that holds a ComposeView inside a
 * SmartRefreshLayout pull-to-refresh container. Data flows one way: refreshDataCoroutine is
 * launched in lifecycleScope when the view is first created and on every pull, and the Compose
 * tree reads ProfileViewModel.userInfo through observeAsState, so it redraws whenever that
 * LiveData changes. SettingItemList turns the user into an avatar header and rows for username,
 * ID, real-name status and password change, and the last two rows open their own destinations.
 * onCreateView must run before anything touches smartRefreshLayout, because that is the only place
 * it is assigned.
 */
package com.dorvifen.bailong.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.ui.widget.InfoDivider
import com.dorvifen.bailong.ui.widget.InfoRow
import com.dorvifen.bailong.ui.widget.PageHeader
import com.dorvifen.bailong.utils.ImmersiveStatusBar
import com.dorvifen.bailong.utils.decodeSvgToBitmap
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 个人资料页面：用户信息（GET member/profile），实名认证与修改密码入口
 */
@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the loaded user survives configuration changes
     * for as long as the fragment does.
     */
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_profile, container, false)
        smartRefreshLayout = root.findViewById(R.id.smartRefreshLayout)
        // Only pull-down refresh is wanted here, so the footer load-more gesture is turned off.
        smartRefreshLayout.setEnableLoadMore(false)
        // Each pull starts its own coroutine in the fragment's lifecycleScope, which cancels it if
        // the fragment is destroyed mid-request.
        smartRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch { refreshDataCoroutine() }
        }
        // Changes the status bar of the whole host activity, not just this page, and is applied
        // again each time the view is recreated.
        ImmersiveStatusBar.setTransparentStatusBar(requireActivity())
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first load at the same time as the Compose content is set, so the page first
        // renders whatever userInfo already holds and updates when the refresh lands.
        lifecycleScope.launch { refreshDataCoroutine() }
        view.findViewById<ComposeView>(R.id.compose_profile_view).setContent {
            ProfilePageOptimized()
        }
    }

    @Composable
    fun ProfilePageOptimized() {
        // Keyed on Unit, so the effect block runs once when this composable enters composition and
        // is not restarted on recomposition.
        LaunchedEffect(Unit, block = profilePageOptimizedEffect)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The header stays pinned at the top while the remaining items scroll under it.
            stickyHeader { StickyHeaderContent(this) }
            item(content = ComposableSingletonsMine.ProfileFragmentKt.lambda_1)
            item { SettingItemContent(this) }
        }
    }

    @Composable
    fun HeaderView() {
        // The back action pops this page off the navigation back stack.
        PageHeader(stringResource(R.string.title_profile)) { findNavController().navigateUp() }
    }

    @Composable
    fun SettingItemList() {
        // Starts from the value the ViewModel was created with; while it is null, every row below
        // falls back to an empty string.
        val userInfo by viewModel.userInfo.observeAsState()
        Box(modifier = Modifier.padding(15.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    UserAvatar(userInfo?.avatar)
                    Spacer(modifier = Modifier.size(12.dp))
                    // Falls back from nickname to username to "". For example, nickname null and
                    // username "abc" shows "abc". An empty but non-null nickname is shown as empty
                    // and does not fall through.
                    Text(text = userInfo?.nickname ?: userInfo?.username ?: "", fontSize = 18.sp)
                }
                InfoDivider()
                InfoRow("用户名", userInfo?.username ?: "")
                InfoDivider()
                // The numeric id is shown as text; with no user the row is blank.
                InfoRow("ID", userInfo?.id?.toString() ?: "")
                InfoDivider()
                // The status depends only on whether realname is null or empty, and tapping the
                // row opens the certification page in either state.
                InfoRow("实名认证", if (userInfo?.realname.isNullOrEmpty()) "未认证" else "已认证") {
                    findNavController().navigate(R.id.navigation_certification)
                }
                InfoDivider()
                // This row has no value text; it only serves as the entry to the password change
                // page.
                InfoRow("修改密码", "") {
                    findNavController().navigate(R.id.navigation_edit_user_password)
                }
            }
        }
    }

    /**
     * remember is keyed on the avatar string, so the SVG is decoded with arguments 100, 100 only
     * when the string changes, not on every recomposition.
     */
    @Composable
    private fun UserAvatar(avatar: String?) {
        // 空串或解码失败时用默认头像，否则显示解码后的 SVG
        val bitmap = remember(avatar) { if (avatar.isNullOrEmpty()) null else avatar.decodeSvgToBitmap(100, 100) }
        // Both branches share this modifier, so the decoded and default avatars are drawn as the
        // same 60dp circle.
        val modifier = Modifier
            .size(60.dp)
            .clip(CircleShape)
        if (bitmap != null) {
            Image(bitmap = bitmap, contentDescription = null, modifier = modifier)
        } else {
            Image(painter = painterResource(R.drawable.ic_avator_default), contentDescription = null, modifier = modifier)
        }
    }
}
