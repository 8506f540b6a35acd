/*
 * Exposes the navigation actions that leave the workplace search screen, each wrapped as
 * argument-free NavDirections for a NavController to follow.
 */
package com.jalreria.android.app.ui.searchWorkplace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.R

/**
 * The private constructor leaves the companion's factory functions as the only way to use this
 * class.
 */
class SearchWorkplaceFragmentDirections private constructor() {
    companion object {
        fun actionSearchWorkplaceFragmentToCreateOrganizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchWorkplaceFragment_to_createOrganizationFragment)

        fun actionSearchWorkplaceFragment2ToProductSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchWorkplaceFragment2_to_productSelectionFragment)

        fun actionSearchWorkplaceFragmentToGoodiesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchWorkplaceFragment_to_goodiesFragment)
    }

}
