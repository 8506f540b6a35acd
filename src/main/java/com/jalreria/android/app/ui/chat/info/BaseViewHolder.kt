package com.jalreria.android.app.ui.chat.info

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a chat info list that shows one item of type T.
 */
abstract class BaseViewHolder<T : ChatInfoItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
