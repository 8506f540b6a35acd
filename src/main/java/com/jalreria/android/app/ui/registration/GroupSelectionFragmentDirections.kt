/*
 * Gives typed navigation directions for two group selection actions, each wrapping an action id
 * without arguments. The private constructor leaves the companion functions as the only entry
 * point.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class GroupSelectionFragmentDirections private constructor() {
    companion object {
        fun actionGroupSelectionFragmentToGroupSelectionContentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_groupSelectionFragment_to_groupSelectionContentFragment)

        fun actionGroupSelectionContentFragmentToProductSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_groupSelectionContentFragment_to_productSelectionFragment)
    }
}
