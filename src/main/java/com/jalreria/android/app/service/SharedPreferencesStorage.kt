/*
 * Persists app settings in one private SharedPreferences file named "storage", keyed by
 * StorageKey.toString() or by raw strings. The typed save overloads write through commit(), which
 * blocks until the value is on disk. The draft helpers and the raw-string save use apply(), which
 * updates memory at once and writes to disk later. Draft comments share one JSON object under the
 * "DRAFT" key, which getHashMap reads and which is rewritten whole on each change.
 */
package com.jalreria.android.app.service

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferencesStorage @Inject constructor(context: Context) {

    /**
     * Every accessor reads and writes this single file, so StorageKey names and raw string keys
     * share one namespace and can collide.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("storage", Context.MODE_PRIVATE)

    private val gson: Gson = Gson()

    fun save(key: StorageKey, string: String) {
        sharedPreferences.edit().run {
            putString(key.toString(), string)
            commit()
        }
    }

    fun save(key: StorageKey, strings: Set<String>) {
        sharedPreferences.edit().run {
            putStringSet(key.toString(), strings)
            commit()
        }
    }

    /**
     * Only whole epoch seconds are kept, so fractions of a second and the original zone are
     * dropped; date() reads the value back in UTC.
     */
    fun save(key: StorageKey, date: ZonedDateTime) {
        sharedPreferences.edit().run {
            putLong(key.toString(), date.toInstant().epochSecond)
            commit()
        }
    }

    fun save(key: StorageKey, integer: Int) {
        sharedPreferences.edit().run {
            putInt(key.toString(), integer)
            commit()
        }
    }

    fun save(key: StorageKey, value: Long) {
        sharedPreferences.edit().run {
            putLong(key.toString(), value)
            commit()
        }
    }

    fun save(key: StorageKey, flag: Boolean) {
        sharedPreferences.edit().run {
            putBoolean(key.toString(), flag)
            commit()
        }
    }

    fun remove(key: StorageKey) {
        sharedPreferences.edit().run {
            remove(key.toString())
            commit()
        }
    }
    /**
     * All removals go into one editor and one commit, so they land together or not at all.
     */
    fun remove(vararg keys: StorageKey) {
        sharedPreferences.edit().run {
            keys.forEach {
                remove(it.toString())
            }
            commit()
        }
    }

    /**
     * Rewrites the whole draft map; removing an absent feedId still writes the map back unchanged.
     */
    fun removeCommentDraft(feedId: String) {
        val commentCache = getHashMap("DRAFT")
        commentCache.remove(feedId)
        val updatedJSONObject = gson.toJson(commentCache)
        sharedPreferences.edit().run {
            putString("DRAFT", updatedJSONObject)
            apply()
        }
    }

    fun save(key: String, value: String) {
        sharedPreferences.edit().run {
            val json: String = value
            putString(key, json)
            apply()
        }
    }

    fun saveDraftComment(feedId: String, comment: String) {
        // Save the draft comment in a JSON object
        val value = comment
        val commentObject = getHashMap("DRAFT")
        commentObject[feedId] = value
        val updatedJSONObject = gson.toJson(commentObject)
        sharedPreferences.edit().run {
            putString("DRAFT", updatedJSONObject)
            apply()
        }
    }

    fun string(key: StorageKey): String? {
        return sharedPreferences.getString(key.toString(), null)
    }

    fun stringSet(key: StorageKey): Set<String>? {
        return sharedPreferences.getStringSet(key.toString(), null)
    }

    /**
     * A stored value of 0 or less reads as null, so a date at or before 1970-01-01T00:00:00Z saves
     * but comes back as null.
     */
    fun date(key: StorageKey): ZonedDateTime? {
        val epochSeconds = sharedPreferences.getLong(key.toString(), 0L)
        if (epochSeconds <= 0) {
            return null
        }

        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneOffset.UTC)
    }

    fun int(key: StorageKey): Int? {
        // contains() is checked first so that a missing key gives null rather than the default of
        // 0.
        if (sharedPreferences.contains(key.toString())) {
            return sharedPreferences.getInt(key.toString(), 0)
        }
        return null
    }

    fun bool(key: StorageKey, flag: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key.toString(), flag)
    }

    /**
     * A missing key yields a fresh empty map; otherwise Gson parses the JSON with values typed as
     * Any, so JSON numbers come back as Double.
     */
    fun getHashMap(key: String): HashMap<String, Any> {
        val jsonObject = sharedPreferences.getString(key, null)
        jsonObject?.let {
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            return gson.fromJson(it, type)
        } ?: run {
            return HashMap()
        }
    }

    fun getSavedString(key: String): String? = sharedPreferences.getString(key, null)

    fun hasKey(key: StorageKey): Boolean {
        return sharedPreferences.contains(key.toString())
    }
}
