/*
 * Intent action ChatFirebaseMessagingService sets when launching from Atomic notifications.
 */
package com.jalreria.android.app.service

const val FROM_ATOMIC = "from_atomic"
