package com.torradex.actioncards.feed.data.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.torradex.actioncards.sdk.AACUserMetrics

/**
 * Entity holding the [AACUserMetrics] for a given user identifier.
 */
@Entity(tableName = "user_metrics")
internal data class UserMetricsEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id") val userId: String,

    @ColumnInfo(name = "etag") val eTag: String?,

    @Embedded
    @TypeConverters(value = [UserMetricsConverters::class])
    val userMetrics: AACUserMetrics
)
