/*
 * Shows a real-name certification screen: a view-binding layout supplies a toolbar with back
 * navigation, and a ComposeView inside that layout hosts the form. Each keystroke in the name and
 * ID number fields updates local Compose state and is mirrored into the view model. submit() reads
 * only the view model's values and checks them in a fixed order, showing a toast for the first
 * failure. When every check passes, it calls submitCertification with a callback that navigates
 * back up. The binding is valid only between onCreateView and onDestroyView.
 */
package com.dorvifen.bailong.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.databinding.FragmentCertificationBinding
import com.dorvifen.bailong.ui.widget.CustomButton
import com.dorvifen.bailong.ui.widget.NoPaddingTextField
import com.dorvifen.bailong.utils.validateIdCard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CertificationFragment : Hilt_CertificationFragment() {
    /**
     * Null outside the view lifecycle, so that a destroyed view hierarchy is not held while the
     * fragment stays on the back stack.
     */
    private var _binding: FragmentCertificationBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because it unwraps _binding with
     * !!.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to this fragment, so it outlives view recreation and can seed the
     * Compose fields again when they are rebuilt.
     */
    private val viewModel: CertificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root to
        // container itself.
        _binding = FragmentCertificationBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_small)

        binding.toolbar.setNavigationOnClickListener {
            // Pops back to the previous destination in the navigation graph.
            findNavController().navigateUp()
        }

        binding.toolbar.setTitle(R.string.title_certification)
        binding.toolbar.isTitleCentered = true

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must follow super.onDestroyView() and pairs with the assignment in onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup goes by id instead of through the binding. The id must exist in the inflated
        // layout, or the setContent call on the result fails.
        val composeView = view.findViewById<ComposeView>(R.id.compose_certification_view)
        composeView.setContent {
            CertificationPageOptimized()
        }
    }

    @Composable
    fun CertificationPageOptimized() {
        val scope = rememberCoroutineScope()

        LaunchedEffect(Unit) {

        }

        // Holds two items: the form card, then a 20dp spacer so the card does not sit flush with
        // the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(0.dp)
        ) {
            item {
                CertificationView()
            }
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }

    /**
     * Builds the white form card. Both text fields follow the same pattern: local state drives
     * what the field shows, and the view model receives every change for submit() to read.
     */
    @Composable
    fun CertificationView() {
        // This state lasts across recompositions and is seeded from the view model when the
        // composition is recreated. The view model keeps its own copy.
        val userName = remember { mutableStateOf(viewModel.userName.value ?: "") }
        // As with userName, a null value in the view model starts the field as an empty string.
        val idCard = remember { mutableStateOf(viewModel.idCard.value ?: "") }

        // Clipping comes before padding, so the 15dp padding is the gap around the card inside the
        // rounded bounds.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .padding(all = 15.dp)
        ) {
            // Clip then background gives a rounded white card. The padding applied after the
            // background becomes the card's 20dp inner margin.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(id = R.color.white))
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "根据国家相关政策法规，为保障用户合法权益、呵护未成年人健康成长，使用平台服务需完成实名认证。我们采用专业加密技术，严格保护您的个人信息，确保数据安全，请放心填写",
                    modifier = Modifier
                        .padding(start = 0.dp),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(55.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 1.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This style is for the text typed into the field. In ARGB, 0x88000000 is
                    // black with an alpha of 0x88 (about 53%), so the input looks greyed.
                    val commonLabelStyle = TextStyle(
                        color = Color(0x88000000),
                        fontSize = 18.sp
                    )

                    // Updating userName makes the field recompose with the typed text; without it
                    // the field would keep showing the old value. The call to setUserName keeps
                    // submit() in step.
                    val onUserNameTextChange: (String) -> Unit = { text ->
                        userName.value = text
                        viewModel.setUserName(text)
                    }

                    Text(
                        modifier = Modifier
                            .padding(start = 5.dp),
                        text = "姓名",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // White label on the white card: keeps the name field aligned with the ID card field
                    Text(
                        text = "姓名",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Both rows use this 10dp spacer and 15dp start padding on the field. The
                    // visible two-character label plus the hidden two-character label match the
                    // four-character label in the next row, so both fields start at the same x.
                    Spacer(modifier = Modifier.width(10.dp))

                    // fillMaxWidth here takes whatever width the row has left after the labels and
                    // spacer.
                    NoPaddingTextField(
                        value = userName.value,
                        onValueChange = onUserNameTextChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, top = 2.dp, end = 1.dp, bottom = 2.dp),
                        placeholder = { Text(text = stringResource(R.string.caption_user_name_fill)) },
                        textStyle = commonLabelStyle
                    )
                }
                Spacer(modifier = Modifier.height(25.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 1.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This redeclares the same input style within this row's scope.
                    val commonLabelStyle = TextStyle(
                        color = Color(0x88000000),
                        fontSize = 18.sp
                    )

                    // Same double write as the name field: local state for display, view model for
                    // submit().
                    val onIdCardTextChange: (String) -> Unit = { text ->
                        idCard.value = text
                        viewModel.setIdCard(text)
                    }

                    Text(
                        modifier = Modifier
                            .padding(start = 5.dp),
                        text = "身份证号",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    NoPaddingTextField(
                        value = idCard.value,
                        onValueChange = onIdCardTextChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, top = 2.dp, end = 1.dp, bottom = 2.dp),
                        placeholder = { Text(text = stringResource(R.string.caption_id_card_fill)) },
                        textStyle = commonLabelStyle
                    )
                }
                Spacer(modifier = Modifier.height(55.dp))
                // This style is for the button text and shadows nothing in the rows, since their
                // styles are scoped to each Row.
                val commonLabelStyle = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // Validation runs against the view model's values, not against the local field
                // state.
                val onCallSubmitButton: () -> Unit = { submit() }

                // The shadow uses a 16dp corner shape, while the card itself is clipped at 10dp.
                CustomButton(
                    text = "提交",
                    onClick = onCallSubmitButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp)
                        .shadow(elevation = 4.dp, shape = RoundedCornerShape(16.dp)),
                    textStyle = commonLabelStyle

                )
                Spacer(modifier = Modifier.height(35.dp))
                Text(
                    modifier = Modifier
                        .padding(start = 15.dp, end = 15.dp),
                    text = "实名认证仅用于用户身份验证，系统不会对信息做任何采集与保留，请放心使用",
                    color = colorResource(id = R.color.gray_deep)
                )
            }
        }
    }
    /**
     * Runs the checks in order and returns at the first failure with a single toast. For example,
     * "12345" is non-empty but fails the length check; an 18-character value then still has to
     * pass validateIdCard. Both of those failures show the same message.
     */
    fun submit(){
        // isNullOrEmpty does not trim, so a name made only of spaces passes this check.
        if (viewModel.userName.value.isNullOrEmpty()) {
            Toast.makeText(context, "请填写姓名", Toast.LENGTH_SHORT).show()
            return
        }
        if (viewModel.idCard.value.isNullOrEmpty()) {
            Toast.makeText(context, "请填写身份证号", Toast.LENGTH_SHORT).show()
            return
        }
        // The !! holds because the previous check already returned on a null or empty value.
        if (viewModel.idCard.value!!.length != 18) {
            Toast.makeText(context, "请填写正确的身份证号", Toast.LENGTH_SHORT).show()
            return
        }
        // Only reached with exactly 18 characters, so validateIdCard never sees other lengths from
        // this path.
        if (!validateIdCard(viewModel.idCard.value!!)) {
            Toast.makeText(context, "请填写正确的身份证号", Toast.LENGTH_SHORT).show()
            return
        }

        // Passes a callback that leaves this screen by navigating up.
        viewModel.submitCertification { findNavController().navigateUp() }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; the form starts from whatever the view model
         * holds.
         */
        fun newInstance() = CertificationFragment()
    }
}
