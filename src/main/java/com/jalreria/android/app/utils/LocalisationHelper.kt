/*
 * Sends each view's text and hints through the caller's parser and writes the results back. The
 * branch is chosen by view type, and unsupported types are only logged.
 */
package com.jalreria.android.app.utils

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.jalreria.android.app.ui.custom.TextInputSpinner

import timber.log.Timber

object LocalisationHelper  {

    fun localiseViews(parser: ((text: String) -> String), vararg views: View) {
        views.forEach {
            // Button extends TextView, so its branch must come first; it rewrites the text only,
            // while other TextViews also get a non-null hint parsed.
            when (it) {
                is Button -> {
                    with(it) { this.text = parser(this.text.toString()) }
                }
                is TextView -> {
                    with(it) {
                        this.text = parser(this.text.toString())
                        if (this.hint != null) {
                            this.hint = parser(this.hint.toString())
                        }
                    }
                }
                is TextInputLayout -> {
                    it.hint = parser("${it.hint}")
                }
                is TextInputSpinner -> {
                    it.hint = parser("${it.hint}")
                    var expHint = it.expHint
                    // With no expanded hint, the hint already parsed above is reused and passed
                    // through parser a second time.
                    if (expHint.isNullOrEmpty()) expHint = "${it.hint}"
                    it.expHint = parser("$expHint")
                }
                else -> {
                    Timber.w("Unhandled view type, ${it.javaClass}")
                }
            }
        }
    }
}
