/*
 * Wraps the navigation action from the target screen to SSO sign-in as argument-free
 * NavDirections, reached only through the companion.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

class EditTargetFragmentDirections private constructor() {
    companion object {
        fun actionEditTargetFragmentToSignSSOFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_editTargetFragment_to_signSSOFragment)
    }
}
