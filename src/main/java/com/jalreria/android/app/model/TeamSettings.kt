/*
 * One team settings option, made of an action tag, a title, a description and an enabled flag.
 */
package com.jalreria.android.app.model

data class TeamSettings(val tag: TeamSettingsTag, val title: String, val description: String, val isEnabled: Boolean)
