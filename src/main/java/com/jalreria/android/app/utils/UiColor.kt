package com.jalreria.android.app.utils

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jalreria.android.app.R
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * Represents a color as any of
 * - a ThemeAttr,
 * - a ColorRes,
 * - or a colour (hex) String
 * This class is used as a kind of serialized color,
 * capable of unambiguously recording the origin of a color.
 *
 * Declare origin of a color from theme attribute
 *
 * @param themeAttr e.g. `R.attr.cardBackgroundColor`
 */
@Parcelize
data class UiColor(
    @AttrRes val themeAttr: Int? = null,
    @ColorRes val resInt: Int? = null,
    val hexStr: String? = null
) : Parcelable {



    /**
     * Convert this color origin descriptor into standard hex string
     *
     */
    fun resolveAsText(context: Context?): String = when {
        // Precedence is themeAttr, then resInt, then hexStr. Only the first non-null source is
        // used.
        themeAttr != null -> {
            if (context == null) "" else try {
                // The attribute is read from R.style.AppBaseTheme, not from the theme applied to
                // this context.
                val a = context.theme.obtainStyledAttributes(
                    R.style.AppBaseTheme,
                    intArrayOf(themeAttr)
                )
                // toHexString drops leading zeros, so opaque white gives "ffffffff" and
                // transparent gives "0".
                val hex = Integer.toHexString(a.getColor(0, Color.TRANSPARENT))
                a.recycle()
                hex
            } catch (e: Exception) {
                Timber.e(e, "color parsing failed!")
                ""
            }
        }

        resInt != null -> {
            if (context == null) "" else try {
                val color = ContextCompat.getColor(context, resInt)
                val hex = Integer.toHexString(color)
                hex
            } catch (e: Exception) {
                Timber.e(e, "color parsing failed!")
                ""
            }

        }

        hexStr.isNullOrBlank() -> ""

        else -> try {
            val len = hexStr.length
            // Strings shorter than 3 characters, including a bare "#", resolve to "".
            if (len < 3) ""
            else {
                val hex = if (hexStr.startsWith("#")) hexStr.substring(1, len) else hexStr
                when {
                    // A short form is expanded and made opaque, e.g. "#f0a" becomes "ffff00aa".
                    // For 4 or 5 digits only the first 3 are used.
                    hex.length < 6 -> "ff" + hex.take(3)
                        .replace(Regex("([\\da-fA-F])([\\da-fA-F])([\\da-fA-F])"), "$1$1$2$2$3$3")

                    // Six or seven digits become opaque RRGGBB, e.g. "336699" becomes "ff336699".
                    // Eight or more keep only the first 8.
                    hex.length < 8 -> "ff" + hex.take(6)

                    else -> hex.take(8)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "color parsing failed!")
            ""
        }
    }
}
