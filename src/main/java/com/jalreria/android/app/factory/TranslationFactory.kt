/*
 * Pushes one label string into every leaf view under a given view, either as its text or as its
 * hint. Both setters recurse through ViewGroup children, passing the label through
 * processTranslationLabel at each level, then pick a branch by view type. processTranslationLabel
 * currently hands the string back unchanged through getTranslationLabel. Exceptions are caught per
 * call, so a failure in one child is handled inside that child's own call and its siblings are
 * still processed.
 */
package com.jalreria.android.app.factory

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.MaterialAutoCompleteTextView

object TranslationFactory {

    private val TAG = TranslationFactory::class.java.simpleName
    private var mTranslationFactory: TranslationFactory? = null

    fun setLabelText(view: View?, textLabel: String?) {
        try {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    // Each child receives the same label, so for "Save" every text-bearing
                    // descendant ends up showing "Save".
                    setLabelText(child, processTranslationLabel(textLabel))
                }
            } else if (view is CheckBox) {
                view.text = processTranslationLabel(textLabel)
            } else if (view is MaterialAutoCompleteTextView) {
                view.setText(processTranslationLabel(textLabel))
            } else if (view is EditText) {
                // EditText's Kotlin text property is typed Editable, so a String has to go through
                // setText; MaterialAutoCompleteTextView is itself an EditText and would also land
                // here.
                view.setText(processTranslationLabel(textLabel))
            } else if (view is Button) {
                view.text = processTranslationLabel(textLabel)
            } else if (view is TextView) {
                view.text = processTranslationLabel(textLabel)
            }
        } catch (e: Exception) {
            // An exception with a null message is swallowed without any log line.
            if (e.message != null) {
                Log.d(TAG, "Exception" + e.message)
            }
        }

    }

    /**
     * Same walk as setLabelText, but it sets the hint instead of the text. A null label clears
     * the hint.
     */
    fun setLabelHint(view: View?, textLabel: String?) {
        try {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    setLabelHint(child, processTranslationLabel(textLabel))
                }
            } else if (view is EditText) {
                view.hint = processTranslationLabel(textLabel)
            } else if (view is Button) {
                view.hint = processTranslationLabel(textLabel)
            } else if (view is TextView) {
                view.hint = processTranslationLabel(textLabel)
            }
        } catch (e: Exception) {
            // Unlike setLabelText, this logs even when the message is null.
            Log.d(TAG, "Exception" + e.message)
        }

    }

    /**
     * Returns the label unchanged: "Name" in gives "Name" out, and null stays null.
     */
    fun processTranslationLabel(textLabel: String?): String? {
        return getTranslationLabel(textLabel)
    }

    private fun getTranslationLabel(
        translation_label: String?
    ): String? {
        return translation_label
    }
}
