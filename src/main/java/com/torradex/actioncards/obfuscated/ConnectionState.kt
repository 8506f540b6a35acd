/*
 * Enumerates five connection states; each ordinal follows declaration order.
 */
package com.torradex.actioncards.obfuscated

enum class ConnectionState {
    INIT, AUTHENTICATED, DISCONNECTED, REAUTHENTICATING, PAUSED
}
