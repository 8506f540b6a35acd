/*
 * Looks up font family rows by their src value and stores them.
 */
package com.torradex.actioncards.feed.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for accessing / updating font metadata
 */
@Dao
interface FontFamilyDao {
    /**
     * The LiveData follows the row whose src matches and emits again whenever the table changes.
     */
    @Query("SELECT * FROM font_family WHERE src = :src")
    fun getFontFamilyBySrc(src: String): LiveData<FontFamilyEntity>

    /**
     * An empty sources list matches no row, so the result is empty. Despite the name, this is a
     * suspend call.
     */
    @Query("SELECT * FROM font_family WHERE src IN (:sources)")
    suspend fun getFontFamiliesBySourcesBlocking(sources: List<String>): List<FontFamilyEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFontFamily(fontFamilyEntity: FontFamilyEntity)
}
