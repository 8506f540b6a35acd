/*
 * Combines two LiveData sources into one that emits their latest values as a pair. A
 * MediatorLiveData observes both, caches each new value in a captured variable, and tries to emit
 * after every change from either side.
 */
package com.torradex.actioncards.feed.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataHelpers {
    // Emits a pair of the latest values once both sources have produced a non-null value
    fun <A, B> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
        val result = MediatorLiveData<Pair<A, B>>()

        var lastA: A? = null
        var lastB: B? = null

        fun update() {
            // Local copies let the captured vars smart-cast to non-null; if either source later
            // sends null, emission stops until it is non-null again.
            val localLastA = lastA
            val localLastB = lastB

            if (localLastA != null && localLastB != null)
                result.value = Pair(localLastA, localLastB)
        }

        result.addSource(a) {
            lastA = it
            update()
        }
        result.addSource(b) {
            lastB = it
            update()
        }

        return result
    }
}
