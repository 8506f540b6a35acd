/*
 * Masks text as asterisks: getTransformation wraps the source in a view that keeps its length but
 * returns '*' at every index.
 */
package com.jalreria.android.app.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

class AsteriskTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return CharSequenceChange(source)
    }

    private class CharSequenceChange(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length

        override fun get(index: Int): Char = '*'

        /**
         * A slice wraps the matching slice of the source, so it stays masked too.
         */
        override fun subSequence(
            startIndex: Int,
            endIndex: Int
        ): CharSequence = CharSequenceChange(source.subSequence(startIndex, endIndex))
    }
}
