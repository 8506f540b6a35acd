/*
 * Supplies the navigation directions for leaving the role-selection screen: a single argument-free
 * action to the goodies screen, on a class that cannot be instantiated.
 */
package com.jalreria.android.app.ui.registration.group

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

public class FundraisingRoleSelectionFragmentDirections private constructor() {
  public companion object {
    public fun actionFundraisingRoleSelectionFragmentToGoodiesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fundraisingRoleSelectionFragment_to_goodiesFragment)
  }
}
