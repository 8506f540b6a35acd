/*
 * Puts an OnSingleClickListener on a view, with 800 ms when interval is null.
 */
@file:JvmName("OnSingleClickListenerKt")

package com.jalreria.android.app.utils

import android.view.View

fun View.setOnSingleClickListener(interval: Int? = null, onSafeClick: (View)->Unit) {
    // Replaces whatever click listener the view had before.
    setOnClickListener(OnSingleClickListener(interval ?: 800) { onSafeClick(it) })
}
