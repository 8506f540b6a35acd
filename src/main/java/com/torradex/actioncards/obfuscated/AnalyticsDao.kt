/*
 * Room DAO over the analytics_event table that splits events by whether eventType is null. Untyped
 * reads return only the 500 newest, and typed reads return all rows. The two list helpers wrap
 * those reads in AnalyticsEventList.
 */
package com.torradex.actioncards.obfuscated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torradex.actioncards.analytics.model.AnalyticsEvent
import com.torradex.actioncards.analytics.model.AnalyticsEventList

@Dao
interface AnalyticsDao {
    @Query("SELECT * from analytics_event WHERE eventType is NULL ORDER BY timestamp DESC LIMIT 500")
    fun getUntypedEvents(): List<AnalyticsEvent>

    @Query("SELECT * FROM analytics_event WHERE eventType is not NULL")
    fun getTypedEvents(): List<AnalyticsEvent>

    /**
     * A row that conflicts with an existing one is skipped instead of replacing it or throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEvent(event: AnalyticsEvent)

    @Query("DELETE FROM analytics_event WHERE identifier IN (:idList)")
    suspend fun deleteEventsByIds(idList: List<String>)

    /**
     * Keeps only untyped rows timestamped like the 500 newest untyped events, leaving typed rows
     * in place; 600 untyped events leave 500.
     */
    @Query("DELETE FROM analytics_event where eventType is NULL AND timestamp NOT IN (SELECT timestamp FROM analytics_event WHERE eventType is NULL ORDER BY timestamp DESC LIMIT 500)")
    suspend fun deleteOldEvents()

    /**
     * This is not suspending, so the query runs on the calling thread, and AnalyticsEventList
     * receives a mutable copy of the result.
     */
    fun getUntypedEventList(): AnalyticsEventList = AnalyticsEventList(getUntypedEvents().toMutableList())
    fun getTypedEventList(): AnalyticsEventList = AnalyticsEventList(getTypedEvents().toMutableList())
}
