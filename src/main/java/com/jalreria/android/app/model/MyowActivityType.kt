/*
 * Activity types, each pairing a string value with a localised label resource and an integer code.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.R

enum class MyowActivityType(val value: String, val localisationResId: Int, val data: Int) {
    Walking("walking", R.string.localise_myow_activitytype_walking, 1),
    Running("running", R.string.localise_myow_activitytype_running, 2),
    Swimming("swimming", R.string.localise_myow_activitytype_swimming, 3),
    Cycling("cycling", R.string.localise_myow_activitytype_cycling, 4),
    Rowing("rowing", R.string.localise_myow_activitytype_rowing, 12),
    /**
     * Workout and Workouts share the label resource and code 9, so only value tells them apart.
     */
    Workout("workout", R.string.localise_myow_activitytype_workouts, 9),
    Workouts("workouts", R.string.localise_myow_activitytype_workouts, 9);
}
