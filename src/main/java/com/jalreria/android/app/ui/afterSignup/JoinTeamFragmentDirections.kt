/*
 * Provides the three argument-free navigation actions out of the join-team destination, each
 * returned as NavDirections wrapping a single action id.
 */
package com.jalreria.android.app.ui.afterSignup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

/**
 * Each call builds a new ActionOnlyNavDirections, whose arguments bundle is empty.
 */
class JoinTeamFragmentDirections private constructor() {
    companion object {
        fun actionJoinTeamFragmentToGoodiesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_joinTeamFragment_to_goodiesFragment)

        fun actionJoinTeamFragmentToFundraisingRoleSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_joinTeamFragment_to_fundraisingRoleSelectionFragment)

        fun actionJoinTeamFragmentToGroupSelectionContentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_joinTeamFragment_to_groupSelectionContentFragment)
    }
}
