/*
 * Gives Room access to cached themes keyed by stream container id. One read is observed as
 * LiveData and the other returns the row directly. Inserts replace any conflicting row, and
 * deleteThemes clears them all.
 */
package com.torradex.actioncards.feed.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ThemeDao {
    @Query("SELECT * FROM theme WHERE stream_container_id = :streamContainerId")
    fun getThemeByStreamContainerId(streamContainerId: String): LiveData<ThemeEntity?>

    @Query("SELECT * FROM theme WHERE stream_container_id = :streamContainerId")
    fun getThemeByStreamContainerIdBlocking(streamContainerId: String): ThemeEntity?

    @Query("DELETE FROM theme")
    suspend fun deleteThemes()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTheme(themeEntity: ThemeEntity)

}
