/*
 * Each log call is written to Timber under the tag's toString. Calls carrying a throwable also
 * send it to Crashlytics with recordException, while info, debug and warning lines stay in Timber
 * only.
 */
package com.jalreria.android.app.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.logger.ChatLoggerHandler
import timber.log.Timber

/**
 * Forwards the chat client's log lines to Timber, and its errors to Crashlytics as well.
 */
object FirebaseLogger : ChatLoggerHandler {
    override fun logT(throwable: Throwable) {
        Timber.e(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun logT(tag: Any, throwable: Throwable) {
        Timber.tag(tag.toString()).e(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun logI(tag: Any, message: String) {
        Timber.tag(tag.toString()).i(message)
    }

    override fun logD(tag: Any, message: String) {
        Timber.tag(tag.toString()).d(message)
    }

    override fun logW(tag: Any, message: String) {
        Timber.tag(tag.toString()).w(message)
    }

    override fun logE(tag: Any, message: String) {
        Timber.tag(tag.toString()).e(message)
        // An error without a throwable is only added to the log Crashlytics keeps with its next
        // report, as "tag: message"; for example, tag Socket with message closed gives "Socket:
        // closed".
        FirebaseCrashlytics.getInstance().log("$tag: $message")
    }

    override fun logE(tag: Any, message: String, throwable: Throwable) {
        Timber.tag(tag.toString()).e(throwable, message)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
