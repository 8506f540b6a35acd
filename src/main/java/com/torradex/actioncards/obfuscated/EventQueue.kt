/*
 * Moves stream instance ids through three sets: addEvent puts them in ready, requeueReady promotes
 * ready to queued, moveQueuedToInFlight sends queued to in flight, and requeueInFlight returns
 * in-flight ones to ready. The mutex guards each change, and inFlightEvents is also a synchronized
 * set so getInFlightEvents can read it without suspending.
 */
package com.torradex.actioncards.obfuscated

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections

internal class EventQueue {
    private val lock = Mutex()
    private val queuedEvents = mutableSetOf<StreamInstanceIds>()
    private val readyEvents = mutableSetOf<StreamInstanceIds>()
    val inFlightEvents: MutableSet<StreamInstanceIds> = Collections.synchronizedSet(mutableSetOf())

    suspend fun addEvent(instance: StreamInstanceIds) {
        lock.withLock { readyEvents.add(instance) }
    }

    /**
     * Returns only the queued ids, but also empties the ready and in-flight sets.
     */
    suspend fun takeAllEventIds(): List<String> {
        return lock.withLock {
            val eventIds = queuedEvents.toList()
                .also { queuedEvents.clear() }
                .also { readyEvents.clear() }
                .also { inFlightEvents.clear() }
            eventIds.map { it.instanceId }
        }
    }

    /**
     * Iterating a synchronized set needs its monitor, so the copy is made inside synchronized.
     */
    fun getInFlightEvents(): List<StreamInstanceIds> {
        return synchronized(inFlightEvents) { inFlightEvents.toList() }
    }

    suspend fun removeEvents(instanceId: String) {
        lock.withLock {
            // Removes every entry with this instanceId from all three sets, whatever its other ids
            // are.
            val queued = queuedEvents.toList().also { queuedEvents.clear() }
            queuedEvents.addAll(queued.filter { it.instanceId != instanceId })
            val ready = readyEvents.toList().also { readyEvents.clear() }
            readyEvents.addAll(ready.filter { it.instanceId != instanceId })
            synchronized(inFlightEvents) {
                val inFlight = inFlightEvents.toList().also { inFlightEvents.clear() }
                inFlightEvents.addAll(inFlight.filter { it.instanceId != instanceId })
            }
        }
    }

    suspend fun clearQueued() {
        lock.withLock { queuedEvents.clear() }
    }

    suspend fun moveQueuedToInFlight(): List<String> {
        return lock.withLock {
            val events = queuedEvents.toList()
            inFlightEvents.addAll(events)
            queuedEvents.clear()
            readyEvents.clear()
            // Returns the ids of everything now in flight, including events moved there by earlier
            // calls.
            inFlightEvents.map { it.instanceId }
        }
    }

    suspend fun requeueInFlight() {
        lock.withLock {
            val events = inFlightEvents.toList()
            readyEvents.addAll(events)
            inFlightEvents.clear()
            queuedEvents.clear()
        }
    }

    suspend fun requeueReady(): List<StreamInstanceIds> {
        return lock.withLock {
            // Sets merge, so an event that is already queued stays once. In-flight events are
            // dropped, not requeued.
            queuedEvents.addAll(readyEvents)
            readyEvents.clear()
            inFlightEvents.clear()

            queuedEvents.toList()
        }
    }
}
