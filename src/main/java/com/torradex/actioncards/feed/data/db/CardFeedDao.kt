/*
 * Reads, writes and clears stream container rows, keyed by container id, user id and instance id.
 * The same lookup comes as observable LiveData, as a suspend call and as a blocking call. Rows are
 * inserted whole with replacement on conflict, or just their card feed is changed. Deletes remove
 * one instance's rows or the whole table.
 */
package com.torradex.actioncards.feed.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torradex.actioncards.feed.data.model.CardFeed

@Dao
abstract class CardFeedDao {
    /**
     * Unlike the other lookups, this one ignores instanceId, so when several instances match, the
     * LiveData delivers only one of those rows.
     */
    @Query("SELECT * FROM stream_container WHERE container_id = :streamContainerId AND userId = :userId")
    abstract fun getStreamContainer(streamContainerId: String, userId: String): LiveData<StreamContainer>

    @Query("SELECT * FROM stream_container WHERE container_id = :streamContainerId AND userId = :userId AND instanceId = :instanceId")
    abstract suspend fun getStreamContainerAsync(streamContainerId: String, userId: String, instanceId: String): StreamContainer?

    @Query("SELECT * FROM stream_container WHERE container_id = :streamContainerId AND userId = :userId AND instanceId = :instanceId")
    abstract fun getStreamContainerBlocking(streamContainerId: String, userId: String, instanceId: String): StreamContainer?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStreamContainer(streamContainer: StreamContainer)

    /**
     * Only the card_feed column changes, stored as text through Converters; if no row matches,
     * nothing is inserted.
     */
    @Query("UPDATE stream_container SET card_feed = :cardFeed WHERE container_id = :streamContainerId AND instanceId = :instanceId AND userId = :userId")
    abstract suspend fun updateStreamContainerCardFeed(cardFeed: CardFeed, streamContainerId: String, instanceId: String, userId: String)

    /**
     * Removes every row for that instance, whatever its user or container.
     */
    @Query("DELETE FROM stream_container WHERE instanceId = :instanceId")
    abstract suspend fun deleteStreamContainer(instanceId: String)

    @Query("DELETE FROM stream_container")
    abstract suspend fun deleteStreamContainers()
}
