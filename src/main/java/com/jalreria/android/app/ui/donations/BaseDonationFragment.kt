/*
 * Base class for donation screens. It gets a JalreriaViewModel scoped to the host activity and
 * built by the app graph's factory, so fragments in the same activity share one instance.
 * Localisation, the current member and snackbar messages all go through that view model.
 */
package com.jalreria.android.app.ui.donations

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.fragment.BaseFragment
import com.jalreria.android.app.utils.showSnackbar

abstract class BaseDonationFragment : BaseFragment() {
    protected val jalreriaViewModel: JalreriaViewModel by activityViewModels(
        factoryProducer = { JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory() }
    )

    /**
     * Null when the fragment has no activity attached or its host is not a JalreriaActivity.
     */
    val jalreriaActivity: JalreriaActivity? get() = activity as? JalreriaActivity?

    protected val currentMember: Member? get() = jalreriaViewModel.memberLiveData.value

    protected fun localiseViews(vararg views: View) {
        jalreriaViewModel.localiseViews(*views)
    }

    /**
     * Uses requireContext, so it throws if the fragment is detached.
     */
    fun localiseString(@StringRes resId: Int): String =
        jalreriaViewModel.localiseString(requireContext(), resId)

    /**
     * A resId of 0 means no specific message and falls back to R.string.localise_error; any other
     * id is localised and shown as given.
     */
    protected fun showError(@StringRes resId: Int = 0) =
        showErrorMessage(localiseString(if (resId == 0) R.string.localise_error else resId))

    fun showSnackbarSuccess(resId: String) {
        val msg = jalreriaViewModel.localiseString(resId)
        this.view?.rootView.showSnackbar(msg, isError = false)
    }

    protected fun showSnackbarError(resId: String) {
        val msg = jalreriaViewModel.localiseString(resId)
        this.view?.rootView.showSnackbar(msg, isError = true)
    }
}
