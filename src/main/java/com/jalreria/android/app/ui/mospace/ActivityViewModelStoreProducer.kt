/*
 * Returns the host activity's view model store, so view models are kept at activity scope.
 */
package com.jalreria.android.app.ui.mospace

import androidx.fragment.app.Fragment

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
