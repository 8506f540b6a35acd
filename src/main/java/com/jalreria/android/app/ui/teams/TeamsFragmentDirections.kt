/*
 * Builds the NavDirections the teams screen uses to move on. Each action method wraps one action
 * ID from the generated R.id table in a new ActionOnlyNavDirections, and each global method
 * delegates to JalreriaNavigationDirections. Nothing is stored or shared between calls. Callers
 * hand the result to a NavController, which looks up the non-global action IDs from its current
 * destination, so those methods belong to moments when the teams screen is showing.
 */
package com.jalreria.android.app.ui.teams

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor blocks instances, and every member sits in the companion, so each is
 * called on the class, as in TeamsFragmentDirections.launchChat().
 */
class TeamsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action ID and an empty argument Bundle, so the
     * target screen gets no navigation arguments from any of these action methods.
     */
    public fun actionTeamsFragmentToCreateTeamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_createTeamFragment)

    public fun actionTeamsFragmentToWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_webViewFragment)

    /**
     * These methods differ only in the ID they wrap, and each method name mirrors its ID, as with
     * action_teamsFragment_to_addTeamFragment here.
     */
    public fun actionTeamsFragmentToAddTeamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_addTeamFragment)

    public fun actionTeamsFragmentToTeamMotivateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamMotivateFragment)

    public fun actionTeamsFragmentToTeamFundraiserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamFundraiserFragment)

    public
        fun actionTeamsFragmentToTeamSetFundTargetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamSetFundTargetFragment)

    public
        fun actionTeamsFragmentToTeamPhysicalChallengeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamPhysicalChallengeFragment)

    public
        fun actionTeamsFragmentToTeamActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamActivityFragment)

    public
        fun actionTeamsFragmentToSetTeamPhysicalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_setTeamPhysicalFragment)

    public
        fun actionTeamsFragmentToMiniMoSpaceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_miniMoSpaceFragment)

    public
        fun actionTeamsFragmentToMiniFundraisingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_miniFundraisingFragment)

    public
        fun actionTeamsFragmentToMiniBadgesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_miniBadgesFragment)

    public
        fun actionTeamsFragmentToTeamFundraisingLeaderboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamFundraisingLeaderboardFragment)

    public
        fun actionTeamsFragmentToTeamSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamSearchFragment)

    public
        fun actionTeamsFragmentToPrivateTeamRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_privateTeamRequestFragment)

    public
        fun actionTeamsFragmentToTeamManageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamManageFragment)

    public
        /**
         * The R.id constants are generated from the IDs in the navigation graph, so renaming an
         * action there changes the constant and the matching method here has to follow.
         */
        fun actionTeamsFragmentToTeamDistanceLeaderboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamsFragment_to_teamDistanceLeaderboardFragment)

    /**
     * The global actions below forward to JalreriaNavigationDirections. They can be used from any
     * destination, unlike the action IDs above.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null and is forwarded with cid as is, so callers may pass cid alone.
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    public fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    public fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    public
        fun globalToAtomicNotification(): NavDirections = JalreriaNavigationDirections.globalToAtomicNotification()

    public fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    public fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    public fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    public fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
