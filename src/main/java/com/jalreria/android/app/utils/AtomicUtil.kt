/*
 * Drives the action-cards SDK's notification lifecycle: registering this device with its Firebase
 * Cloud Messaging token, registering stream containers, deregistering the device, and logging out.
 * Every call is asynchronous and returns nothing to the caller. The SDK reports each outcome to a
 * callback that only writes a debug line under the AtomicNotification tag. Device registration
 * needs a token first, so it waits for Firebase before calling the SDK.
 */
package com.jalreria.android.app.utils

import android.annotation.SuppressLint
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.AACSDKLogoutResult
import com.torradex.actioncards.sdk.notifications.AACSDKRegistrationCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

/**
 * Asks the SDK to stop sending notifications to this device; the result reaches only the log.
 */
fun deRegisterAtomicNotification() {
    Timber.tag("AtomicNotification").d("deRegisterAtomicNotification: ")
    AACSDK.deregisterDeviceForNotifications {
        when (it) {
            AACSDKRegistrationCallback.Undefined -> Timber.tag("AtomicNotification").d("Undefined")

            AACSDKRegistrationCallback.NoChange -> Timber.tag("AtomicNotification").d("NoChange")

            AACSDKRegistrationCallback.DataError -> Timber.tag("AtomicNotification")
                .d("DataError")

            AACSDKRegistrationCallback.NetworkError -> Timber.tag("AtomicNotification")
                .d("NetworkError")

            AACSDKRegistrationCallback.Success -> Timber.tag("AtomicNotification")
                .d("Success")
            else -> Timber.tag("AtomicNotification").d("Success")
        }
    }
}

/**
 * Runs in two asynchronous steps: the SDK call sits inside the token task's completion listener,
 * so it runs only after Firebase supplies a token. If that task fails, nothing is registered and
 * nothing more is logged.
 */
fun registerAtomicNotification() {
    Timber.tag("AtomicNotification").d("registerAtomicNotification: ")
    FirebaseMessaging.getInstance().token
        .addOnCompleteListener { task: Task<String?> ->
            if (task.isSuccessful) {
                // The result type is nullable, so !! throws NullPointerException if a successful
                // task carries null.
                val token = task.result!!
                Timber.tag("AtomicNotification").w("Fetching FCM registration token")
                Timber.tag("AtomicNotification").d("Register device")
                // The callback receives a registration result; any value not matched above is
                // logged as "else".
                AACSDK.registerDeviceForNotifications(token)
                {
                    when (it) {
                        AACSDKRegistrationCallback.Undefined -> Timber.tag("AtomicNotification")
                            .d("Undefined")

                        AACSDKRegistrationCallback.NoChange -> Timber.tag("AtomicNotification")
                            .d("NoChange")

                        AACSDKRegistrationCallback.DataError -> Timber.tag("AtomicNotification")
                            .d("DataError")

                        AACSDKRegistrationCallback.NetworkError -> Timber.tag("AtomicNotification")
                            .d("NetworkError")

                        AACSDKRegistrationCallback.Success -> Timber.tag("AtomicNotification")
                            .d("Success")
                        else -> Timber.tag("AtomicNotification")
                            .d("else")
                    }
                }
            }
        }
}

/**
 * Register for notifications
 *
 * @param containers
 */
@SuppressLint("LongLogTag")
fun registerAtomicContainersForNotifications(containers: ArrayList<String>) {
    Timber.tag("AtomicNotification").d("registerAtomicContainersForNotifications: ")
    // Passes the whole container list to the SDK in one call; as with device registration, the
    // outcome is only logged.
    AACSDK.registerStreamContainersForNotifications(containers) {
        when (it) {
            AACSDKRegistrationCallback.Undefined -> Timber.tag("AtomicNotification")
                .d("Undefined")

            AACSDKRegistrationCallback.NoChange -> Timber.tag("AtomicNotification")
                .d("NoChange")

            AACSDKRegistrationCallback.DataError -> Timber.tag("AtomicNotification")
                .d("DataError")

            AACSDKRegistrationCallback.NetworkError -> Timber.tag("AtomicNotification")
                .d("NetworkError")

            AACSDKRegistrationCallback.Success -> Timber.tag("AtomicNotification")
                .d("Success")
        }
    }
}

/**
 * Ends the SDK session; the callback's result is matched by type, and a result other than the
 * three listed logs nothing.
 */
@SuppressLint("LongLogTag")
fun atomicLogout() {
    Timber.tag("AtomicNotification").d("atomicLogout: ")
    AACSDK.logout {
        when (it) {
            is AACSDKLogoutResult.Success -> Timber.tag("AtomicNotification")
                .d("Logout Success")

            is AACSDKLogoutResult.DataError -> Timber.tag("AtomicNotification")
                .d("Logout DataError")

            is AACSDKLogoutResult.NetworkError -> Timber.tag("AtomicNotification")
                .d("Logout NetworkError")
        }
    }
}
