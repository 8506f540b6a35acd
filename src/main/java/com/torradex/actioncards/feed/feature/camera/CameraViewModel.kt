/*
 * Supplies the camera screen with the permission-prompt message and settings title from the stream
 * container.
 */
package com.torradex.actioncards.feed.feature.camera

import androidx.lifecycle.ViewModel
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.sdk.AACStreamContainer

class CameraViewModel(
    val cardFeedContext: CardFeedContext,
    val aacStreamContainer: AACStreamContainer
) : ViewModel(), ActionCardKoinComponent {
    /**
     * Both getters turn a missing container value into an empty string, so callers never receive
     * null.
     */
    fun getRequestCameraSettingsMessage(): String = aacStreamContainer.requestCameraUsageMessage ?: ""
    fun getRequestCameraUsageSettingsTitle(): String = aacStreamContainer.requestCameraUsageSettingsTitle ?: ""
}
