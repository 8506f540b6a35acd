package com.garlerex.sdk.event

/**
 * [GarlerexEvent] indicates an event that can be emitted to an external component.
 *
 * @see GarlerexEventBus
 */
enum class GarlerexEvent {
    /**
     * Indicates that the backend server revoked the current AccessToken.
     */
    ACCESS_TOKEN_REVOKED
}
