/*
 * Extension helpers for the chat screens: short toasts, dp/pixel conversion using the system
 * display density, showing and hiding the soft keyboard, guarded navigation, toolbar setup with a
 * tinted back arrow, channel flags read from channel data, a themed context and the window's
 * soft-input mode. Each Fragment navigation overload hands off to the matching NavController
 * overload, which decides whether to navigate.
 */
package com.jalreria.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelData

fun Activity.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun Fragment.showToast(@StringRes resId: Int) = showToast(getString(resId))

fun Fragment.showToast(text: String) = Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()

fun Context.getColorFromRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The result is truncated toward zero, so 10 dp at density 2.75 gives 27.5, which becomes 27 px;
 * the system density ignores any per-context display override.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * With truncation, 33 px at density 2.0 gives 16.5, which becomes 16 dp, so a round trip can lose
 * a unit.
 */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun EditText.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard() {
    // The view takes focus first so the keyboard request has a focused target; SHOW_IMPLICIT asks
    // for the keyboard without forcing it.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun NavController.navigateSafely(directions: NavDirections) {
    // Navigates only when the current destination defines the action in the directions; otherwise
    // the call does nothing, for example on a second tap after the first navigation has already
    // moved on.
    currentDestination?.getAction(directions.actionId)?.let { navigate(directions) }
}

fun NavController.navigateSafely(@IdRes resId: Int, args: Bundle? = null) {
    // This skips the navigation when the graph is already at the target; a null current
    // destination still navigates because null never equals resId.
    if (currentDestination?.id != resId) {
        navigate(resId, args)
    }
}

fun Fragment.navigateSafely(@IdRes resId: Int, args: Bundle? = null) =
    findNavController().navigateSafely(resId, args)

fun Fragment.navigateSafely(directions: NavDirections) =
    findNavController().navigateSafely(directions)

fun Fragment.initToolbar(toolbar: Toolbar) {
    // The cast throws if the hosting activity is not an AppCompatActivity.
    val baseActivity = requireActivity() as AppCompatActivity
    baseActivity.setSupportActionBar(toolbar)
    baseActivity.supportActionBar?.apply {
        setDisplayShowTitleEnabled(false)
        setDisplayShowHomeEnabled(true)
        setDisplayHomeAsUpEnabled(true)
        // If the drawable cannot be loaded, the chain stops at null and the toolbar keeps its
        // existing navigation icon.
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_icon_left
        )?.apply {
            setTint(
                ContextCompat.getColor(
                    requireContext(),
                    io.getstream.chat.android.ui.R.color.stream_ui_black
                )
            )
        }?.also { toolbar.navigationIcon = it }
        // The arrow routes through the activity's back handling rather than popping the
        // NavController directly.
        toolbar.setNavigationOnClickListener { baseActivity.onBackPressed() }
    }
}

const val CHANNEL_ARG_DRAFT = "draft"
/**
 * Reads a boolean from the channel's extra data under "draft"; the flag is false when the key is
 * absent.
 */
val Channel.isDraft: Boolean get() = getExtraValue(CHANNEL_ARG_DRAFT, false)

val Context.appThemeContext: Context
    get() {
        // Each read builds a new wrapper around the receiver.
        return ContextThemeWrapper(this, R.style.JalreriaTheme)
    }

fun Fragment.useAdjustResize() {
    setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
}

private fun Fragment.setSoftInputMode(mode: Int) {
    // Nothing happens if the fragment is detached or has no window.
    this.activity?.window?.setSoftInputMode(mode)
}

/**
 * The test checks only the channel id prefix.
 */
val ChannelData.isAnonymousChannel get() = id.startsWith("!members")
