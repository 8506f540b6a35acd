/*
 * Switches a TextView between a large inverted style and a normal one. true gives 27 sp white text
 * on text-black, false gives 20 sp text-black on white, and null leaves the view unchanged. The
 * textSize setter takes scaled pixels.
 */
@file:JvmName("TextUtilsKt")

package com.jalreria.android.app.utils

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalreria.android.app.R

fun TextView.highlightText(highlighted: Boolean?) {
    highlighted?.let {
        val big = it
        textSize = if (big) 27F else 20F
        setTextColor(
            ContextCompat.getColor(
                context,
                if (big) R.color.white else R.color.mini_mo_text_black
            )
        )
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (big) R.color.mini_mo_text_black else R.color.white
            )
        )
    }
}
