/*
 * Supplies a typed navigation action from product selection to the edit target screen; the private
 * constructor leaves only the companion factory usable.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class ProductSelectionFragmentDirections private constructor() {
  companion object {
    fun actionProductSelectionFragmentToEditTargetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productSelectionFragment_to_editTargetFragment)
  }
}
