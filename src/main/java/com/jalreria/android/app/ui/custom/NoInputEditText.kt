package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.google.android.material.textfield.TextInputEditText

/**
 * A text field that shows a value but takes no typing: no keyboard opens and no input method
 * connects. It still takes clicks and focus, so it can open a picker.
 */
class NoInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    init {
        showSoftInputOnFocus = false
        isCursorVisible = false
    }

    override fun onCheckIsTextEditor(): Boolean = false

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? = null
}
