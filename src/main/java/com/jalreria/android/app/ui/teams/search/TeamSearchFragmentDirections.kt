/*
 * Supplies argument-free navigation directions for the team search screen. Each companion function
 * wraps one navigation-graph action id in ActionOnlyNavDirections, which carries an empty argument
 * bundle.
 */
package com.jalreria.android.app.ui.teams.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.R

class TeamSearchFragmentDirections private constructor() {
  companion object {
    fun actionTeamSearchFragmentToJoinTeamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamSearchFragment_to_joinTeamFragment)

    fun actionTeamSearchFragmentToGoodiesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamSearchFragment_to_goodiesFragment)
  }
}
