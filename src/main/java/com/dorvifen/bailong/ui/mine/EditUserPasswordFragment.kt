/*
 * Shows a change-password screen and hands the entered passwords to EditUserPasswordViewModel.
 * onCreate starts loading the user's security info. It also starts a collector on errorMsg that
 * toasts each non-blank message and navigates up when errorCode is 200. onCreateView inflates an
 * XML layout, and onViewCreated fills its ComposeView with the Compose page: a LazyColumn holding
 * a toolbar header, a spacer and a form body, with DialogManager's host drawn over it. The form
 * keeps the three password strings in composition state and passes them to editUserPassword only
 * when the confirm button is clicked, so every outcome comes back through errorMsg and errorCode.
 */
package com.dorvifen.bailong.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvifen.bailong.R
import com.dorvifen.bailong.ui.widget.CustomButton
import com.dorvifen.bailong.ui.widget.DialogManager
import com.dorvifen.bailong.ui.widget.NoPaddingTextField
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The long form of the Hilt annotation requires extending Hilt_EditUserPasswordFragment
 * explicitly, and that base is what lets viewModels below obtain a Hilt-built view model.
 */
@AndroidEntryPoint(Fragment::class)
class EditUserPasswordFragment: Hilt_EditUserPasswordFragment() {

    /**
     * Created lazily on first access, which is the getUserSecurityInfo launch in onCreate, and
     * scoped to the fragment, so it outlives recreation of the view.
     */
    private val viewModel by viewModels<EditUserPasswordViewModel>()

    companion object {
        // Takes no arguments, and nothing in the fragment reads an arguments bundle.
        fun newInstance(): EditUserPasswordFragment {
            return EditUserPasswordFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in onCreate rather than onViewCreated, so the load runs once per fragment
        // instance and not again each time the view is rebuilt.
        lifecycleScope.launch {
            viewModel.getUserSecurityInfo()
        }
        // This collector runs in the fragment's lifecycleScope, not the view's, so it keeps
        // running until the fragment is destroyed. Blank messages are skipped, so an empty value
        // produces neither a toast nor navigation.
        lifecycleScope.launch {
            viewModel.errorMsg.collect {
                if (it.isNotBlank()) {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    // errorCode is read when the message arrives, so it must already hold 200
                    // before errorMsg emits, or the success navigation is missed. Success goes
                    // back to the profile page it came from.
                    if (viewModel.errorCode.value == 200) {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout must contain a ComposeView with id compose_edit_password_view,
        // because onViewCreated looks it up and sets the Compose content on it.
        return inflater.inflate(R.layout.fragment_edit_user_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = view.findViewById<ComposeView>(R.id.compose_edit_password_view)
        composeView.setContent {
            EditUserPassWordPageOptimized()
        }
    }

    // 修改密码
    @Composable
    fun EditUserPassWordPageOptimized() {
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
        }
        // A Box stacks its children in declaration order, so DialogManager.Host, declared after
        // the list, is drawn above it.
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The header is a list item rather than a fixed bar, so it scrolls away together
                // with the form.
                item { HeaderView() }
                item { Spacer(modifier = Modifier.height(20.dp)) }
                item { BodyView() }
            }
            DialogManager.Host()
        }
    }

    @Composable
    fun HeaderView() {
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(top = 0.dp)
        ) {
            ToolBar()
        }
    }

    @Composable
    fun ToolBar() {
        // Modifier order matters here. The gradient paints the full 120dp, including the status
        // bar area, while statusBarsPadding and the 10dp top padding only push the Row down. With
        // three evenly spaced colors, the bar is white for its top half and fades to
        // colorFragmentBg over the bottom half.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp))
                .height(120.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.White,
                            Color.White,
                            colorResource(R.color.colorFragmentBg)
                        )
                    )
                ).statusBarsPadding().padding(top = 10.dp)
        ) {
            Row(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                val backIcon = painterResource(R.drawable.ic_arrow_back)
                // Remembered so the same interaction source survives recomposition. With
                // indication set to null, tapping the icon shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Image(
                    painter = backIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .padding(start = 5.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Leaves the screen without calling editUserPassword, so anything
                            // typed into the fields is discarded.
                            findNavController().popBackStack()
                        }
                )
                // The two equal-weight spacers split the leftover width, so the title is centered
                // in the space after the 32dp icon. That places it 16dp to the right of the row's
                // center.
                Spacer(modifier = Modifier.weight(1f))

                // The title reads "Change password".
                Text(
                    text = "修改密码",
                    modifier = Modifier.padding(start = 3.dp),
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    @Composable
    fun BodyView() {
        // remember keeps the typed values across recompositions, but not across configuration
        // changes or view recreation, after which all three fields start empty again.
        var oldPassword by remember { mutableStateOf("") }
        var newPassword by remember { mutableStateOf("") }
        var confirmNewPassword by remember { mutableStateOf("") }

        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(top = 0.dp)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp)
            ) {
                // The hint says that on a first password change the original password does not
                // need to be entered, so the first field may be left blank when submitting.
                Text(
                    text = "初次修改密码，不用输入原始密码",
                    modifier = Modifier.padding(start = 10.dp),
                    color = colorResource(R.color.black),
                    fontSize = 12.sp
                )

                Spacer(modifier = Modifier.height(5.dp))
                // Each field is 59dp tall with 5dp of top and bottom padding, which leaves a 49dp
                // visible box matching the confirm button's 49dp height.
                // PasswordVisualTransformation only masks what is shown, and oldPassword still
                // holds the plain text.
                NoPaddingTextField(
                    value = oldPassword,
                    onValueChange = { oldPassword = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp),
                    placeholder = { Text(text = "请输入原始密码") },
                    textStyle = TextStyle(color = Color(0x88000000), fontSize = 18.sp),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = colorResource(R.color.text_gray),
                        unfocusedContainerColor = colorResource(R.color.text_gray),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                )

                Spacer(modifier = Modifier.height(20.dp))
                // Uses the same styling as the old-password field. onValueChange writes the input
                // straight into newPassword, so no trimming or length limit is applied while
                // typing.
                NoPaddingTextField(
                    value = newPassword,
                    onValueChange = { newPassword = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp),
                    placeholder = { Text(text = "请输入新密码") },
                    textStyle = TextStyle(color = Color(0x88000000), fontSize = 18.sp),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = colorResource(R.color.text_gray),
                        unfocusedContainerColor = colorResource(R.color.text_gray),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The confirmation is kept as its own value, and nothing in this composable
                // compares it with newPassword before submitting.
                NoPaddingTextField(
                    value = confirmNewPassword,
                    onValueChange = { confirmNewPassword = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp),
                    placeholder = { Text(text = "请再次输入新密码") },
                    textStyle = TextStyle(color = Color(0x88000000), fontSize = 18.sp),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = colorResource(R.color.text_gray),
                        unfocusedContainerColor = colorResource(R.color.text_gray),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The click passes the three raw strings in the order old, new, confirm. No result
                // is returned here; the outcome arrives through errorMsg and errorCode and is
                // handled by the collector started in onCreate.
                CustomButton(
                    onClick = {
                        viewModel.editUserPassword(
                            oldPassword,
                            newPassword,
                            confirmNewPassword
                        )
                    },
                    text = "确认",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp)
                        .padding(start = 15.dp, end = 15.dp)
                        .shadow(0.dp, shape = RoundedCornerShape(25.dp)),
                    textStyle = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
