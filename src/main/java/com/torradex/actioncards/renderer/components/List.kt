/*
 * Renders a list component as either a single comma-joined line or a stack of inflated rows, each
 * with an icon label (a 1-based number, a bullet or nothing) and the item text. renderList clears
 * and rebuilds the container on every render and attribute update, then re-applies the last theme
 * it was given, because the rebuilt views have lost their styling. applyTheme finds each row again
 * by a per-index tag, so it depends on renderList having built the rows.
 */
package com.torradex.actioncards.renderer.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.torradex.actioncards.R
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.ListAttributes
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

@Keep
class List(attributes: ComponentAttributes) : Component(attributes) {
  /**
   * Replaced whole by onAttributesUpdate, which then rebuilds the views from it.
   */
  var props = ListAttributes(attributes)
  /**
   * Inflated lazily by containerView; applyTheme dereferences it directly, so it must be built
   * first.
   */
  var container: View? = null
  private var listLayout : LinearLayout? = null
  /**
   * Kept so renderList can restyle the rows it has just recreated.
   */
  private var activeTheme: ThemeManager? = null

  companion object {
    const val NUMBER_LIST_TYPE = "number"
    const val BULLET_LIST_TYPE = "bullet"
    const val COMMA_LIST_TYPE = "comma"
  }

  override fun onCreate() {
    super.onCreate()
    // Inflate list view, types of lists will be dynamic in inflated views
    listLayout = View.inflate(context, R.layout.aac_list, null) as LinearLayout
  }

  override fun render(): View? {
    renderList()
    return containerView
  }

  private fun renderList() {
    // Clearing first keeps repeated renders from stacking duplicate rows.
    val container = containerView as ViewGroup
    container.removeAllViews()

    // A comma list is one TextView: items "a", "b", "c" become "a, b, c".
    if (props.listType == COMMA_LIST_TYPE) {
      val listContent = View.inflate(context, R.layout.aac_comma_list, null)
      val text : TextView = listContent.findViewById(R.id.aac_commaListText)!!
      text.text = props.listItems.map { item -> item.text }.joinToString(", ")
      container.addView(listContent)
    } else {
      for (i in props.listItems.indices) {
        val listItem = View.inflate(context, R.layout.aac_list_item, null)
        // The tag lets applyTheme find this row later, e.g. row 2 gets "aac_listItem_2".
        listItem.tag = getTag(i)

        val listItemText: TextView = listItem.findViewById(R.id.aac_listItemText)!!
        val listIcon: TextView = listItem.findViewById(R.id.aac_listItemIcon)!!
        // Only the first row of a component at index 0 outside a workflow gets 30px of extra end
        // padding; every other row has none.
        if (i == 0 && index == 0 && !attributes.isWorkflow) {
          listItemText.setPadding(dimensionsHelper.px(8f), dimensionsHelper.px(8f), dimensionsHelper.px(30f), 0)
        } else {
          listItemText.setPadding(dimensionsHelper.px(8f), dimensionsHelper.px(8f), 0, 0)
        }

        listItem.layoutParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_PARENT,
          ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        listItemText.text = props.listItems[i].text
        // The icon comes from the list type, so the same row layout serves numbered and bulleted
        // lists.
        listIcon.text = this.getListIconContent(i, props.listType)
        container.addView(listItem)
      }
    }

    // Themes applied before this rebuild styled views that are now gone, so the stored theme is
    // applied again.
    if (activeTheme != null) applyTheme(activeTheme!!)
  }

  override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
    props = ListAttributes(newAttributes)
    renderList()
  }

  /**
   * Get the list icon content. Needs to be done dynamically because lists can contain numbered
   * or bullet icons
   */
  private fun getListIconContent(index: Int, type: String?): String {

    // The index is 0-based, so the third item (index 2) shows "3"; any type other than number or
    // bullet gets an empty icon.
    if (type == NUMBER_LIST_TYPE) return (index + 1).toString()
    if (type == BULLET_LIST_TYPE) return "•"
    return ""
  }

  override fun invalidate() {
    super.invalidate()
    listLayout?.invalidate()
  }

  override fun applyTheme(theme: ThemeManager) {
    super.applyTheme(theme)
    // Stored so later rebuilds in renderList can restyle their new views.
    activeTheme = theme

    // Style the comma list container when present
    if (props.listType == "comma") {
      val text: TextView = container!!.findViewById(R.id.aac_commaListText)!!
      theme.applyTextStyling(text, Text.body, TextColor.body)
      // The comma layout has no rows, so styling stops after its single text view.
      return
    }

    // Style the list container
    for (i in props.listItems.indices) {
      // Looks each row up by the tag set in renderList; a row missing from the container would
      // make the following lookups fail.
      val listItem = container!!.findViewWithTag<View>(getTag(i))

      val icon: TextView = listItem.findViewById(R.id.aac_listItemIcon)!!
      val text: TextView = listItem.findViewById(R.id.aac_listItemText)!!
      theme.applyTextStyling(icon, Text.bullet, com.torradex.actioncards.renderer.theme.IconColor.bullet)
      theme.applyTextStyling(text, Text.body, TextColor.body)
    }
  }

  override val containerView: View? get() {
    if (container == null) {
      container = View.inflate(context, R.layout.aac_list, null)
    }

    return container
  }

  private fun getTag(index: Int): String {
    // Concatenates the prefix and index, so index 0 gives "aac_listItem_0".
    return String.format("%s%s", "aac_listItem_", index)
  }
}
