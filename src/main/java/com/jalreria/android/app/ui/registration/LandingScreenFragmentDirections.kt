/*
 * Supplies the navigation actions that lead from the landing screen to login, sign-up and GDPR
 * consent. Each method wraps one fixed action id in ActionOnlyNavDirections, which passes no
 * arguments to the destination.
 */
package com.jalreria.android.app.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.R

/**
 * The private constructor leaves the companion methods as the only way to get these directions.
 */
class LandingScreenFragmentDirections private constructor() {

    companion object {

        fun actionLandingScreenFragmentToLoginNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_landingScreenFragment_to_login_navigation)

        fun actionLandingScreenFragmentToSignNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_landingScreenFragment_to_sign_navigation)

        fun actionLandingScreenFragmentToGdprConsentSignupFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_landingScreenFragment_to_gdprConsentSignupFragment)
    }
}
