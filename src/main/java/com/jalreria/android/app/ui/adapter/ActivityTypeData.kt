package com.jalreria.android.app.ui.adapter

/**
 * Activity Type Data.
 */
data class ActivityTypeData(val activityName: String, val value: String)
