/*
 * Records, in app-private SharedPreferences, the set of stream container ids that no longer await
 * their first card. The preferences object is loaded on the given dispatcher when the class is
 * constructed and is published through a StateFlow. Every suspend accessor waits for that value
 * before reading or writing. awaitingFirstCard checks membership, and setAwaitingFirstCard reads
 * the set, adds an id and writes it back.
 */
package com.torradex.actioncards.feed.data.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

open class ActionCardsPreferences(appContext: Context, dispatcher: CoroutineDispatcher) {
    /**
     * Holds null until the init coroutine stores the loaded preferences.
     */
    internal val _sharedPreferencesFlow = MutableStateFlow<SharedPreferences?>(null)

    companion object {
        const val KEY_FEED_ONBOARDING = "KEY_FEED_ONBOARDING"
    }

    init {
        // Construction returns before this coroutine has run, so the preferences may not exist
        // yet.
        CoroutineScope(dispatcher).launch {
            _sharedPreferencesFlow.value = appContext.getSharedPreferences("com.torradex.actioncards.release", Context.MODE_PRIVATE)
        }
    }
    // Waits until the preferences have been loaded on the dispatcher.
    private suspend fun getSharedPreferences(): SharedPreferences {
        _sharedPreferencesFlow.value?.let {
            return it
        } ?: run {
            // Suspends until the init coroutine publishes a non-null instance.
            return _sharedPreferencesFlow.filterNotNull().first()
        }
    }
    private fun getStringSet(preferences: SharedPreferences, prefsKeys: String): MutableSet<String> {
        // Returns a new mutable set, so callers can add to it without changing the set
        // SharedPreferences returned. A missing or empty key gives an empty set.
        val set = mutableSetOf<String>()
        preferences.getStringSet(prefsKeys, null)?.let {
            if (it.isNotEmpty()) {
                set.clear()
                it.forEach { value ->
                    set.add(value)
                }
            }
        }
        return set
    }

    private fun putStringSet(preferences: SharedPreferences, prefsKeys: String, values: Set<String>) {
        val size = values.size
        preferences.edit().apply {
            // An empty set removes the key instead of storing an empty set.
            if (size > 0) {
                val sets = hashSetOf<String>()
                values.forEach { sets.add(it) }
                putStringSet(prefsKeys, sets)
            } else {
                remove(prefsKeys)
            }
            apply()
        }
    }
    suspend fun awaitingFirstCard(streamContainerId: String): Boolean {
        val onboard = getStringSet(getSharedPreferences(), KEY_FEED_ONBOARDING)
        // With a stored set {"a"}, "b" gives true and "a" gives false.
        return !onboard.contains(streamContainerId)
    }
    suspend fun setAwaitingFirstCard(streamContainerId: String) {
        val onboard = getStringSet(getSharedPreferences(), KEY_FEED_ONBOARDING)
        // Adding an id that is already present leaves the set unchanged.
        onboard.add(streamContainerId)
        putStringSet(getSharedPreferences(), KEY_FEED_ONBOARDING, onboard)
    }

}
