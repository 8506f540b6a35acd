// Stand-in for the GetStream chat UI pinned message list (io.getstream:stream-chat-android-ui-components), not
// served here: the channel's pinned messages, newest pin first; a tap selects one.
package io.getstream.chat.android.ui.feature.messages.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Message

class PinnedMessageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    fun interface PinnedMessageSelectedListener {
        fun onPinnedMessageSelected(message: Message)
    }

    private var listener: PinnedMessageSelectedListener? = null
    var messages: List<Message> = emptyList()
        private set
    private val emptyView = TextView(context).apply { text = "No pinned messages" }
    private val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    init {
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = messages.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(32, 24, 32, 24)
                }) {}
            // Each row here is one bare text line, "sender name (or id when the name is empty):
            // message text", whereas the library's pinned list draws styled rows with the sender's
            // avatar.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val m = messages[position]
                (holder.itemView as TextView).text = "${m.user.name.ifEmpty { m.user.id }}: ${m.text}"
                holder.itemView.setOnClickListener { listener?.onPinnedMessageSelected(m) }
            }
        }
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(emptyView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setPinnedMessageSelectedListener(listener: PinnedMessageSelectedListener?) {
        this.listener = listener
    }

    fun showMessages(messages: List<Message>) {
        this.messages = messages
        recyclerView.adapter?.notifyDataSetChanged()
        emptyView.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
    }
}
