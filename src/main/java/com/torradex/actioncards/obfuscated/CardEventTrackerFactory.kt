/*
 * Holds the shared JWT decoder, analytics repository, two-way client and dispatcher, so create can
 * build a fresh CardEventTracker for each stream container.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.AACStreamContainer
import kotlinx.coroutines.CoroutineDispatcher

class CardEventTrackerFactory(
    private val jwtUtil: JwtDecoder,
    private val analyticsRepository: AnalyticsRepo,
    private val remoteEvent: TwoWayClient,
    private val dispatcher: CoroutineDispatcher
) {

    fun create(
        aacStreamContainer: AACStreamContainer
    ): CardEventTracker {
        return CardEventTracker(aacStreamContainer, jwtUtil, analyticsRepository, remoteEvent, dispatcher)
    }

}
