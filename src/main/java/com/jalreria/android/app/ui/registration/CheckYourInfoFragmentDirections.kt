/*
 * Provides the only navigation action from the check-your-info screen, which goes to product
 * selection and takes no arguments.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class CheckYourInfoFragmentDirections private constructor() {
  companion object {
    fun actionCheckYourInfoFragmentToProductSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkYourInfoFragment_to_productSelectionFragment)
  }
}
