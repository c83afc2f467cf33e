/*
 * Styles bottom-menu item text: the first item is red at regular weight, and every other item is
 * blue and bold.
 */
package com.dorvifen.bailong.ui.setting

import android.graphics.Color
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.util.TextInfo

class LogOutMenuTextInterceptor : MenuItemTextInfoInterceptor<BottomMenu>() {
    override fun menuItemTextInfo(
        dialog: BottomMenu,
        index: Int,
        menuText: String
    ): TextInfo {
        // In a three-item menu, for example, index 0 is red and indexes 1 and 2 are blue.
        return if (index == 0) {
            TextInfo()
                .setBold(false)
                .setFontColor(Color.parseColor("#FF4444"))
        } else {
            TextInfo()
                .setBold(true)
                .setFontColor(Color.parseColor("#039BE5"))
        }
    }
}
