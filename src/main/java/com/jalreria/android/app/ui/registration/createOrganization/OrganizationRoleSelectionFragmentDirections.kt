/*
 * Builds the argument-free NavDirections for this screen's action to product selection. The
 * private constructor leaves the companion factory as the only way to use it.
 */
package com.jalreria.android.app.ui.registration.createOrganization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class OrganizationRoleSelectionFragmentDirections private constructor() {

    companion object {
        fun actionOrganizationRoleSelectionFragmentToProductSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_organizationRoleSelectionFragment_to_productSelectionFragment)
    }

}
