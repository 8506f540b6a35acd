package com.torradex.actioncards.feed.ui.common

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Returns `true` if we're running in dark mode and `false` in light mode.
 */
fun isDarkModeEnabled(context: Context): Boolean {
    val config = context.resources.configuration
    // Only the night bits of uiMode are compared, so other bits never affect the result, and an
    // undefined night mode counts as light.
    return config != null && config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun AppCompatActivity.isDarkModeEnabled() = isDarkModeEnabled(this)

/**
 * requireContext throws when the fragment is not attached, so call this only while it is attached.
 */
fun Fragment.isDarkModeEnabled() = isDarkModeEnabled(this.requireContext())

/**
 * Convenience method to set View's visiblity to [View.GONE].
 *
 * @receiver the View
 * @return the View
 */
fun View.gone(): View {
    visibility = View.GONE
    return this
}

/**
 * Convenience method to set View's visiblity to [View.INVISIBLE].
 *
 * @receiver the View
 * @return the View
 */
fun View.invisible(): View {
    visibility = View.INVISIBLE
    return this
}

/**
 * Convenience method to set View's visiblity to [View.VISIBLE].
 *
 * @receiver the View
 * @return the View
 */
fun View.visible(): View {
    visibility = View.VISIBLE
    return this
}

/**
 * A function that sets View's visibility based on [visible] flag.
 *
 * @receiver the View
 * @param visible set visibility to [View.VISIBLE] if true, if false set visibility to [View.GONE]
 * @return the View
 */
infix fun View.visibleIf(visible: Boolean): View {
    visibility = if (visible) View.VISIBLE else View.GONE
    return this
}
