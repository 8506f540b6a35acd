/*
 * Builds the navigation directions that lead away from the fundraising group selection screen.
 * Each function returns an action with no arguments, identified by a generated resource id, and
 * leads to one of three destinations.
 */
package com.jalreria.android.app.ui.registration.group

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class FundraisingGroupSelectionFragmentDirections private constructor() {
  companion object {
    fun actionFundraisingGroupSelectionFragmentToGroupSelectionContentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fundraisingGroupSelectionFragment_to_groupSelectionContentFragment)

    fun actionFundraisingGroupSelectionFragmentToFundraisingRoleSelectionFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_fundraisingGroupSelectionFragment_to_fundraisingRoleSelectionFragment)

    fun actionFundraisingGroupSelectionFragmentToGoodiesFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_fundraisingGroupSelectionFragment_to_goodiesFragment)
  }
}
