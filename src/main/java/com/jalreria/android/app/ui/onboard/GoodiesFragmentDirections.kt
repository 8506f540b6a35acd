/*
 * Wraps the two navigation action ids that leave the goodies screen as argument-free
 * NavDirections; the private constructor limits use to the companion factories.
 */
package com.jalreria.android.app.ui.onboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

public class GoodiesFragmentDirections private constructor() {
  public companion object {
    public fun actionGoodiesFragmentToOnboardHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goodiesFragment_to_onboard_homeFragment)

    public fun actionGoodiesFragmentToLoginSetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goodiesFragment_to_loginSetFragment)
  }
}
