/*
 * Shows a feedback form inside a view-binding layout. onCreateView inflates the layout and sets up
 * its toolbar, whose back arrow navigates up. onViewCreated then fills the layout's ComposeView
 * with a scrolling Compose page. The page lists multi-select problem tags, a text area, an image
 * picker capped at three images, a submit button and a closing note. Each composable holds its own
 * input in remembered Compose state. The binding is valid only from onCreateView until
 * onDestroyView.
 */
package com.dorvifen.bailong.ui.mine

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentFeedbackBinding
import com.dorvifen.bailong.ui.widget.CustomButton
import com.dorvifen.bailong.ui.widget.ImagePickerFlow
import com.dorvifen.bailong.ui.widget.MultiLineTextArea
import com.dorvifen.bailong.ui.widget.rememberTextAreaState
import com.dorvifen.bailong.ui.widget.flowTag.FlowTagLayout
import com.dorvifen.bailong.ui.widget.flowTag.TagSelectionMode
import com.dorvifen.bailong.ui.widget.flowTag.rememberFlowTagLayoutState

class FeedbackFragment : Fragment() {

    /**
     * Nullable backing field for the binding: it is set when the view is inflated and cleared in
     * onDestroyView, so the fragment does not keep the destroyed view hierarchy alive.
     */
    private var _binding: FragmentFeedbackBinding? = null
    /**
     * Non-null accessor for the binding; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    private val viewModel: FeedbackViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // setup toolbar
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_small)
        // navigateUp returns through the NavController that hosts this fragment.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.setTitle(R.string.title_feedback)
        binding.toolbar.setTitleCentered(true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ComposeView is found in the root returned by onCreateView, so this call must run
        // after inflation, which is why it sits in onViewCreated.
        view.findViewById<ComposeView>(R.id.compose_feedback_view).setContent {
            FeedbackPageOptimized()
        }
    }

    @Composable
    fun FeedbackPageOptimized() {
        val coroutineScope = rememberCoroutineScope()

        LaunchedEffect(Unit) {
        }
        // The four items are laid out in order: tag selection, a spacer, the feedback card, then a
        // trailing spacer. Zero content padding leaves each item's own padding as the only
        // spacing.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(0.dp)
        ) {
            item { QuestionSelection() }
            item { Spacer(modifier = Modifier.height(10.dp)) }
            item { FeedbackView() }
            item { Spacer(modifier = Modifier.height(10.dp)) }
        }
    }

    @Composable
    fun QuestionSelection() {
        val questionTags = listOf(
            "延迟高",
            "卡顿",
            "游戏崩溃",
            "无法启动",
            "没有想玩的游戏"
        )

        // The state is built from the five labels above in Multi mode, so any number of them, from
        // none to all five, can be selected together.
        val selectionState = rememberFlowTagLayoutState(questionTags, TagSelectionMode.Multi)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            Text(
                text = "使用问题反馈（可多选）",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp),
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Selection changes are kept in selectionState; the click callback only prints the tag
            // text and its index.
            FlowTagLayout(
                state = selectionState,
                onTagClick = { index, tag ->
                    println("点击标签: $tag (index=$index)")
                }
            )
        }
    }

    @Composable
    fun FeedbackView() {
        // Modifier order matters here: the outer Box clips and then adds 15dp of vertical padding.
        // The inner Column clips to the rounded shape before painting white, so the white card has
        // rounded corners.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .padding(top = 15.dp, bottom = 15.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(R.color.white))
                    .padding(20.dp)
            ) {
                Text(
                    text = "问题描述",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 1.dp)
                )

                Spacer(Modifier.height(10.dp))

                // A new text-area state is remembered here with an empty starting text and 200 as
                // its second argument. The typed text lives only inside this composable.
                MultiLineTextArea(
                    state = rememberTextAreaState("", 200),
                    minLines = 5,
                    textStyle = TextStyle(fontSize = 10.sp),
                    placeholder = "请描述您遇到的问题（支持换行）"
                )
                Text(
                    text = "图片说明(最多3个)",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 1.dp)
                )

                Spacer(Modifier.height(10.dp))
                ImagePickerView()

                Spacer(Modifier.height(55.dp))

                // The shadow is applied after the width and the 49dp height, so it is drawn around
                // the full button with 16dp rounded corners.
                CustomButton(
                    text = "提交",
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp)
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(16.dp)
                        ),
                    textStyle = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                Spacer(Modifier.height(35.dp))
                Text(
                    text = "提交后，请耐心等待客服联系处理",
                    modifier = Modifier.padding(start = 15.dp, end = 15.dp),
                    color = colorResource(R.color.gray_deep)
                )
            }
        }
    }

    @Composable
    fun ImagePickerView() {
        // remember keeps the list across recompositions but not when this composable leaves the
        // composition. Because it is a state list, each add or removeAt recomposes the picker.
        val images = remember { mutableStateListOf<Uri>() }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // The same list is shown and changed through the callbacks, so the index from
            // onRemoveImage must be a position in images; removeAt throws for an out-of-range
            // index.
            ImagePickerFlow(
                images = images,
                3,
                onAddImage = { uri ->
                    images.add(uri)
                },
                onRemoveImage = { index ->
                    images.removeAt(index)
                },
                modifier = Modifier.fillMaxWidth(),
            )

            // The 1dp spacer is the last child, below the picker inside the 16dp padding.
            Spacer(modifier = Modifier.height(1.dp))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding when the view is destroyed; the fragment instance can outlive its view
        // while it sits on the back stack.
        _binding = null
    }

    companion object {
        /**
         * Factory that takes no arguments and just calls the constructor, so the fragment gets no
         * arguments bundle.
         */
        fun newInstance(): FeedbackFragment = FeedbackFragment()
    }
}
