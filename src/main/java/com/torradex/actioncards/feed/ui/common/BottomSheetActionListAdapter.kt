/*
 * Builds the rows of a card's overflow sheet from action groups wrapped in ModalActionGroups,
 * which supplies the count and the entry at each position. Action entries inflate an icon-and-text
 * row tinted and styled by the theme, and a click runs the entry's own event. Separator entries
 * inflate a divider, and only action rows are enabled, so separators take no clicks.
 */
package com.torradex.actioncards.feed.ui.common

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.torradex.actioncards.obfuscated.ActionItemBinding
import com.torradex.actioncards.obfuscated.DecoratorBinding
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

/** Lists the actions and separators of a card's overflow sheet, styled by the theme. */
internal class BottomSheetActionListAdapter(
    context: Context,
    groups: List<ModalActionGroup>,
    private val theme: ThemeManager,
) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)
    private val entries = ModalActionGroups(ArrayList(groups))

    override fun getCount(): Int = entries.count

    override fun getItem(position: Int): ModalEntry = entries.getItemAtIndex(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    /**
     * Type 0 is an action and 1 anything else; values must stay below getViewTypeCount's 2.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is ModalAction) 0 else 1

    override fun isEnabled(position: Int): Boolean = getItem(position) is ModalAction

    /**
     * convertView is never reused, so each call inflates a fresh row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        when (val entry = getItem(position)) {
            is ModalAction -> ActionItemBinding.inflate(inflater, parent, false).apply {
                aacModalActionItemIcon.setImageResource(entry.icon)
                // SRC_IN keeps the icon's shape but paints it wholly in the theme's sheet item
                // color.
                aacModalActionItemIcon.setColorFilter(theme.getIconColor(IconColor.sheetItem), PorterDuff.Mode.SRC_IN)
                aacModalActionItemText.text = entry.text
                theme.applyTextStyling(aacModalActionItemText, Text.sheetItem, TextColor.sheetItem)
                root.setOnClickListener { entry.onClickEvent() }
            }.root
            is ModalSeparator -> DecoratorBinding.inflate(inflater, parent, false).apply {
                // A separator's own divider color wins, and the theme's sheet item divider color
                // applies only when that is null.
                aacDecorator.setBackgroundColor(entry.sheetItemDividerColor ?: theme.getBorderColor(BorderColor.sheetItemDivider))
            }.root
            else -> View(parent.context)
        }
}
