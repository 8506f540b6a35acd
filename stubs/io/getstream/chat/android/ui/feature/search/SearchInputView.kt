// Stand-in for the GetStream chat UI search field (io.getstream:stream-chat-android-ui-components), not served
// here: a text field for a search query.
package io.getstream.chat.android.ui.feature.search

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SearchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr)
