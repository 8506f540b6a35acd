/*
 * Wraps each navigation action from the login screen as a NavDirections value with no arguments,
 * which a NavController can navigate with in place of the raw action id. Each companion call
 * builds a new ActionOnlyNavDirections around one generated R.id constant.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

                /**
                 * The private constructor leaves the companion functions as the only way in, and
                 * no instance is ever made.
                 */
                class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToLoginTargetFragment(): NavDirections = 
                    ActionOnlyNavDirections(R.id.action_loginFragment_to_loginTargetFragment)
        
        fun actionLoginFragmentToEditTargetFragment(): NavDirections = 
                    ActionOnlyNavDirections(R.id.action_loginFragment_to_editTargetFragment)
        
        fun actionLoginFragmentToCheckYourInfoFragment(): NavDirections = 
                    ActionOnlyNavDirections(R.id.action_loginFragment_to_checkYourInfoFragment)
        
        fun actionLoginFragmentToGoodiesFragment(): NavDirections = 
                    ActionOnlyNavDirections(R.id.action_loginFragment_to_goodiesFragment)
        
        fun actionLoginFragmentToGroupSelectionFragment(): NavDirections = 
                    ActionOnlyNavDirections(R.id.action_loginFragment_to_groupSelectionFragment)
        
    }
}
