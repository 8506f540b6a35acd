/*
 * Enumerates the next-step destinations; toNextStepRoute maps exactly one action string to each of
 * these 22 constants, so a new constant needs a matching string there.
 */
package com.jalreria.android.app.model

enum class NextStepRoute {
    SHARE_MOGRESS,
    SET_PROFILE_PICTURE,
    SET_MOTIVATION,
    SET_FUNDRAISING_TARGET,
    CREATE_FACEBOOK_FUNDRAISER,
    SELECT_PRODUCT,
    SHARE_MOSPACE,
    DONATE_TO_SELF,
    SET_PHYSICAL_CHALLENGE,
    FITNESS_TRACKER,
    LOG_MYOW,
    CREATE_EVENT,
    SHARE_TEAM,
    CREATE_JOIN_TEAM,
    CONFIRM_CONTACT_DETAILS,
    VIEW_FUNDRAISING_TIPS,
    SET_PERSONAL_URL,
    SHARE_FUNDRAISING_TARGET,
    SHARE_IMPACT,
    SHARE_PHOTO,
    SHARE_PER_MESS,
    ENABLE_PUSH_NOTIFICATIONS
}
