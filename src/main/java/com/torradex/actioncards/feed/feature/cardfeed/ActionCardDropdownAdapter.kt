/*
 * Serves a card's overflow menu to a dropdown spinner. The menu entries are built once in init
 * from the container's voting settings and the card's actions, and they never change afterwards.
 * Position 0 is a placeholder that stays disabled and draws as an empty view. Later NONE entries
 * draw as divider rows, and all other entries draw as icon-and-label rows. getView returns the
 * closed spinner view and re-themes the popup background on every call.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.CardActions
import com.torradex.actioncards.feed.ui.views.CardDropdownSpinner
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer
import com.torradex.actioncards.sdk.VotingOption

class ActionCardDropdownAdapter(
    val context: Context,
    val theme: ThemeManager,
    val aacStreamContainer: AACStreamContainer,
    val cardActions: CardActions?
) : BaseAdapter(), SpinnerAdapter {

    /**
     * Each entry holds a title, a drawable resource id (-1 when there is none) and an action. NONE
     * entries carry an empty title.
     */
    private val menuOptions = ArrayList<Triple<String, Int, CardDropdownAction>>()

    init {
        // Titles set on the container take precedence, and the string resources are used when it
        // gives null.
        val snoozeTitle = aacStreamContainer.cardSnoozeTitle ?: context.getString(R.string.aac_remind_me)
        val votingUsefulTitle = aacStreamContainer.votingUsefulTitle ?: context.getString(R.string.aac_voting_useful)
        val votingNotUsefulTitle = aacStreamContainer.votingNotUsefulTitle ?: context.getString(R.string.aac_voting_not_useful)

        // A missing cardActions or vote action counts as not overflowed.
        val upOverflow = cardActions?.voteUp?.overflow ?: false
        val downOverflow = cardActions?.voteDown?.overflow ?: false

        // A voting entry appears if the container enables that option or the card marks that vote
        // action as overflow.
        val showVotingUseful = aacStreamContainer.cardVotingOptions.contains(VotingOption.Useful) || upOverflow
        val showVotingNotUseful = aacStreamContainer.cardVotingOptions.contains(VotingOption.NotUseful) || downOverflow
        // This placeholder must stay at index 0, because isEnabled and getDropDownView single out
        // position 0.
        menuOptions.add(Triple("", -1, CardDropdownAction.NONE))
        if (showVotingUseful) {
            menuOptions.add(Triple(votingUsefulTitle, R.drawable.aac_ic_thumbs_up, CardDropdownAction.VOTING_USEFUL))
        }

        if (showVotingNotUseful) {
            menuOptions.add(Triple(votingNotUsefulTitle, R.drawable.aac_ic_thumbs_down, CardDropdownAction.VOTING_NOT_USEFUL))
        }

        // The divider follows the voting entries whenever at least one exists, even if nothing
        // comes after it. With both votes and only dismiss, the list is placeholder, useful, not
        // useful, divider, dismiss, giving a count of 5.
        if (showVotingUseful || showVotingNotUseful) {
            menuOptions.add(Triple("", -1, CardDropdownAction.NONE))
        }

        // The comparison uses == true because cardActions or snooze may be null.
        if (cardActions?.snooze?.overflow == true) {
            menuOptions.add(Triple(snoozeTitle, R.drawable.aac_ic_clock, CardDropdownAction.SNOOZE))
        }

        if (cardActions?.dismiss?.overflow == true) {
            menuOptions.add(Triple(context.getString(R.string.aac_dismiss), R.drawable.aac_ic_trash, CardDropdownAction.DISMISS))
        }
    }

    override fun getCount(): Int = menuOptions.size

    override fun getItem(position: Int): Any = menuOptions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Only the placeholder is disabled; divider rows report as enabled.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowItem = getItem(position)
        // The first entry is a hidden placeholder and renders as an empty view
        return (rowItem as? Triple<*, *, *>)?.takeIf { position != 0 }?.let {
            if (it.third == CardDropdownAction.NONE) {
                // A new row is inflated on every call, and convertView is not reused for dropdown
                // rows.
                val dropdownSeparator = LayoutInflater.from(context).inflate(
                    R.layout.aac_card_dropdown_divider,
                    null
                )
                dropdownSeparator.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.sheet))
                dropdownSeparator.findViewById<View>(R.id.aac_cardDropdownDivider)!!.setBackgroundColor(theme.getBorderColor(
                    BorderColor.sheetItemDivider))
                return@let dropdownSeparator
            }

            val dropdownItem = LayoutInflater.from(context).inflate(R.layout.aac_card_dropdown_item, null)
            val cardDropdownIcon = dropdownItem.findViewById<ImageView>(R.id.aac_cardDropdownIcon)!!
            val cardDropdownLabel = dropdownItem.findViewById<TextView>(R.id.aac_cardDropdownLabel)!!

            // The second element is cast to Int without checking, which relies on every non-NONE
            // entry storing a real drawable id.
            cardDropdownIcon.setImageResource(it.second as Int)
            // Calling mutate keeps the tint from spreading to other users of the same drawable
            // resource.
            cardDropdownIcon.drawable.mutate().setColorFilter(theme.getIconColor(IconColor.sheetItem), PorterDuff.Mode.SRC_IN)
            theme.applyTextStyling(cardDropdownLabel, Text.sheetItem, TextColor.sheetItem, false)
            cardDropdownLabel.text = it.first as String

            dropdownItem
        } ?: View(context)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The parent must be a CardDropdownSpinner; any other parent throws a ClassCastException.
        val spinner = parent as CardDropdownSpinner

        // The background drawable is loaded and styled anew on each call with the sheet radius and
        // sheet colour, then set as the popup background.
        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.aac_spinner_backround, null) as GradientDrawable
        drawable.cornerRadius = theme.getBorderRadius(ShapeBorderRadius.sheet).toFloat()
        drawable.setColor(theme.getBackgroundColor(BackgroundColor.sheet))
        spinner.setPopupBackgroundDrawable(drawable)

        // The closed spinner shows the same inflated layout for every position, and convertView is
        // reused when one is given.
        return convertView ?: LayoutInflater.from(context).inflate(R.layout.aac_card_dropdown, null)
    }
}
