/*
 * Holds configuration key names as string constants visible only within this file. They are
 * grouped for the API, display, Android, atomic and getstream settings, with sms, email, persist
 * and enabled kept in a separate group.
 */
package com.jalreria.android.app.repository

private const val API = "api"
private const val DISPLAY = "display"
private const val ANDROID = "android"
private const val DEVICES_ENABLED = "devicesEnabled"
private const val ATOMIC = "atomic"
private const val ATOMIC_ENVIRONMENT_ID = "environmentId"
private const val ATOMIC_CONTAINERS = "containers"
private const val ATOMIC_BASE_URL = "baseUrl"
private const val URL = "url"
private const val KEY = "key"
private const val GETSTREAM = "getstream"
private const val DEFAULT = "default"
private const val ID = "id"
private const val FITNESS_TRACKER = "fitnessTracker"

private const val SMS = "sms"
private const val EMAIL = "email"
private const val PERSIST = "persist"
private const val ENABLED = "enabled"

private const val FEEDBACK_FORM = "feedbackForm"
