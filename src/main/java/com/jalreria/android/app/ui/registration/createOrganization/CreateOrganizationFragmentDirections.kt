/*
 * Supplies navigation directions for the three actions leaving the create-organization screen.
 * Each is an ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package com.jalreria.android.app.ui.registration.createOrganization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class CreateOrganizationFragmentDirections private constructor() {
    companion object {
        fun actionCreateOrganizationFragmentToOrganizationTypeSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_organizationTypeSelectionFragment)

        fun actionCreateOrganizationFragmentToProductSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_productSelectionFragment)

        fun actionCreateOrganizationFragmentToGoodiesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_goodiesFragment)
    }
}
