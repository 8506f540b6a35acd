/*
 * Models a parcelable message that builds an HTML string, either from literal text with tag
 * substitutions or from a string resource formatted with nested messages as arguments. Nested
 * messages resolve recursively. The result may then be wrapped in font-colour and bold tags, and
 * `resolve` parses it into a `Spanned`.
 */
package com.jalreria.android.app.utils

import android.content.Context
import android.os.Parcelable
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.jalreria.android.app.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class HtmlUiMessage(
    val message: String? = null,
    @StringRes val strId: Int? = null,
    val args: List<HtmlUiMessage>? = null,
    val argsTrans: List<TransArgs>? = null,
    val color: UiColor? = null,
    val bold: Boolean = false,
    val localiseString: ((Int) -> String)? = null,
) : Parcelable {
    /**
     * Builds the raw HTML through `resolveAsText`, then parses it in legacy mode, so any colour or
     * bold tags become spans.
     */
    fun resolve(context: Context?): Spanned {
        val text: String = resolveAsText(context)
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        return spanned
    }

    /**
     * A non-blank `message` takes precedence over `strId`. A null context yields an empty string
     * in either branch, and if neither source is set the result is also empty.
     */
    private fun resolveAsText(context: Context?): String {
        var string = ""
        if (!message.isNullOrBlank()) {
            if (context == null) return string
            string = message
            // Each tag is replaced by the plain text of its resolved value, because `toString` on
            // a `Spanned` drops its styling.
            argsTrans?.forEach { item: TransArgs ->
                val value = item.value.resolve(context).toString()
                string = string.replace(item.tag, value)
            }
        } else if (strId != null) {
            if (context == null) return string
            if (args != null) {
                val argForm = args.map {
                    it.resolveAsText(context)
                }
                if (localiseString != null) {
                    // If the localised pattern fails to format, for example because its
                    // placeholders do not match the arguments, the resource from the context is
                    // used instead.
                    string = try {
                        localiseString.invoke(strId).format(*argForm.toTypedArray())
                    } catch (e: Exception) {
                        context.getString(strId, *argForm.toTypedArray())
                    }
                } else {
                    string = context.getString(strId, *argForm.toTypedArray())
                }
            } else {
                string = context.getString(strId)
            }
        }
        // Keeps only the last six characters, so a colour text such as `#FF112233` becomes
        // `112233`.
        val colorValue: String? = color?.resolveAsText(context)?.takeLast(6)
        if (colorValue.isNotNullOrBlank() || bold) {
            // Blank text is never wrapped. Every wrapped result gets a trailing space after the
            // closing tag.
            if (string.isNotBlank()) {
                string = if (colorValue != null && bold) {
                    "<font color='#$colorValue'><b>$string</b></font> "
                } else if (colorValue != null) {
                    "<font color='#$colorValue'>$string</font> "
                } else {
                    "<font><b>$string</b></font> "
                }
            }
        }
        return string
    }

    /**
     * Nests both messages as the two arguments of `R.string.xy_no_space`, so `a + b + c` builds
     * `(a + b)` first and then adds `c`.
     */
    operator fun plus(uiMessage: HtmlUiMessage): HtmlUiMessage {
        val newArgs = mutableListOf(this)
        newArgs.add(uiMessage)
        return HtmlUiMessage(strId = R.string.xy_no_space, args = newArgs)
    }
}
