/*
 * Bound call to the view model's localiseString, passing the context and integer argument straight
 * through.
 */
package com.jalreria.android.app.ui.newsfeed

import android.content.Context

import com.jalreria.android.app.ui.activity.JalreriaViewModel

internal class LocaliseStringAdapter3(
    private val receiver: JalreriaViewModel,
) {
    fun invoke(p1: Context, p2: Int): String = receiver.localiseString(p1, p2)
}
