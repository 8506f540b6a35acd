/*
 * Base class for the registration screens. It gives each of them the RegistrationViewModel scoped
 * to the host activity, plus helpers that localise text, URIs and views through that model. It
 * also shows localised snackbars and opens links through the login activity.
 */
package com.jalreria.android.app.ui.registration

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.fragment.BaseFragment
import com.jalreria.android.app.utils.showSnackbar

abstract class BaseRegistrationFragment : BaseFragment() {
  /**
   * activityViewModels shares a single RegistrationViewModel instance among every registration
   * fragment in the same activity.
   */
  protected val registrationViewModel: RegistrationViewModel by activityViewModels {
    graph.registrationViewModelFactory()
  }

  protected fun localiseViews(vararg views: View) =
    registrationViewModel.localiseViews(*views)

  /**
   * requireContext throws if the fragment is not attached, so call this only while it is attached.
   */
  protected fun localiseString(@StringRes resId: Int): String =
    registrationViewModel.localiseString(requireContext(), resId)

  protected fun localiseUri(@StringRes resId: Int): Uri =
    registrationViewModel.localiseUri(requireContext(), resId)

  /**
   * The snackbar attaches to the first child of the activity's content view; a detached fragment
   * or an empty content view is skipped without error.
   */
  protected fun showLocalisedError(@StringRes resId: Int) {
    val message = localiseString(resId)
    activity?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.showSnackbar(message, true)
  }

  /**
   * Localises [tvBack] and [tvSkip] if they are present.
   */
  protected fun localiseNavigation(tvBack: TextView? = null, tvSkip: TextView? = null) {
    // A null view is skipped, so callers pass only the controls their layout has.
    tvBack?.text = localiseString(R.string.localise_back)
    tvSkip?.text = localiseString(R.string.localise_skip)
  }

  /**
   * Calls [LoginSignUpActivity.openInBrowser] if parent activity is of type [LoginSignUpActivity].
   */
  protected fun openInBrowser(uri: Uri) {
    (activity as? LoginSignUpActivity)?.openInBrowser(uri)
  }

  /**
   * Unlike the resId helpers, this looks up text by string key and anchors on the root of the
   * fragment's view, which is null before the view exists.
   */
  protected fun showSnackbarSuccess(key: String) {
      val message = registrationViewModel.localiseString(key)
      view?.rootView.showSnackbar(message, false)
  }

  protected fun showSnackbarError(key: String) {
      val message = registrationViewModel.localiseString(key)
      // The true flag marks the snackbar as an error, matching showLocalisedError.
      view?.rootView.showSnackbar(message, true)
  }
}
