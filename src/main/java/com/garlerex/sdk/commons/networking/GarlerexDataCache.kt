/*
 * Keeps two independent in-memory caches, one for epoch values and one for daily values; the
 * overloaded get, put and invalidate are chosen by the argument's type. Keys are the values'
 * hashCode, so values with equal hashes share one entry, and a later put replaces the earlier one.
 */
package com.garlerex.sdk.commons.networking

import com.garlerex.sdk.model.data.DailyValue
import com.garlerex.sdk.model.data.EpochValue
import io.github.reactivecircus.cache4k.Cache
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * This cache prevents duplicates from being uploaded by storing successfully transmitted data keyed by its hash.
 */
object GarlerexDataCache {
    /**
     * Entries expire 24 hours after being written, and the cache evicts entries to stay within
     * 20,000.
     */
    private val epochCache: Cache<Int, EpochValue> = Cache.Builder<Int, EpochValue>()
            .expireAfterWrite(24.toDuration(DurationUnit.HOURS))
            .maximumCacheSize(20_000)
            .build()

    /**
     * Returns null when nothing with this hash is stored or when its entry has expired.
     */
    fun get(value: EpochValue): EpochValue? = epochCache.get(value.hashCode())
    fun invalidate(value: EpochValue) = epochCache.invalidate(value.hashCode())
    fun put(value: EpochValue) = epochCache.put(value.hashCode(), value)

    /**
     * Daily values live twice as long, 48 hours, but the cache holds half as many, 10,000 entries.
     */
    private val dailyCache: Cache<Int, DailyValue> = Cache.Builder<Int, DailyValue>()
            .expireAfterWrite(48.toDuration(DurationUnit.HOURS))
            .maximumCacheSize(10_000)
            .build()

    fun get(value: DailyValue): DailyValue? = dailyCache.get(value.hashCode())
    fun invalidate(value: DailyValue) = dailyCache.invalidate(value.hashCode())
    fun put(value: DailyValue) = dailyCache.put(value.hashCode(), value)
}
