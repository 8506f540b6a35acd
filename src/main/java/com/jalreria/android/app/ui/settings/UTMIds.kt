/*
 * Lists the utm_content values that UTMAppender appends, each constant holding the string written
 * into that query parameter.
 */
package com.jalreria.android.app.ui.settings

enum class UTMIds(val value: String) {
    WORKPLACE_FUNDRAISING("workplace_fundraising"),
    FUNDRAISING_RESOURCES("fundraising_resources"),
    CONTACT_SUPPORT("contact_and_support"),
    ABOUT_US("about_us"),
    DONATE_JALRERIA("donate_to_jalreria"),
    LEADERBOARDS("leaderboards"),
    TERMS_CONDITIONS("terms_and_conditions"),
    PRIVACY_URL("privacy")
}
