package com.garlerex.sdk.event

/**
 * [GarlerexEventListener] is used to open an API to the external Garlerex SDK user.
 * The user can be notified of particular events that happen from internal processes.
 *
 * @see GarlerexEvent
 */
fun interface GarlerexEventListener {

    /**
     * This event is called whenever a particular process changes its internal state.
     *
     * @param event The event that triggered.
     * @see GarlerexEvent
     */
    fun onEvent(event: GarlerexEvent)
}
