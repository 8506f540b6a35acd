/*
 * Keeps at most one coroutine Job per instance id, cancelling the previous one on each launch and
 * all of them on cancelAll; a Mutex serializes both operations.
 */
package com.torradex.actioncards.obfuscated

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class JobRegistry {

    private val jobs = mutableMapOf<String, Job>()
    private val mutex = Mutex()

    // Replaces any running job for the instance with a newly built one.
    suspend fun launch(instanceId: String, jobBuilder: suspend () -> Job) {
        mutex.withLock {
            jobs[instanceId]?.cancel()
            jobs[instanceId] = jobBuilder()
        }
    }

    suspend fun cancelAll() {
        mutex.withLock {
            jobs.values.forEach { it.cancel() }
            jobs.clear()
        }
    }
}
