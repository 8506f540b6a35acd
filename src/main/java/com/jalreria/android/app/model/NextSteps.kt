/*
 * Holds one next-step item and turns its raw action string into a NextStepRoute. The action is
 * private, so callers read actionRoute instead, and its getter calls toNextStepRoute on every
 * access. A null or unknown action gives a null route, not an error. @Keep stops code shrinking
 * from removing the class and its members.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class NextSteps(
        var name: String? = null,
        private var action: String? = null,
        var completed: Boolean,
        var source: String? = null,
        var category: String? = null
) {
    // Always derived from the action string; the stored value is never read
    var actionRoute: NextStepRoute? = null
        get() = toNextStepRoute(action)
}

/**
 * Matches the whole string exactly, case and hyphens included: "connect-fitness-tracker" gives
 * FITNESS_TRACKER, while "Connect-Fitness-Tracker", null or any other spelling falls to else and
 * returns null.
 */
fun toNextStepRoute(actionString: String?): NextStepRoute? = when(actionString) {
    "log-myow-activity" -> NextStepRoute.LOG_MYOW
    "set-profile-picture" -> NextStepRoute.SET_PROFILE_PICTURE
    "set-motivation" -> NextStepRoute.SET_MOTIVATION
    "set-fundraising-target" -> NextStepRoute.SET_FUNDRAISING_TARGET
    "create-facebook-fundraiser" -> NextStepRoute.CREATE_FACEBOOK_FUNDRAISER
    "share-mospace" -> NextStepRoute.SHARE_MOSPACE
    "donate-to-self" -> NextStepRoute.DONATE_TO_SELF
    "set-physical-challenge" -> NextStepRoute.SET_PHYSICAL_CHALLENGE
    "connect-fitness-tracker" -> NextStepRoute.FITNESS_TRACKER
    "create-event" -> NextStepRoute.CREATE_EVENT
    "share-team-member-mospace" -> NextStepRoute.SHARE_TEAM
    "create-join-team" -> NextStepRoute.CREATE_JOIN_TEAM
    "share-personalised-message" -> NextStepRoute.SHARE_PER_MESS
    "confirm-contact-details" -> NextStepRoute.CONFIRM_CONTACT_DETAILS
    "view-fundraising-tips" -> NextStepRoute.VIEW_FUNDRAISING_TIPS
    "set-personal-url" -> NextStepRoute.SET_PERSONAL_URL
    "share-fundraising-target" -> NextStepRoute.SHARE_FUNDRAISING_TARGET
    "share-mogress-tracker" -> NextStepRoute.SHARE_MOGRESS
    "share-impact" -> NextStepRoute.SHARE_IMPACT
    "share-photo" -> NextStepRoute.SHARE_PHOTO
    "allow-notifications" -> NextStepRoute.ENABLE_PUSH_NOTIFICATIONS
    "select-product" -> NextStepRoute.SELECT_PRODUCT
    else -> null
}
