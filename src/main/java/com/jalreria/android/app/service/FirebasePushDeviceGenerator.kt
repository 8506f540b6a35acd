/*
 * Supplies Firebase Cloud Messaging tokens to the Stream push setup as PushDevice values, and
 * tells it whether this device can use Firebase at all. isValidForThisDevice checks Google Play
 * services. Once this generator is chosen, onPushDeviceGeneratorSelected registers providerName as
 * the fallback name. asyncGeneratePushDevice then fetches the token in the background and passes
 * it to the callback.
 */
package com.jalreria.android.app.service

import io.getstream.android.push.firebase.FirebaseMessagingDelegate
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import io.getstream.android.push.PushDevice
import io.getstream.android.push.PushDeviceGenerator
import io.getstream.android.push.PushProvider
import io.getstream.log.StreamLog
import io.getstream.log.TaggedLogger

/**
 * mContext has no default and follows defaulted parameters, so a caller passing only the context
 * must name it.
 */
class FirebasePushDeviceGenerator(
    private val firebaseMessaging: FirebaseMessaging = FirebaseMessaging.getInstance(),
    private val providerName: String = "AndroidChatNotification",
    private val mContext: Context,
) : PushDeviceGenerator {
    private val logger: TaggedLogger = StreamLog.getLogger("Chat:Notifications")

    override fun asyncGeneratePushDevice(onPushDeviceGenerated: (PushDevice) -> Unit) {
        logger.i { "Getting Firebase token" }

        // The callback runs only when the task succeeds; on failure it is never called, so the
        // caller receives no device and only the log line records the error.
        firebaseMessaging.token.addOnCompleteListener {
            if (it.isSuccessful) {
                logger.i { "Firebase returned token successfully" }

                onPushDeviceGenerated(
                    PushDevice(
                        token = it.result,
                        providerName = providerName,
                        pushProvider = PushProvider.FIREBASE,
                    ),
                )
            } else {
                logger.i { "Error: Firebase didn't returned token" }
            }
        }
    }

    override fun isValidForThisDevice(): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        // Any result other than SUCCESS, such as services missing, disabled or needing an update,
        // counts as unavailable.
        val isFirebaseAvailabe = availability.isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS

        logger.i { "Is Firebase available on on this device -> $isFirebaseAvailabe" }

        return isFirebaseAvailabe
    }

    override fun onPushDeviceGeneratorSelected() {
        // The same providerName goes into every generated PushDevice, so both places report one
        // name.
        FirebaseMessagingDelegate.setFallbackProviderName(providerName)
    }
}
