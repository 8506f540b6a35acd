// Stand-in for GetStream's offline-plugin ChannelData (older package): a channel's own data by type and id.
package io.getstream.chat.android.offline.model.channel

data class ChannelData(val type: String, val channelId: String)
