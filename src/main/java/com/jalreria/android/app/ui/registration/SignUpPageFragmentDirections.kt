/*
 * Builds argument-free NavDirections for the three actions leaving the sign-up page, each holding
 * only a fixed nav graph action id for NavController.navigate. The class cannot be instantiated,
 * so callers use the companion functions directly, and no arguments travel with any of these
 * destinations.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

public class SignUpPageFragmentDirections private constructor() {
  public companion object {
    public fun actionSignUpPageFragmentToGoodiesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpPageFragment_to_goodiesFragment)

    public fun actionSignUpPageFragmentToFindTeamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpPageFragment_to_findTeamFragment)

    public fun actionSignUpPageFragmentToConnectFitnessTrackerSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpPageFragment_to_connectFitnessTrackerSignupFragment)
  }
}
