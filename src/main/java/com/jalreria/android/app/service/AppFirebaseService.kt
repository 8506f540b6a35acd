/*
 * Receives Firebase Cloud Messaging callbacks for incoming messages and refreshed tokens, passing
 * each one to the base service.
 */
package com.jalreria.android.app.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class AppFirebaseService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }
}
