/*
 * Holds the navigation actions that leave the consent screen. Each companion function wraps one
 * action id in ActionOnlyNavDirections, which carries no arguments, for
 * findNavController().navigate.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
class GdprConsentSignupFragmentDirections private constructor() {
  companion object {
    fun actionGdprConsentSignupFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gdprConsentSignupFragment_to_login_navigation)

    fun actionGdprConsentSignupFragmentToSignNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gdprConsentSignupFragment_to_sign_navigation)

    fun actionGdprConsentSignupFragmentToGdprDataOptInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gdprConsentSignupFragment_to_gdprDataOptInFragment)
  }
}
