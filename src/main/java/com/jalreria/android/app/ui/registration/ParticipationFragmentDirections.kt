/*
 * Exposes one navigation action, to product selection, as NavDirections that carry only the action
 * id and no arguments.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class ParticipationFragmentDirections private constructor() {
    companion object {
        fun actionGroupSelectionContentFragmentToProductSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_groupSelectionContentFragment_to_productSelectionFragment)
    }
}
