/*
 * Supplies NavDirections objects for the two actions leaving the opt-in screen; the private
 * constructor leaves only the companion functions for use.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class GdprDataOptInFragmentDirections private constructor() {
  companion object {
    fun actionGdprDataOptInFragmentToSignNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gdprDataOptInFragment_to_sign_navigation)

    fun actionGdprDataOptInFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gdprDataOptInFragment_to_login_navigation)
  }
}
