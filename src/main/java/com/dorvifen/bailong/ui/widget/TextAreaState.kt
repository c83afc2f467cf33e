/*
 * Holds a text field's content and selection in Compose state, so composables reading text or
 * plainText recompose when setText, clear or the internal setter replaces it.
 */
package com.dorvifen.bailong.ui.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextAreaState(
    initialText: String = "",
    // 最大字符数限制
    val charLimit: Int? = null
) {
    private val _text: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(initialText))
    val text: TextFieldValue
        get() = _text.value

    // 仅获取文本内容
    val plainText: String
        get() = _text.value.text

    // 内部设置文本值（供组件内部调用）
    internal fun setTextInternal(value: TextFieldValue) {
        _text.value = value
    }

    // 外部设置文本内容，光标置于末尾
    fun setText(text: String) {
        // A selection collapsed at text.length puts the cursor after the last character, for
        // example "abc" gives TextRange(3).
        _text.value = TextFieldValue(
            text = text,
            selection = TextRange(text.length)
        )
    }

    // 清空文本内容
    fun clear() {
        _text.value = TextFieldValue("")
    }
}
