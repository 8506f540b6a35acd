/*
 * Wraps a ThemeManager so renderers always get a value even when the theme omits an entry. Each
 * getter first checks the raw theme maps for a key equal to the enum constant's name, and only
 * then asks the manager for its value. Colors fall back to a value the caller passes in, while
 * border radius and width fall back to fixed numbers.
 */
package com.torradex.actioncards.renderer.lib

import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShapeBorder
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.theme.isNotEmpty

/**
 * Holds no state of its own; every call reads theme.getTheme() again.
 */
internal class ThemeHelper(val theme: ThemeManager) {

  /**
   * The lookup goes colors, then "background", then type.name. A missing group, a missing key or
   * an entry that the isNotEmpty extension rejects all yield fallbackColor. The key is the enum
   * name, so Default is looked up as "Default" rather than its toString value.
   */
  fun getBackGroundColor(type: BackgroundColor, fallbackColor: Int): Int {
    return if (theme.getTheme().colors["background"]?.get(type.name)?.isNotEmpty() == true) {
      theme.getBackgroundColor(type)
    } else {
      fallbackColor
    }
  }

  fun getBorderColor(type: BorderColor, fallbackColor: Int): Int {
    return if (theme.getTheme().colors["border"]?.get(type.name)?.isNotEmpty() == true) {
      theme.getBorderColor(type)
    } else {
      fallbackColor
    }
  }

  fun getBorderRadius(type: ShapeBorderRadius): Int {
    // Only the presence of an entry is checked here, not its emptiness; with no entry the radius
    // is 4.
    return if (theme.getTheme().shape["borderRadius"]?.get(type.name) != null) {
      theme.getBorderRadius(type)
    } else {
      4
    }
  }

  fun getBorderWidth(type: ShapeBorder): Int {
    // With no key for the type's name under shape/border, the width is 1.
    return if (theme.getTheme().shape["border"]?.get(type.name) != null) {
      theme.getBorder(type)
    } else {
      1
    }
  }

  fun getIconColor(type: IconColor, fallbackColor: Int): Int {
    return if (theme.getTheme().colors["icon"]?.get(type.name)?.isNotEmpty() == true) {
      theme.getIconColor(type)
    } else {
      fallbackColor
    }
  }

  fun getTextColor(type: TextColor, fallbackColor: Int): Int {
    return if (theme.getTheme().colors["text"]?.get(type.name)?.isNotEmpty() == true) {
      theme.getTextColor(type)
    } else {
      fallbackColor
    }
  }
}
