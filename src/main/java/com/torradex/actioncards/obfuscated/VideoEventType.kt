/*
 * Names the two kinds of video event passed to onVideoEvent.
 */
package com.torradex.actioncards.obfuscated

enum class VideoEventType {
  VIDEO_PLAYED,
  VIDEO_COMPLETED
}
