/*
 * Gives the two navigation actions out of the login-target screen as argument-free directions,
 * each wrapping one action id from the navigation resources.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class LoginTargetFragmentDirections private constructor() {
  companion object {
    fun actionLoginTargetFragmentToEditTargetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginTargetFragment_to_editTargetFragment)

    fun actionLoginTargetFragmentToCheckYourInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginTargetFragment_to_checkYourInfoFragment)
  }
}
