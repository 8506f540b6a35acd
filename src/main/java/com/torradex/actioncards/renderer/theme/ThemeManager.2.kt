package com.torradex.actioncards.renderer.theme

import com.torradex.actioncards.feed.data.model.Color
import com.torradex.actioncards.feed.data.model.Theme
import com.torradex.actioncards.feed.data.model.Typography

private const val DEFAULT_BACKGROUND_COLOR: Int = 0xFFFFFFFF.toInt()

private const val DEFAULT_FOREGROUND_COLOR: Int = 0xFF000000.toInt()

private const val DEFAULT_FONT_SIZE = 17

private const val BOLD = "bold"

private const val ITALIC = "italic"

private const val PX = "px"

/**
 * Returns true as soon as any colour, typography or shape entry styles a secondary button, checked
 * in that order.
 */
internal fun Theme.secondaryButtonPropertiesPresent(): Boolean {
    if (colors.secondaryButtonPropertiesPresent()) {
        return true
    }

    if (typography.typographyMapHasSecondaryButtonProperties()) {
        return true
    }

    if (shape.shapeMapHasSecondaryButtonProperties()) {
        return true
    }

    return false
}

/**
 * An entry counts only if its name matches the secondary pattern and its colour string is
 * non-empty, e.g. "buttonSecondary" with "#fff".
 */
fun Map<String, Map<String, Color>>.secondaryButtonPropertiesPresent(): Boolean {
    return this.entries.any { (_, map) ->
        map.any { (attribute, color) ->
            attribute.isSecondaryStyleAttribute() && color.isNotEmpty()
        }
    }
}

fun Color.isNotEmpty(): Boolean {
    return color.isNotEmpty()
}

/**
 * Whole-string match: the name must start with "action" or "button" and contain "Secondary", so
 * "buttonHoverSecondary" matches and "primarySecondary" does not.
 */
fun String.isSecondaryStyleAttribute(): Boolean {
    val secondaryPattern = Regex("(action|button).*Secondary.*")
    return secondaryPattern.matches(this)
}

fun Map<String, Map<String, Any>>.shapeMapHasSecondaryButtonProperties(): Boolean {
    // The spacing groups are judged by the rules below, so an equalPaddings entry set to false
    // does not count by its name alone.
    this.forEach { nestedAttributes ->
        if (nestedAttributes.key !in listOf(
                "equalPaddings",
                "equalShadowOffsets",
                "padding",
                "shadowOffsets"
            )
        ) {
            nestedAttributes.value.forEach { attribute ->
                if (attribute.key.isSecondaryStyleAttribute()) {
                    return true
                }
            }
        }
    }

    val secondaryButtonTypes =
        listOf("actionSecondary", "buttonSecondary", "buttonActiveSecondary", "buttonHoverSecondary")

    // A true equal-shadow flag counts by itself. A false one counts only if an axis offset such as
    // "buttonSecondaryXAxis" is set.
    this["equalShadowOffsets"]?.forEach { equalShadowAttribute ->
        secondaryButtonTypes.forEach { attrRoot ->
            if (equalShadowAttribute.key == attrRoot) {
                if (equalShadowAttribute.value as? Boolean == true) {
                    return true
                } else if (this["shadowOffsets"]?.get(attrRoot + "XAxis") != null ||
                    this["shadowOffsets"]?.get(attrRoot + "YAxis") != null
                ) {
                    return true
                }
            }
        }
    }

    this["equalPaddings"]?.forEach { equalPaddingsAttribute ->
        secondaryButtonTypes.forEach { attrRoot ->
            if (equalPaddingsAttribute.key == attrRoot) {
                if (equalPaddingsAttribute.value as? Boolean == true) {
                    return true
                } else if (this["padding"]?.get(attrRoot + "Top") != null ||
                    this["padding"]?.get(attrRoot + "Right") != null ||
                    this["padding"]?.get(attrRoot + "Bottom") != null ||
                    this["padding"]?.get(attrRoot + "Left") != null
                ) {
                    return true
                }
            }
        }
    }

    // Any per-side padding for a secondary type counts even without an equalPaddings entry, e.g.
    // "actionSecondaryLeft".
    this["padding"]?.forEach { paddingAttribute ->
        secondaryButtonTypes.forEach { attrRoot ->
            if (paddingAttribute.key == (attrRoot + "Top")) {
                return true
            } else if (paddingAttribute.key == (attrRoot + "Right")) {
                return true
            } else if (paddingAttribute.key == (attrRoot + "Bottom")) {
                return true
            } else if (paddingAttribute.key == (attrRoot + "Left")) {
                return true
            }
        }
    }

    // Per-axis shadow offsets count the same way, e.g. "buttonActiveSecondaryYAxis".
    this["shadowOffsets"]?.forEach { shadowOffsetAttribute ->
        secondaryButtonTypes.forEach { attrRoot ->
            if (shadowOffsetAttribute.key == (attrRoot + "XAxis")) {
                return true
            } else if (shadowOffsetAttribute.key == (attrRoot + "YAxis")) {
                return true
            }
        }
    }

    return false
}

/**
 * Only the key is tested; any typography keyed by a secondary name counts, whatever its style.
 */
fun Map<String, Typography>.typographyMapHasSecondaryButtonProperties(): Boolean {
    this.forEach { attribute ->
        if (attribute.key.isSecondaryStyleAttribute()) {
            return true
        }
    }
    return false
}
