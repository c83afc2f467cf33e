/*
 * Configures a plain EditText in its initializer as an invisible digit-entry field. Its text still
 * reaches attached TextWatchers, such as the one VerifyCodeView adds.
 */
package com.dorvifen.bailong.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** 验证码输入框：只收数字，最多 6 位；文字与光标隐藏，由 VerifyCodeView 的格子显示 */
class VerifyCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(6))
        isCursorVisible = false
        setTextColor(Color.TRANSPARENT)
        // Dropping the background removes the default underline drawable.
        background = null
    }
}
