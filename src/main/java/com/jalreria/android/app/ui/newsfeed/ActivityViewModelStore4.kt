/*
 * Hands out the host activity's view-model store, so view models live at activity scope.
 */
package com.jalreria.android.app.ui.newsfeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStore4(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Fails if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
