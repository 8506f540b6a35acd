/*
 * Room row in the theme table holding one optional theme payload and an etag for each stream
 * container, keyed by stream_container_id.
 */
package com.torradex.actioncards.feed.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.torradex.actioncards.feed.data.model.ThemePayload

@Entity(tableName = "theme")
data class ThemeEntity(
    @PrimaryKey
    @ColumnInfo(name = "stream_container_id") val streamContainerId: String,

    @ColumnInfo(name = "theme") val theme: ThemePayload?,

    @ColumnInfo(name = "etag") val eTag: String
)
