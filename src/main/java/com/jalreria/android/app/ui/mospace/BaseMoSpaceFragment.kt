/*
 * Gives mo-space fragments a JalreriaViewModel shared with the host activity and builds their
 * helpers on top of it. Localisation, the current member and the captain check all read from that
 * ViewModel. Each snackbar helper localises its text before showing it on the view's root.
 */
package com.jalreria.android.app.ui.mospace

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
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Base fragment for mo-space-related screens. Provides access to the shared
 * [JalreriaViewModel], convenience helpers for localisation, snackbar feedback,
 * and a [currentMember] / [isTeamCaptain] check.
 */
abstract class BaseMoSpaceFragment : BaseFragment() {

    /**
     * Because it is scoped to the host activity, all fragments in that activity share one
     * instance, built by the app graph's factory.
     */
    protected val jalreriaViewModel: JalreriaViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory()
    }

    /** IO context for work launched from the fragment's lifecycle scope, as BaseFragment's localMainScope. */
    protected val localIOScope: CoroutineContext = Dispatchers.IO

    protected val jalreriaActivity: JalreriaActivity?
        get() = activity as? JalreriaActivity

    /**
     * Reads the LiveData's current value, so it is null until the member has been loaded.
     */
    val currentMember: Member?
        get() = jalreriaViewModel.memberLiveData.value

    /**
     * This is true when the member's id equals the team's captainId or coCaptainId; a null member
     * or null team gives false.
     */
    protected val isTeamCaptain: Boolean
        get() = currentMember?.let { it.team?.captainId == it.id || it.team?.coCaptainId == it.id } ?: false

    protected fun localiseViews(vararg views: View) = jalreriaViewModel.localiseViews(*views)

    fun localiseString(@StringRes resId: Int) = jalreriaViewModel.localiseString(requireContext(), resId)

    /**
     * A resId of 0, the default, falls back to R.string.localise_error; this helper passes true to
     * the snackbar, where showSnackbar passes false.
     */
    protected fun showError(@StringRes resId: Int = 0) {
        view?.rootView.showSnackbar(localiseString(if (resId == 0) R.string.localise_error else resId), true)
    }

    protected fun showSnackbar(@StringRes resId: Int = 0) {
        view?.rootView.showSnackbar(localiseString(if (resId == 0) R.string.localise_error else resId), false)
    }

    /**
     * Takes a text key rather than a resource id and localises it directly through the shared
     * ViewModel.
     */
    protected fun showSnackbarSuccess(resId: String) {
        view?.rootView.showSnackbar(jalreriaViewModel.localiseString(resId), false)
    }

    protected fun showSnackbarError(resId: String) {
        view?.rootView.showSnackbar(jalreriaViewModel.localiseString(resId), true)
    }
}
