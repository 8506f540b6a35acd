/*
 * Zeroes the caller's shared tick counter, then tells the fragment to finish the video.
 */
package com.jalreria.android.app.ui.donations

import kotlin.jvm.internal.Ref

internal fun finishLoadProgress(fragment: StickerFragment, tick: Ref.IntRef) {
    tick.element = 0 // reset tick counter
    fragment.finishVideo()
}
