/*
 * Supplies a single header row for a RecyclerView. The row is built either from a layout resource
 * that is inflated when needed, or from a view passed in ready-made.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class CardFeedHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private var layoutId: Int? = null
    private var headerView: View? = null

    constructor(headerLayoutId: Int) : this() {
        this.layoutId = headerLayoutId
    }

    constructor(headerView: View) : this() {
        this.headerView = headerView
    }

    internal constructor()

    /**
     * When a layout id was given, a fresh header view is inflated on each call and replaces any
     * stored view; otherwise the view passed to the constructor is used. Either a layout id or a
     * view must have been supplied before this runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardFeedHeaderViewHolder {
        if (layoutId != null) {
            headerView = LayoutInflater.from(parent.context).inflate(layoutId!!, parent, false)
        }
        return CardFeedHeaderViewHolder(headerView!!)
    }

    /**
     * The header holds no data, so binding leaves it unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    /**
     * The count is fixed at exactly one item, the header.
     */
    override fun getItemCount() = 1

    internal class CardFeedHeaderViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
