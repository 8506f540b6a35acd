/*
 * Exposes a navigation action from the forgot password screen to the login graph, as argument-free
 * NavDirections.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun actionForgotPasswordFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_login_navigation)
  }
}
