/*
 * Gives team screens one view model shared with the host activity, reads the signed-in member and
 * captain role from its member live data, and shows localised text as error or success snackbars.
 */
package com.jalreria.android.app.ui.teams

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

abstract class BaseTeamFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment under the same activity gets one instance; the
     * factory runs lazily on first access, which needs the fragment attached for requireContext.
     */
    val jalreriaViewModel: JalreriaViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory()
    }

    protected fun getJalreriaActivity() = activity as? JalreriaActivity

    protected fun getCurrentMember(): Member? = jalreriaViewModel.memberLiveData.value

    protected fun isTeamCaptain(): Boolean {
        if (getCurrentMember() == null) return false
        // A member counts as captain when their id matches either the captain or co-captain id of
        // their team.
        return getCurrentMember()?.team?.captainId == getCurrentMember()?.id ||
            getCurrentMember()?.team?.coCaptainId == getCurrentMember()?.id
    }

    protected fun localiseViews(vararg views: View) = jalreriaViewModel.localiseViews(*views)

    fun localiseString(@StringRes resId: Int): String =
        jalreriaViewModel.localiseString(requireContext(), resId)

    protected fun showError(@StringRes resId: Int = 0) {
        // A resId of 0 means none was given, so the generic localised error text is used.
        val message = localiseString(if (resId == 0) R.string.localise_error else resId)
        view?.rootView.showSnackbar(message, isError = true)
    }

    protected fun showSnackbarSuccess(resId: String) {
        // The String is localised through the view model's other localiseString overload, which
        // takes no context.
        val message = jalreriaViewModel.localiseString(resId)
        view?.rootView.showSnackbar(message, isError = false)
    }

    protected fun showSnackbarError(resId: String) {
        val message = jalreriaViewModel.localiseString(resId)
        view?.rootView.showSnackbar(message, isError = true)
    }
}
