/*
 * Sync states as Gates: Finished and Synced set isOpen true, while Queued inherits it from Gate.
 */
package com.torradex.actioncards.obfuscated

sealed class SyncState(): Gate() {
    object Finished: SyncState() {
        override val isOpen: Boolean = true
    }
    object Queued: SyncState()
    object Synced: SyncState() {
        override val isOpen: Boolean = true
    }
}
