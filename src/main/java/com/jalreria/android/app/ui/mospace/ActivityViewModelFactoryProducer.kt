/*
 * Hands out the host activity's default view model factory; the fragment must be attached when
 * this is invoked.
 */
package com.jalreria.android.app.ui.mospace

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
