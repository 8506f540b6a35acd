/*
 * Handles Firebase pushes that may be either Atomic action-card messages or Stream chat messages.
 * Each message is first offered to AACSDK; a recognised one becomes a local notification whose
 * intent carries the FROM_ATOMIC action, and any other message goes to Stream's
 * FirebaseMessagingDelegate. New tokens are registered with the Stream delegate only.
 * Notifications use the same "atomic" channel and the same build steps as
 * AtomicFirebaseMessagingService, differing in the small icon and the intent action.
 */
package com.jalreria.android.app.service

import io.getstream.android.push.firebase.FirebaseMessagingDelegate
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

import io.getstream.log.StreamLog

import timber.log.Timber

internal class ChatFirebaseMessagingService : FirebaseMessagingService() {

    private val logger = StreamLog.getLogger("Chat:Notifications")

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        logger.d { "[onFirebaseMessageReceived] remoteMessage: $remoteMessage" }
        // This line logs under AtomicFirebaseMessagingService's tag; the rest of the class uses
        // its own tag.
        Timber.tag(AtomicFirebaseMessagingService.TAG).d("onMessageReceived: ")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.tag(TAG).d("Message data payload: ${remoteMessage.data}")
        }
        // Atomic notifications are shown here; everything else goes to the chat delegate.
        val atomicNotification = AACSDK.notificationFromPushNotificationPayload(remoteMessage.data)
        if (atomicNotification != null) {
            sendNotification(remoteMessage)
        } else {
            // Only IllegalStateException is caught; other errors propagate out of
            // onMessageReceived.
            try {
                FirebaseMessagingDelegate.handleRemoteMessage(remoteMessage)
            } catch (e: IllegalStateException) {
                logger.e(e) { "[onFirebaseMessageReceived] error while handling remote message" }
            } finally {
                // stopSelf runs after every delegated message, whether or not handling succeeded,
                // but not after an Atomic notification.
                stopSelf()
            }
        }
    }

    override fun onNewToken(token: String) {
        Timber.tag(TAG).d("onNewToken: %s", token)
        // Unlike AtomicFirebaseMessagingService, this service does not pass the token to AACSDK.
        try {
            FirebaseMessagingDelegate.registerFirebaseToken(token)
        } catch (e: IllegalStateException) {
            logger.e(e) { "[onFirebaseNewToken] error while registering Firebase Token" }
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag", "ObsoleteSdkInt")
    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, JalreriaActivity::class.java)
        // Apart from this action and the small icon, the notification matches the one
        // AtomicFirebaseMessagingService builds.
        intent.action = FROM_ATOMIC
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, REQUEST_CODE, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                this, CHANNEL_ID
            )
                .setSmallIcon(R.drawable.ic_mo_notification)
                .setContentTitle(remoteMessage.data[TITLE_KEY])
                .setContentText(remoteMessage.data[MESSAGE_KEY])
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Same channel id and name as AtomicFirebaseMessagingService, so both services post into
        // one channel.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        // The notification id comes from the message's hash code, as in the Atomic service.
        notificationManager.notify(remoteMessage.hashCode(), notificationBuilder.build())
    }

    companion object {
        private const val TAG = "ChatFirebase"

        private const val CHANNEL_ID = "atomic"
        private const val CHANNEL_NAME = "Atomic"
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "body"
        private const val REQUEST_CODE = 1
    }
}
