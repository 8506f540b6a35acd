package com.garlerex.sdk.event

import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * [GarlerexEventBus] handles the global event bus model for the Garlerex SDK.
 *
 * @see GarlerexEvent
 */
internal object GarlerexEventBus {

    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the event,
     * and an event with no collector is dropped.
     */
    private val events = MutableSharedFlow<GarlerexEvent>()

    val sharedEventFlow = events.asSharedFlow()

    suspend fun emitEvent(event: GarlerexEvent) {
        Logger.d(TAG) { "Emitting event = $event" }
        events.emit(event)
    }
}
