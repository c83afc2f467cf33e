package com.dorvifen.bailong.ui.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorvifen.bailong.R
import com.dorvifen.bailong.constant.AppConstant
import com.dorvifen.bailong.data.model.UserInfo
import com.dorvifen.bailong.ui.theme.BLUE
import com.dorvifen.bailong.utils.AppUtils
import com.dorvifen.bailong.utils.TextUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment() : Hilt_MineFragment() {

    // 统计/钱包项目
    private val statsList = mutableListOf<WalletItem>()

    // 功能菜单
    private val walletMenuList = mutableListOf<MenuItem>()
    private val commonMenuList = mutableListOf<MenuItem>()
    private val messageMenuList = mutableListOf<MenuItem>()


    companion object {
        fun newInstance() = MineFragment()

    }
    /**
     * The view model is scoped to this fragment and is recreated when the fragment instance is.
     */
    val viewModel: MineViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun LoginHeader(tuijian: String, userInfo: UserInfo?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {


                }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 用户头像
            if (userInfo?.userPortrait?.isNotEmpty()==true) {
                UserAvatarSvgImage(userInfo.userPortrait)
            }else{
                Icon(
                    imageVector = Icons.Rounded.AccountCircle,
                    contentDescription = null,
                    tint = Color(0xFFB0B0B0),
                    modifier = Modifier.size(60.dp)
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically
                    ,modifier = Modifier.clickable {
                        // This navigates by route string, while the VIP badge navigates by
                        // destination id. Both must exist in the navigation graph.
                        findNavController().navigate("me/user_info")
                    }
                    ) {
                    Text(
                        text = "",
                        style = TextStyle(color = Color.Black, fontSize = 18.sp)
                    )
                    // The verified badge is tied to the same test as the line below: it appears
                    // exactly when an account replaces the ID text.
                    if(userInfo?.account!=null){
                        Image(modifier = Modifier.size(18.dp),painter = painterResource(R.drawable.ic_verified),
                            contentDescription = null)
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With no account the user id is shown with an "ID: " prefix. Once an account
                    // exists, the account replaces it.
                    Text(
                        text = if(userInfo?.account==null) "ID: ${userInfo?.userId}" else "${userInfo?.account}",
                        style = TextStyle(color = Color.Black, fontSize = 20.sp,fontWeight = FontWeight.Bold)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        modifier = Modifier.clickable {
                            // This copies the user id even when the line beside it shows the
                            // account.
                            TextUtil.copyText(requireContext(),"${userInfo?.userId}")
                        },
                        text = "复制",
                        style = TextStyle(color = Color.Black, fontSize = 18.sp)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The whole badge is hidden while vipLevel is null. Any non-null level, including
                // AppConstant.PUTONG, shows it.
                if (userInfo?.vipLevel!=null){
                    // 会员升级按钮
                    Row(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = Color(0xFF2196F3),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .clickable {
                                findNavController().navigate(R.id.memberRights)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_crown),
                            contentDescription = null,
                            tint = Color(0xFF2196F3),
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // AppConstant.PUTONG gets an upgrade prompt. Any other level is printed
                        // after "VIP", so level 2 reads "VIP2".
                        Text(
                            text = if(userInfo?.vipLevel == AppConstant.PUTONG)"VIP会员升级" else "VIP${userInfo?.vipLevel}",
                            style = TextStyle(color = Color(0xFF2196F3), fontSize = 14.sp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_keyboard_arrow_right),
                            contentDescription = null,
                            tint = Color(0xFF2196F3),
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            }
        }
    }


    @Composable
    fun MyWalletCard(
        modifier: Modifier = Modifier,
        text: Int,
        num: Int,
        iconText: String,
        containerColor: Color,
        contentColor: Color,
        onClick: () -> Unit
    ) {
        TextButton(
            onClick = onClick, modifier = modifier,
            colors = ButtonDefaults.textButtonColors(
                containerColor = containerColor,
                contentColor = contentColor
            ), shape = RoundedCornerShape(8.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // text is a string resource id, not display text.
                    Text(
                        text = getText(text).toString(), style = TextStyle(
                            fontSize = 13.sp, fontWeight = FontWeight.Medium
                        )
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // 余额按金额格式显示，其余直接显示数字
                    Text(
                        text = if (iconText == getText(R.string.yue)) AppUtils.formatMoney(num) else num.toString(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }




    @Composable
    fun TuiJianDialog(
        tuiJianText: MutableState<String>,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        // Whether the dialog is shown is controlled by the caller. With the default no-op
        // onDismiss, back or outside taps leave it open.
        AlertDialog(onDismissRequest = { onDismiss.invoke() }, title = {
            Text(getText(R.string.tuijianren))
        }, text = {
            OutlinedTextField(
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,       // 获得焦点时的背景色（透明）
                    unfocusedContainerColor = Color.Transparent,      // 未获得焦点时的背景色（透明）
                    focusedBorderColor =  BLUE,
                    cursorColor = BLUE,
                    focusedLabelColor = BLUE
                ),
                value = tuiJianText.value,
                onValueChange = { tuiJianText.value = it  },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number,imeAction = ImeAction.Done),
                singleLine = true,
                maxLines = 1,
                leadingIcon = { Icon(Icons.Rounded.Person, contentDescription = null,tint =Color(0xFF9C9C9C))}
            )

        }, confirmButton = {
            Row(verticalAlignment = Alignment.Bottom, modifier = Modifier.fillMaxSize()) {
                // This is the only button because dismissButton is empty. The dialog closes only
                // if onConfirm or onDismiss hides it.
                TextButton(modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,   // 背景色透明
                    contentColor = Color.Black,          // 文字颜色黑色
                ), onClick = {
                    onConfirm.invoke()
                }) {
                    Text(getText(R.string.queding))
                }
            }
        }, dismissButton = {

        }, shape = RoundedCornerShape(12.dp),
            containerColor = Color.White,
            titleContentColor = Color.Black,
            textContentColor = Color.Black
        )
    }

    @Composable
    fun UserAvatarSvgImage(imageData: String) {
        // The portrait string is appended as is after "data:image/svg+xml," with no base64 marker,
        // so it must already be SVG text that fits a data URI. The placeholder shows until the
        // image loads.
        AsyncImage(
            model = ImageRequest.Builder(requireContext())
                .data("data:image/svg+xml,$imageData")
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.account_circle_24)
                )
            }

}
