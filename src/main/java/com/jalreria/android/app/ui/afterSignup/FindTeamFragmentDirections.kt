/*
 * Builds argument-free NavDirections for the two actions that leave the find-team destination;
 * each call wraps one action id.
 */
package com.jalreria.android.app.ui.afterSignup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

/**
 * The private constructor leaves the companion's factory functions as the only entry point.
 */
class FindTeamFragmentDirections private constructor() {
    companion object {
        fun actionFindTeamFragmentToTeamSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_findTeamFragment_to_teamSearchFragment)

        fun actionFindTeamFragmentToFundraisingGroupSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_findTeamFragment_to_fundraisingGroupSelectionFragment)
    }
}
