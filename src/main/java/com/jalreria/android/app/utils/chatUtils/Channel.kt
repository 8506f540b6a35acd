package com.jalreria.android.app.utils.chatUtils

import io.getstream.chat.android.offline.model.channel.ChannelData

/**
 * Treats a channel as anonymous when its id starts with "!members".
 */
fun ChannelData.isAnonymousChannel(): Boolean {
    return channelId.startsWith("!members")
}
