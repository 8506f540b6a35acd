// Stand-in for the GetStream chat UI message composer (io.getstream:stream-chat-android-ui-components), not
// served here: a text field and a send button.
package io.getstream.chat.android.ui.feature.messages.composer

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class MessageComposerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val note = TextView(context)
    val inputField = EditText(context).apply { hint = "Send a message" }
    val sendButton = Button(context).apply { text = "Send" }
    private var sendListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(note)
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(inputField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton)
        })
        note.visibility = GONE
        sendButton.setOnClickListener {
            val text = inputField.text.toString()
            if (text.isNotBlank()) sendListener?.invoke(text)
        }
    }

    fun setSendMessageListener(listener: (String) -> Unit) { sendListener = listener }

    fun setInput(text: String) {
        if (inputField.text.toString() != text) inputField.setText(text)
    }

    /** A line above the field, such as "Replying to …"; null hides it. */
    fun setNote(text: String?) {
        note.text = text.orEmpty()
        note.visibility = if (text == null) GONE else VISIBLE
    }

    /** Invoked with the field's text after each change. */
    var textInputChangeListener: (String) -> Unit = {}

    /** Invoked when send is tapped with a non-blank text. */
    var sendMessageButtonClickListener: () -> Unit = {}

    init {
        inputField.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) = textInputChangeListener(s.toString())
        })
        setSendMessageListener { sendMessageButtonClickListener() }
    }
}
