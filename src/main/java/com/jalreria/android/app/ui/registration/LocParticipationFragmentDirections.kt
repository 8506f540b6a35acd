/*
 * Builds the navigation directions for three destinations reached from the location participation
 * screen, each by wrapping an action resource ID in ActionOnlyNavDirections, so none of them carry
 * arguments.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

/**
 * The private constructor blocks instances, so callers reach the factories only through the
 * companion object.
 */
class LocParticipationFragmentDirections private constructor() {
    companion object {
        fun actionLocParticipationFragmentCreateOrganizationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_locParticipationFragment_createOrganizationFragment)

        fun actionLocParticipationFragmentToGroupSelectionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_locParticipationFragment_to_groupSelectionFragment)

        fun actionLocParticipationFragmentToProductSelectionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_locParticipationFragment_to_productSelectionFragment)
    }
}
