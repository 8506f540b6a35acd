/*
 * Builds the navigation directions for the two actions that leave the fitness-tracker
 * signup-for-login screen. One goes to the find-team screen with no arguments. The other goes to
 * the join-team screen with five values. Callers get them only through the companion factories.
 * The private data class turns its fields into a Bundle, keyed by the parameter names, each time
 * the navigation library reads its arguments.
 */
package com.jalreria.android.app.ui.afterSignup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class ConnectFitnessTrackerSignupFragmentDirections private constructor() {
  private data class ActionConnectFitnessTrackerSignupFragmentForLoginToJoinTeamFragment(
    val sourceScreen: String,
    val isSignUp: Boolean,
    val isInLastCamp: Boolean,
    val isSchoolOrUni: Boolean,
    val fundraisingCategory: String?,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_connectFitnessTrackerSignupFragmentForLogin_to_joinTeamFragment

    /**
     * A fresh Bundle is built on every read, so later reads never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sourceScreen", this.sourceScreen)
        result.putBoolean("isSignUp", this.isSignUp)
        result.putBoolean("isInLastCamp", this.isInLastCamp)
        result.putBoolean("isSchoolOrUni", this.isSchoolOrUni)
        // When fundraisingCategory is null, the key is still written with a null value.
        result.putString("fundraisingCategory", this.fundraisingCategory)
        return result
      }
  }

  companion object {
    fun actionConnectFitnessTrackerSignupFragmentForLoginToFindTeamFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_connectFitnessTrackerSignupFragmentForLogin_to_findTeamFragment)
    }

    fun actionConnectFitnessTrackerSignupFragmentForLoginToJoinTeamFragment(
      sourceScreen: String,
      isSignUp: Boolean,
      isInLastCamp: Boolean,
      isSchoolOrUni: Boolean,
      fundraisingCategory: String?,
    ): NavDirections =
        ActionConnectFitnessTrackerSignupFragmentForLoginToJoinTeamFragment(sourceScreen,
        isSignUp, isInLastCamp, isSchoolOrUni, fundraisingCategory)
  }
}
