/*
 * Builds a game-browsing screen from a view-binding layout that holds an image carousel and two
 * ComposeView hosts: one for a search header, one for a two-pane category and game list.
 * GameViewModel supplies the category and game lists as LiveData, which the Compose code observes
 * as state. Tapping a category stores its id on the view model and asks it to reload games, and
 * the game pane redraws from the observed list. Tapping a game or the search bar leaves through
 * the navigation controller. The binding exists only between onCreateView and onDestroyView, so
 * everything that touches it runs inside that window.
 */
package com.dorvifen.bailong.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dorvifen.bailong.R
import com.dorvifen.bailong.bean.CustomXBannerInfo
import com.dorvifen.bailong.data.model.GameApp
import com.dorvifen.bailong.data.model.GameCategory
import com.dorvifen.bailong.databinding.FragmentGameBinding
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class GameFragment : Hilt_GameFragment() {
    /**
     * Nullable backing field for the view binding. It is set in onCreateView and cleared in
     * onDestroyView, so the fragment keeps no reference to a destroyed view hierarchy.
     */
    private var _binding : FragmentGameBinding? = null
    /**
     * Non-null accessor over _binding. It throws if read before onCreateView or after
     * onDestroyView, so only use it while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Fragment-scoped view model from the viewModels() delegate. The composables below also read
     * it directly, both for the LiveData lists and for the category-click calls.
     */
    val viewModel: GameViewModel by viewModels()

    companion object {
        fun newInstance() = GameFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentGameBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initXBanner reads binding, so it can only run after onCreateView has inflated the
        // layout.
        initXBanner()
        view.findViewById<ComposeView>(R.id.compose_game_header_view).apply {
            setContent {

                // Modifier order matters here. The 120dp height and gradient are applied before
                // statusBarsPadding, so the gradient extends under the status bar, while TopView
                // is pushed below the status bar plus a further 10dp.
                Box(modifier = Modifier.fillMaxWidth()
                    .clip(
                        shape = RoundedCornerShape(
                            bottomEnd = 20.dp,
                            bottomStart = 20.dp,
                            )
                    )
                    .height(120.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color(0xFF01D98B), Color(0xFF52B9DE), Color.White)
                        )
                    )
                    .statusBarsPadding()
                    .padding(top = 10.dp)) {
                    TopView()
                }
            }
        }

        view.findViewById<ComposeView>(R.id.compose_game_category_view).apply {
            setContent {
                // The empty initial value lets the first composition draw empty panes before the
                // LiveData emits. The state stays nullable, which is why the reads below use ?.
                // and ?:.
                val categoryList = viewModel.gameAppCategoryList.observeAsState(initial = emptyList())
                val gameList = viewModel.gameAppList.observeAsState(initial = emptyList())
                // The remember is keyed on the State object and the fragment, and both stay the
                // same across recompositions, so the same content lambda is reused. The lambda
                // reads gameList.value when the lazy list runs it, so a newly emitted list is
                // still shown.
                CategoryList(categoryList.value, remember(gameList, this@GameFragment){
                    {
                        listScope : LazyListScope ->
                        listScope.items(gameList.value?.size?:0) {
                            index ->
                            GameInfoItem(app = gameList.value?.let { it[index] }, onClickItem = {
                                gameList.value?.let { val app = it[index]
                                    // Passes both the whole GameApp and its id as arguments to the
                                    // generated navigation action for the info screen.
                                    findNavController().navigate(GameFragmentDirections.actionGameFragmentToInfoFragment(app, app.id)) }
                            })
                        }
                    }
                })
            }
        }
    }

    /**
     * Search bar row. Its text field holds local text, but a tap anywhere on the decorated row
     * opens the search destination.
     */
    @Composable
    fun TopView(modifier : Modifier = Modifier, searchOnClick : ()  ->Unit = {}) {
        // Held only by remember, so the typed text resets whenever TopView leaves composition.
        var searchText by remember { mutableStateOf("") }
        Row(modifier =
        modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            // weight(1f) makes the field take all row width left over after the trailing 8dp
            // spacer.
            Box(modifier = Modifier
                .weight(1f)
                .height(56.dp)
                .background(
                    MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(12.dp)
                )
            ) {

                // The decorationBox wraps the inner field in a clickable Row with no ripple
                // (indication = null), adding an icon and a placeholder around the editable text.
                BasicTextField(
                    value = searchText,
                    onValueChange = { searchText = it },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 8.dp, end = 8.dp),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        val interactionSource = remember { MutableInteractionSource() }
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // Navigates by resource id rather than a generated action,
                                // straight to navigation_searcher.
                                findNavController().navigate(R.id.navigation_searcher)
                            },
                            verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Default.Search, "Search", modifier = Modifier.padding(start = 12.dp, end = 8.dp), tint = Color.Gray)
                            Box(modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                                contentAlignment = Alignment.CenterStart) {
                                // The hint is drawn only while searchText is empty. It shares the
                                // CenterStart-aligned Box with innerTextField, so the two overlap
                                // exactly.
                                if (searchText.isEmpty()) {
                                    Text(
                                        text = stringResource(id = R.string.placeholder_search_game_text),
                                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.50f),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Start
                                    )
                                }

                                // BasicTextField requires its decorationBox to call innerTextField
                                // exactly once. Without this call, no editable text is shown.
                                innerTextField()
                            }
                        }

                    }
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
    }

    /**
     * Fills the banner with four entries whose URLs are android.resource URIs pointing at the
     * mipmap images lb1 to lb4 in this app's own package. The loadImage callback then binds each
     * page's ImageView through Glide.
     */
    private fun initXBanner() {
        binding.xbanner.apply {
            val data : MutableList<CustomXBannerInfo> = ArrayList()
            data.addAll(listOf(
                CustomXBannerInfo("轮播1", "android.resource://${requireContext().packageName}/mipmap/lb1"),
                CustomXBannerInfo("轮播2", "android.resource://${requireContext().packageName}/mipmap/lb2"),
                CustomXBannerInfo("轮播3", "android.resource://${requireContext().packageName}/mipmap/lb3"),
                CustomXBannerInfo("轮播4", "android.resource://${requireContext().packageName}/mipmap/lb4"),
            ))
            // Each page inflates item_game_header_xbanner, so that layout must contain the
            // iv_banner ImageView that loadImage looks up.
            setBannerData(R.layout.item_game_header_xbanner, data)
            loadImage { _, banner, view, _ ->
                val bannerView = view.findViewById<ImageView>(R.id.iv_banner)
                // Only CustomXBannerInfo models are loaded. A page with any other model keeps
                // whatever its ImageView already shows.
                if (banner is CustomXBannerInfo) {
                    // The placeholder shows until the image arrives. CenterCrop runs before
                    // RoundedCorners, so corners are rounded (radius 10 px) on the cropped bitmap.
                    Glide.with(requireContext())
                        .load(banner.xBannerUrl)
                        .placeholder(R.mipmap.game_banner_holder)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .into(bannerView)
                }
            }
            setOnItemClickListener { _, model, view, position ->
            }
        }
    }


    /**
     * Two-pane layout. Row weights of 2, 0.5 and 8 (total 10.5) give the category pane about 19%
     * of the width and the game pane about 76%. The game pane's items come entirely from the
     * caller's content lambda.
     */
    @Composable
    fun CategoryList(gameCategoryList : List<GameCategory>?,
                         content: LazyListScope.() -> Unit,) {
        val categoryListState = rememberLazyListState()
        val gameListState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // -1 means no category is highlighted at first. It survives recomposition but not
        // recreation of the composable.
        val selectedCategoryIndex = remember { mutableStateOf(-1) }
        val firstVisibleIndex by remember { derivedStateOf {gameListState.firstVisibleItemIndex} }
        // Light grey background marking the selected category row.
        val selectedColor = Color(245, 245, 245)

        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
            LazyColumn(modifier = Modifier
                .fillMaxHeight()
                .background(colorResource(id = R.color.very_light_blue))
                .weight(2F),
                state = categoryListState
            ) {
                // The count is 0 while the category list is null, so the !! lookups inside the
                // item block only run when a list is present.
                items(gameCategoryList?.size ?: 0) { index ->
                    Column(
                        modifier = Modifier
                            .background(
                                if (selectedCategoryIndex.value == index) selectedColor else Color.Transparent
                            )
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(3.dp)
                            .clickable {
                                // Runs in the composition's coroutine scope, which is cancelled if
                                // CategoryList leaves composition. The category id is handed to
                                // the view model before the reload is requested.
                                coroutineScope.launch {
                                    // Set first so the highlight moves to the tapped row on the
                                    // next recomposition.
                                    selectedCategoryIndex.value = index
                                    viewModel.setCid(gameCategoryList!![index].id)
                                    viewModel.loadGameAppList()
                                }
                            },
                        verticalArrangement = Arrangement.Center
                    ) {
                        val category = gameCategoryList!![index]
                        // clip comes before padding and size, so the rounded clip applies to the
                        // outer bounds of the poster.
                        AsyncImage(
                            modifier = Modifier
                                .clip(RoundedCornerShape(25.dp))
                                .padding(3.dp)
                                .size(60.dp)
                                .align(Alignment.CenterHorizontally),
                            model = category.poster,
                            contentDescription = "$index",
                            contentScale = ContentScale.Fit
                        )
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(3.dp),
                            text = category.name,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center
                        )

                    }
                }
            }


            // Weighted gap between the two panes, counted in the 10.5 total.
            Spacer(modifier = Modifier.weight(0.5F))
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(bottom = 60.dp)
                    .weight(8F),
                state = gameListState,
                content = content
            )
        }
    }

    /**
     * One game row: an 80dp logo with a shimmer placeholder and a text column. A null app draws
     * empty texts, and a tap calls onClickItem when one is given.
     */
    @Composable
    fun GameInfoItem(app: GameApp?, onClickItem: (() ->Unit)? = null) {
        // Starts true, so every new row shows the shimmer until the Coil listener reports that the
        // logo load has finished.
        val isLoading = remember { mutableStateOf(true) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 2.dp,
                    top = 5.dp,
                    end = 3.dp,
                    bottom = 5.dp
                )
        ) {
            Row(modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(start = 5.dp, end = 5.dp)
                .clickable { onClickItem?.invoke() },
                verticalAlignment = Alignment.Top
            ) {
                // Rebuilt on every recomposition of the row. Both the success and the error
                // callbacks clear isLoading, so the shimmer also stops after a failed load.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(app?.logo)
                    .crossfade(true)
                    // Hide the shimmer placeholder once the logo request has finished
                    .listener(
                        onSuccess = { _, _ -> isLoading.value = false },
                        onError = { _, _ -> isLoading.value = false },
                    )
                    .build()
                // Crop fills the 80dp square. The clip rounds its corners before the placeholder
                // draws over it.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .placeholder(
                            visible = isLoading.value,
                            color = Color.LightGray,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    contentScale = ContentScale.Crop
                )
                // weight(1F) gives the text column all row width left after the logo.
                Column(modifier = Modifier
                    .background(Color.Transparent)
                    .weight(1F)
                    .fillMaxHeight()
                    .padding(start = 5.dp)
                    .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                )
                {
                    // Falls back to an empty string when app is null.
                    Text(text = app?.name ?: "",
                        modifier = Modifier.padding(0.dp),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = app?.name ?:"",
                        modifier = Modifier
                            .padding(0.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal)
                }
            }
        }
    }


    /**
     * Releases the binding here because the fragment instance can outlive its view, for example
     * while it sits on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
