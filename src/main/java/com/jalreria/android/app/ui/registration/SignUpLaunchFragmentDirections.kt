/*
 * Provides the navigation actions leading out of the sign-up launch screen. Each function wraps a
 * fixed nav graph action id in argument-free NavDirections. The private constructor leaves the
 * companion functions as the only entry points.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

public class SignUpLaunchFragmentDirections private constructor() {
  public companion object {
    public fun actionSignUpLaunchFragmentToLocParticipationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpLaunchFragment_to_locParticipationFragment)

    public fun actionSignUpLaunchFragmentToCreateOrganizationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpLaunchFragment_to_createOrganizationFragment)
  }
}
