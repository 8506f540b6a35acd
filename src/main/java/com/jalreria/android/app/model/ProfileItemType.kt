/*
 * Names the three profile items that ProfileCompletionType can describe.
 */
package com.jalreria.android.app.model

enum class ProfileItemType {
    PROFILE_IMAGE,
    FUNDRAISING_TARGET,
    MOTIVATION
}
