// Stand-in for the GetStream chat UI channel list (io.getstream:stream-chat-android-ui-components), not served
// here: a list of channel rows made by the view holder factory, or the empty-state view when there are none.
package io.getstream.chat.android.ui.feature.channels.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListPayloadDiff
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.BaseChannelListItemViewHolder
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.ChannelListItemViewHolderFactory
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.ChannelListListenerContainer

class ChannelListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    fun interface ChannelClickListener {
        fun onClick(channel: Channel)
    }

    private var channelClickListener: ChannelClickListener? = null
    private var factory = ChannelListItemViewHolderFactory()
    private var emptyStateView: View? = null
    private var drawSeparatorOnLast = false
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
    private val adapter = Adapter()

    /** The channels shown, in order. */
    var channels: List<Channel> = emptyList()
        private set

    init {
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        factory.setListenerContainer(listeners())
    }

    private fun listeners() = ChannelListListenerContainer { channel -> channelClickListener?.onClick(channel) }

    fun setShouldDrawItemSeparatorOnLastItem(shouldDraw: Boolean) {
        // The flag is only stored and nothing in this stub reads it, so the vertical divider
        // decoration draws the same way either way, whereas the library's channel list uses this
        // setting to decide whether a separator follows the last row.
        drawSeparatorOnLast = shouldDraw
    }

    fun setViewHolderFactory(factory: ChannelListItemViewHolderFactory) {
        this.factory = factory
        factory.setListenerContainer(listeners())
        adapter.notifyDataSetChanged()
    }

    fun setChannelItemClickListener(listener: ChannelClickListener?) {
        channelClickListener = listener
    }

    fun setEmptyStateView(view: View) {
        emptyStateView?.let { removeView(it) }
        emptyStateView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        updateEmptyState()
    }

    /** Shows [channels]; the empty-state view when there are none. */
    fun setChannels(channels: List<Channel>) {
        this.channels = channels
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    private fun updateEmptyState() {
        emptyStateView?.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = if (channels.isEmpty()) View.GONE else View.VISIBLE
    }

    private inner class Adapter : RecyclerView.Adapter<BaseChannelListItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = factory.createChannelViewHolder(parent)
        override fun getItemCount() = channels.size
        override fun onBindViewHolder(holder: BaseChannelListItemViewHolder, position: Int) =
            holder.bind(ChannelListItem.ChannelItem(channels[position]), ChannelListPayloadDiff())
    }
}
