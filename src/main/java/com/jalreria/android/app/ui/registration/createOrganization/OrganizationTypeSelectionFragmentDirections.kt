/*
 * Provides argument-less navigation directions out of the organization type screen. A private
 * constructor leaves only the companion functions. Each one wraps one action id in
 * ActionOnlyNavDirections for NavController.navigate.
 */
package com.jalreria.android.app.ui.registration.createOrganization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class OrganizationTypeSelectionFragmentDirections private constructor() {
  companion object {
    public fun actionOrganizationTypeSelectionFragmentToOrganizationRoleSelectionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_organizationTypeSelectionFragment_to_organizationRoleSelectionFragment)

    public fun actionOrganizationTypeSelectionFragmentToProductSelectionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_organizationTypeSelectionFragment_to_productSelectionFragment)
  }
}
