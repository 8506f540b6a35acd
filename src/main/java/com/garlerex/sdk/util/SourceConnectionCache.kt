/*
 * Caches whether each source is connected in SharedPreferences, together with the time it was
 * saved, and treats entries older than the TTL as absent. saveConnectionStatus writes both keys in
 * one commit. getConnectionStatus returns null when either key is missing or the entry has
 * expired, and deletes an expired entry as it reads it. create builds the production instance over
 * a private preferences file, with a wall-clock time source and a ten-minute TTL.
 */
package com.garlerex.sdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.garlerex.sdk.network.Source
import java.time.Instant

@SuppressLint("UseKtx")
internal class SourceConnectionCache @VisibleForTesting constructor(
  private val sharedPreferences: SharedPreferences,
  private val timeProvider: () -> Long,
  private val cacheTtlMillis: Long,
) {

  companion object {
    private const val PREF_NAME = "garlerex_source_connection_cache"
    private const val CONNECTED_STATUS_KEY = "connected_status"
    private const val TIMESTAMP_KEY = "timestamp"
    private const val DEFAULT_CACHE_TTL_MILLIS = 600_000L // 10-minutes

    fun create(context: Context) = SourceConnectionCache(
      context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE),
      { Instant.now().toEpochMilli() }, DEFAULT_CACHE_TTL_MILLIS)
  }

  /**
   * Wipes every key in the backing preferences, not only the keys of one source; commit writes
   * synchronously and reports success.
   */
  fun clearAllCaches(): Boolean = sharedPreferences.edit().clear().commit()

  fun getConnectionStatus(source: Source): Boolean? {
    val connectedKey = buildConnectedKey(source)
    val timestampKey = buildTimestampKey(source)
    if (!sharedPreferences.contains(connectedKey) || !sharedPreferences.contains(timestampKey)) {
      return null
    }
    // The entry expires only when its age is strictly greater than the TTL: saved at 1,000 with a
    // TTL of 600,000, a read at 601,000 is still valid, but one at 601,001 clears the entry and
    // returns null.
    if (timeProvider() - sharedPreferences.getLong(timestampKey, 0L) > cacheTtlMillis) {
      clearConnectionStatus(source)
      return null
    }
    return sharedPreferences.getBoolean(connectedKey, false)
  }

  fun saveConnectionStatus(source: Source, isConnected: Boolean): Boolean {
    val connectedKey = buildConnectedKey(source)
    val timestampKey = buildTimestampKey(source)
    return sharedPreferences.edit()
      .putBoolean(connectedKey, isConnected)
      .putLong(timestampKey, timeProvider())
      .commit()
  }

  fun clearConnectionStatus(source: Source): Boolean =
    sharedPreferences.edit()
      .remove(buildConnectedKey(source))
      .remove(buildTimestampKey(source))
      .commit()

  private fun buildConnectedKey(source: Source) = "${source.getPrefKey()}:${CONNECTED_STATUS_KEY}"
  private fun buildTimestampKey(source: Source) = "${source.getPrefKey()}:${TIMESTAMP_KEY}"
}
