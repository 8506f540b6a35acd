/*
 * Supplies the single action from the onboard home screen to the login set screen as argument-free
 * NavDirections; the class cannot be instantiated.
 */
package com.jalreria.android.app.ui.onboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

public class OnboardHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionOnboardHomeFragmentToLoginSetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardHomeFragment_to_loginSetFragment)
  }
}
