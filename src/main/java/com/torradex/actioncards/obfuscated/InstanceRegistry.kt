/*
 * Tracks a set of instance ids, and register, unregister and clear each take the same mutex, so
 * these writes run one at a time.
 */
package com.torradex.actioncards.obfuscated

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InstanceRegistry {
    private val instanceIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val mutex = Mutex()

    suspend fun register(instanceId: String) {
        mutex.withLock {
            instanceIds.add(instanceId)
        }
    }

    suspend fun unregister(instanceId: String) {
        mutex.withLock {
            instanceIds.remove(instanceId)
        }
    }

    suspend fun clear() {
        mutex.withLock {
            instanceIds.clear()
        }
    }

    /**
     * Not suspending: reads the ConcurrentHashMap key set directly, without the mutex.
     */
    fun isRegistered(instanceId: String) = instanceId in instanceIds
}
