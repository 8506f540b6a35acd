/*
 * Immutable value that describes an activity type by key, module id and optional details.
 */
package com.garlerex.sdk.model.data

data class ActivityType(
    val key: String,
    val moduleId: Int,
    val activityTypeDetail2: Int?,
    val activityTypeDetail1: Int?,
    val activityType: Int?,
    val dynamic: Dynamic?
)
