package com.jalreria.android.app.ui.donations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the activity hosting this fragment.
 */
fun Fragment.activityViewModelStore(): ViewModelStore = requireActivity().viewModelStore
