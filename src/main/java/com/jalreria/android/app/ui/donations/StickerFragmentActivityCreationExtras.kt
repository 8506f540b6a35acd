package com.jalreria.android.app.ui.donations

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras from [extrasProducer] if given, otherwise the hosting activity's default [CreationExtras].
 */
inline fun Fragment.activityCreationExtras(
    noinline extrasProducer: (() -> CreationExtras)? = null,
): CreationExtras = extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
