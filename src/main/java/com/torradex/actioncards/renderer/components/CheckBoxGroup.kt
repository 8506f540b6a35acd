/*
 * Renders a group of checkbox items, one per child node, and keeps their combined checked state as
 * a map from item key to boolean. onCreate inflates the binding. applyTheme then either re-themes
 * the existing items or rebuilds them from the child nodes. Each item's toggle callback updates
 * the map, stores it in the state manager and revalidates.
 */
package com.torradex.actioncards.renderer.components

import android.view.View
import androidx.annotation.Keep
import com.torradex.actioncards.obfuscated.CheckboxGroupBinding
import com.torradex.actioncards.renderer.components.attributes.CheckBoxItemAttributes
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

/**
 * Checkbox group is just a collection of checkbox items
 */
@Keep
class CheckBoxGroup(attributes: ComponentAttributes) : ValidatableComponent<Map<String, Boolean>>(attributes) {
  private var rootView: CheckboxGroupBinding? = null

  private var props = attributes;
  /**
   * A missing name attribute becomes the string "null" through toString, and that string is then
   * used as the state key.
   */
  private var name: String = props.attributes["name"].toString()
  private var checkedValues: MutableMap<String, Boolean> = mutableMapOf()
  private var checkboxItems: MutableList<CheckBoxItem> = mutableListOf()

  /**
   * Returns the same map the callbacks change, not a copy.
   */
  override val value: Map<String, Boolean> get() {
    return this.checkedValues;
  }

  override fun applyTheme(theme: ThemeManager) {
    // Items already shown keep their views and toggles; only the theme is applied again.
    val group = this.rootView?.checkboxGroup
    // Reusing the items needs exactly one child view per item; if the binding is absent or the
    // counts differ, all items are rebuilt.
    if (group != null && checkboxItems.isNotEmpty() && group.childCount == checkboxItems.size) {
      checkboxItems.forEach { it.applyTheme(theme) }
      this.rootView?.errorMessage?.setTextColor(theme.getTextColor(TextColor.error))
      return
    }
    checkboxItems.clear()
    // Remove all previous views before adding new children
    this.rootView?.checkboxGroup?.removeAllViews()
    props.node.children.forEach {
      // Building the items re-seeds every key from the item's attributes and overwrites any
      // earlier toggles held in checkedValues.
      val attr = CheckBoxItemAttributes(this.attributes, it.attributes["key"].toString())
      this.checkedValues[attr.key] = attr.checked
      // On each toggle the whole map is stored under the group's name, then validation runs so the
      // error message follows the new selection.
      val checkbox = CheckBoxItem(props, attr.key) { key, value ->
        this.checkedValues[key] = value
        this.stateManager.setState(props.cardInstanceId, this.name, this.checkedValues);
        this.validate()
      }
      checkbox.initialise(
        ctx = this.context,
        dispatch = this.dispatch,
        stateManager= this.stateManager,
        layoutInflater = this.layoutInflater,
        picasso = this.picasso,
        isMultiCardFeed = false,
        streamContainer = this.streamContainer,
        index = -1
      )
      // The item's binding must be inflated here before render and applyTheme use it.
      checkbox.onCreate()
      val checkboxView = checkbox.render()
      checkbox.applyTheme(theme)
      checkboxView.id = View.generateViewId()
      this.rootView?.checkboxGroup?.addView(checkboxView)
      checkboxItems.add(checkbox)
    }
    val checkboxCount = props.node.children.size
    // With three children this reads "...with 3 items..."; a single child gets the singular
    // wording.
    this.rootView?.checkboxGroup?.contentDescription = if (checkboxCount == 1) {
      "You are currently on a checkbox with one item please swipe to continue to read the checkbox item"
    } else {
      "You are currently on a checkbox with $checkboxCount items please swipe to continue to read the checkbox items"
    }
    val errorColor = theme.getTextColor(TextColor.error);
    this.rootView?.errorMessage?.setTextColor(errorColor);
    // Storing the map after the build puts every item's seeded value into state before any toggle.
    this.stateManager.setState(props.cardInstanceId, this.name, this.checkedValues);
  }

  override fun displayValidationErrors(errorMessage: String) {
    this.rootView?.errorMessage?.visibility = View.VISIBLE
    this.rootView?.errorMessage?.text = errorMessage
    this.rootView?.errorMessage?.contentDescription = errorMessage
  }

  override val containerView: View? get() {
    return this.rootView?.root;
  }

  override fun hideValidationErrors() {
    this.rootView?.errorMessage?.visibility = View.GONE
    this.rootView?.errorMessage?.text = ""
  }

  /**
   * Until this runs rootView is null, so the other methods' safe calls do nothing and render
   * returns null.
   */
  override fun onCreate() {
    super.onCreate()
    this.rootView = CheckboxGroupBinding.inflate(this.layoutInflater);
  }

  override fun render(): View? {
    return this.containerView;
  }
}
