/*
 * Reads, replaces and clears rows of the user_metrics table, one row per user id.
 */
package com.torradex.actioncards.feed.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal abstract class UserMetricsDao {
    /**
     * Returns null when no row has this user id.
     */
    @Query("SELECT * FROM user_metrics WHERE user_id = :userId")
    abstract suspend fun getUserMetrics(userId: String): UserMetricsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserMetrics(userMetrics: UserMetricsEntity)

    /**
     * Deletes the rows of every user, not just one.
     */
    @Query("DELETE FROM user_metrics")
    abstract suspend fun deleteUserMetrics()
}
