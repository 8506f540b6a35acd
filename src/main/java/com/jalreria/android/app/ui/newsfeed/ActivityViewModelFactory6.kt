/*
 * Returns the host activity's default view-model factory, so view models resolve at activity
 * scope.
 */
package com.jalreria.android.app.ui.newsfeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactory6(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws while the fragment is detached from its activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
