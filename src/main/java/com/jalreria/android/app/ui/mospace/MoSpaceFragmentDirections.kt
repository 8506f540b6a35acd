/*
 * Maps each navigation from the Mo Space screen to a NavDirections value. The screen's own actions
 * each wrap one action id from R in an ActionOnlyNavDirections, while the global ones delegate to
 * JalreriaNavigationDirections, so callers use one object for both. The private constructor means
 * the companion's functions are the only way in.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * Directions from the Mo Space screen: its own actions, then the app-wide global ones.
 */
class MoSpaceFragmentDirections private constructor() {
  companion object {
    /**
     * An ActionOnlyNavDirections holds just the action id and an empty argument bundle, so the
     * destination gets no arguments; an action id removed from the navigation graph stops this
     * from compiling.
     */
    public fun actionMoSpaceFragmentToSetFundTargetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_setFundTargetFragment)

    public fun actionMoSpaceFragmentToEditEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_editEventFragment)

    public fun actionMoSpaceFragmentToHostEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_hostEventFragment)

    public fun actionMoSpaceFragmentToAddWayMoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_addWayMoFragment)

    public fun actionMoSpaceFragmentToDonationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_donationListFragment)

    public fun actionMoSpaceFragmentToSetPhysicalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_setPhysicalFragment)

    public fun actionMoSpaceFragmentToAllPhysicalChallengeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_allPhysicalChallengeFragment)

    public fun actionMoSpaceFragmentToSetActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_setActivityFragment)

    public fun actionMoSpaceFragmentToYourMogressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_yourMogressFragment)

    public fun actionMoSpaceFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_editProfileFragment)

    public fun actionMoSpaceFragmentToChooseActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moSpaceFragment_to_chooseActivityFragment)

    /**
     * Global entries build nothing themselves; the ids and any arguments come from
     * JalreriaNavigationDirections.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * Both values pass through unchanged; messageId defaults to null, so openMoUserChat(cid) is
     * the same call as openMoUserChat(cid, null).
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    public fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    public fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    public fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    public fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    public fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    public fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    /**
     * Like the other global entries, the result is whatever the shared directions object returns
     * for this action.
     */
    public fun globalToMiniMoSpace(): NavDirections =
        JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
