/*
 * Receives Firebase push messages and device tokens for the Atomic action-cards SDK. New tokens
 * are handed to AACSDK for registration. Each incoming message is offered to AACSDK, and only when
 * the SDK recognises it is a system notification built from the payload's title and body entries.
 * Tapping that notification opens JalreriaActivity.
 */
package com.jalreria.android.app.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.torradex.actioncards.sdk.AACSDK
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity

import timber.log.Timber

internal class AtomicFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {

        Timber.tag(TAG).d("Refreshed token: %s", token)

        // Register the device token with AACSDK.
        AACSDK.registerDeviceForNotifications(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.tag(TAG).d("From: %s", remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.tag(TAG).d("Message data payload: ${remoteMessage.data}")
        }

        // Lets the SDK determine whether this is an Atomic notification.
        val atomicNotification = AACSDK.notificationFromPushNotificationPayload(remoteMessage.data)
        // Messages the SDK does not recognise are only logged.
        if (atomicNotification != null) {
            sendNotification(remoteMessage)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, JalreriaActivity::class.java)
        // CLEAR_TOP removes activities above an existing JalreriaActivity in the task instead of
        // stacking them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, REQUEST_CODE, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.data[TITLE_KEY])
                .setContentText(remoteMessage.data[MESSAGE_KEY])
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every message.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        // The message's hash code serves as the notification id, so separate messages normally
        // show as separate notifications.
        notificationManager.notify(remoteMessage.hashCode(), notificationBuilder.build())
    }

    companion object {
        /**
         * Public so ChatFirebaseMessagingService can log under the same tag.
         */
        const val TAG = "AtomicNotification"

        private const val CHANNEL_ID = "atomic"
        private const val CHANNEL_NAME = "Atomic"
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "body"
        private const val REQUEST_CODE = 1
    }
}
