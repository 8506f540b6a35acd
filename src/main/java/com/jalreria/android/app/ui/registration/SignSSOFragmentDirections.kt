/*
 * Creates argument-free navigation directions for the two actions leaving the sign-up provider
 * screen; the private constructor leaves the companion functions as the only entry points.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class SignSSOFragmentDirections private constructor() {
  companion object {
    fun actionSignSSOFragmentToSignUpPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signSSOFragment_to_signUpPageFragment)

    fun actionSignSSOFragmentToLoginSetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signSSOFragment_to_loginSetFragment)
  }
}
