package com.jalreria.android.app.ui.donations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the default [ViewModelProvider.Factory] of the activity hosting this fragment.
 */
fun Fragment.activityViewModelProviderFactory(): ViewModelProvider.Factory =
    requireActivity().defaultViewModelProviderFactory
