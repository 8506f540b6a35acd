/*
 * Shows a single themed footer message as an optional last row of a card list, sized as a
 * full-width, wrap-height item. Whether the row exists depends only on footerState. Setting
 * footerState to a new value changes the item count right away, then asks the list to refresh
 * after a short delay on the main thread. Each bind applies the theme's footer text style and
 * colour before writing the text.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torradex.actioncards.R
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CardFeedFooterAdapter(
    private val footerText: String,
    private val theme: ThemeManager,
) : RecyclerView.Adapter<CardFeedFooterAdapter.CardFeedFooterViewHolder>() {

    /**
     * The ViewHolder for the [CardFeedFooterAdapter] class.
     */
    inner class CardFeedFooterViewHolder constructor(itemView: View, val context: Context) : ActionCardListAdapter.ActionViewHolder(itemView) {
        /**
         * Bind the data to the card
         */
        fun bind(footerText: String) {
            val cardFooterText: TextView = itemView.findViewById(R.id.aac_cardFooterText)!!

            // Theming
            theme.applyTextStyling(cardFooterText, Text.footerMessage, TextColor.footerMessage)

            // Apply the value
            cardFooterText.text = footerText
        }
    }

    /*******************************************************************************************************************
     * BINDING
     ******************************************************************************************************************/

    override fun onBindViewHolder(holder: CardFeedFooterViewHolder, position: Int) {
        // The adapter has at most one row, so every bind gets the same text passed in at
        // construction.
        holder.bind(footerText)
    }

    /*******************************************************************************************************************
     * INFLATING
     ******************************************************************************************************************/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardFeedFooterViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Create the card inside a provisional LinearLayout
        val card = inflater.inflate(R.layout.aac_action_card_footer, LinearLayout(parent.context).also {
            // Because attachToRoot is true, inflate returns this wrapper LinearLayout rather than
            // the layout's own root, so the holder's itemView is the wrapper carrying these
            // RecyclerView layout params.
            it.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }, true)

        return CardFeedFooterViewHolder(card, parent.context)
    }

    override fun getItemCount(): Int {
        // One row while footerState is true, none otherwise.
        return if (footerState) 1 else 0
    }

    /**
     * Setting the value it already holds does nothing; a real change schedules one refresh about
     * 100 ms later.
     */
    var footerState = false
        set(changedState) {
            // Don't update if nothing changes
            if (field == changedState) {
                return
            }

            // Set the new action state
            field = changedState

            // Update after a small delay
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling inside the task ends this one-shot Timer's background thread
                    // after its single run.
                    timer.cancel()
                    /**
                     * Run on the main thread
                     */
                    CoroutineScope(Dispatchers.Main).launch {
                        // The timer task runs on a background thread, so the refresh is sent to
                        // Dispatchers.Main to run on the main thread.
                        notifyDataSetChanged()
                    }
                }
            }, 100L)
        }
}
