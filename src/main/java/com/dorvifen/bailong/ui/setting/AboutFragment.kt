/*
 * Shows the About screen. The fragment inflates a view-binding layout, turns off both gestures of
 * its refresh container, and hands a Compose view the AboutPageOptimized content. That content is
 * a LazyColumn with a pinned header and body items built by helper content types that receive this
 * fragment. HeaderView, AppInfoLogo and AppInfoItemList draw the back-navigating title bar, the
 * icon with name and version, and a rounded white card of name and version rows.
 */
package com.dorvifen.bailong.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.BuildConfig
import com.dorvifen.bailong.R
import com.dorvifen.bailong.ui.widget.InfoDivider
import com.dorvifen.bailong.ui.widget.InfoRow
import com.dorvifen.bailong.ui.widget.PageHeader
import com.dorvifen.bailong.databinding.FragmentAboutBinding

/**
 * 关于页面：应用图标、名称、版本号
 */
class AboutFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to
     * views after they are destroyed.
     */
    private var _binding: FragmentAboutBinding? = null
    /**
     * Unwraps with !!, so reading it before onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        // With refresh and load-more both disabled, pulling the page triggers neither, and the
        // container only hosts the Compose content.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.composeSettingView.setContent {
            AboutPageOptimized()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Composable
    fun AboutPageOptimized() {
        // Keyed on Unit, so aboutPageOptimizedBlock runs once when this content enters composition
        // and is not restarted by recomposition.
        LaunchedEffect(Unit) { aboutPageOptimizedBlock() }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(0.dp)
        ) {
            // stickyHeader keeps this first entry pinned at the top while the items below scroll
            // under it.
            stickyHeader { with(StickyHeaderContent(this@AboutFragment)) { Content(0) } }
            item(content = ComposableSingletonsAboutFragmentKt.lambda_1)
            item { with(AppInfoLogoContent(this@AboutFragment)) { Content() } }
            item(content = ComposableSingletonsAboutFragmentKt.lambda_1)
            item { with(AppInfoItemListContent(this@AboutFragment)) { Content() } }
        }
    }

    @Composable
    fun HeaderView() {
        // The back action pops the navigation stack with navigateUp rather than finishing the
        // activity.
        PageHeader(stringResource(R.string.title_about)) { findNavController().navigateUp() }
    }

    @Composable
    fun AppInfoLogo() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(16.dp))
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(text = stringResource(R.string.app_name), fontSize = 18.sp, color = Color(0xFF333333))
            Spacer(modifier = Modifier.height(5.dp))
            // The version line is BuildConfig.VERSION_NAME with a leading V, while the card below
            // shows the same value without the prefix.
            Text(text = "V" + BuildConfig.VERSION_NAME, fontSize = 14.sp, color = Color(0xFF999999))
        }
    }

    @Composable
    fun AppInfoItemList() {
        // Modifier order matters here: padding comes first, so the clip and the white background
        // cover only the inset area, giving a 15 dp margin around a card with 10 dp corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
        ) {
            InfoRow("应用名称", stringResource(R.string.app_name))
            InfoDivider()
            InfoRow("当前版本", BuildConfig.VERSION_NAME)
        }
    }
}
