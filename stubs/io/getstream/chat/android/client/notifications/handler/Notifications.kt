// Stand-in for the GetStream chat notification setup (stream-chat-android-client), not served here: the
// config and handler the app builds; the ChatClient stand-in shows a message notification through the handler
// when another member writes and the user has a push device registered.
package io.getstream.chat.android.client.notifications.handler

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import io.getstream.android.push.PushDeviceGenerator
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

class NotificationConfig(
    val pushDeviceGenerators: List<PushDeviceGenerator> = emptyList(),
    val shouldShowNotificationOnPush: () -> Boolean = { true },
)

/**
 * Only showNotification is declared here. The Stream SDK interface also has members such as
 * dismissChannelNotifications and dismissAllNotifications.
 */
interface NotificationHandler {
    fun showNotification(channel: Channel, message: Message)
}

object NotificationHandlerFactory {
    private const val CHANNEL_ID = "stream_chat_messages"

    fun createNotificationHandler(
        context: Context,
        newMessageIntent: ((message: Message, channel: Channel) -> Intent)? = null,
        notificationConfig: NotificationConfig = NotificationConfig(),
    ): NotificationHandler = object : NotificationHandler {
        override fun showNotification(channel: Channel, message: Message) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Chat messages", NotificationManager.IMPORTANCE_DEFAULT))
            }
            val intent = newMessageIntent?.invoke(message, channel)
                ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
            val pending = PendingIntent.getActivity(context, message.id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val title = channel.name.ifEmpty { message.user.name }
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message.text)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build()
            manager.notify(channel.cid.hashCode(), notification)
        }
    }
}
