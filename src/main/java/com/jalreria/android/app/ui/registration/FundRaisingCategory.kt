/*
 * Enumerates fundraising group categories plus group-selection and no-match entries.
 */
package com.jalreria.android.app.ui.registration

enum class FundRaisingCategory {
    FRIENDS,
    WORKPLACE,
    EMERGENCY_SERVICES,
    UNI,
    SCHOOL,
    SPORTS,
    GROUP_SELECTION_CONTENT,
    NO_MATCHES_FOUND
}
