/*
 * Wraps two of the fragment's navigation action ids as NavDirections with no arguments. The
 * private constructor leaves the companion factories as the only entry point, though the fragment
 * itself navigates by raw id.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class GroupSelectionContentFragmentDirections private constructor() {
  companion object {
    fun actionGroupSelectionContentFragmentToProductSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_groupSelectionContentFragment_to_productSelectionFragment)

    fun actionGroupSelectionContentFragmentToSearchWorkplaceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_groupSelectionContentFragment_to_searchWorkplaceFragment)
  }
}
