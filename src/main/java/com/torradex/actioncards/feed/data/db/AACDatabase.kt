/*
 * Holds the on-disk Room database of themes and font families and builds one instance per process
 * on first use. getInstance uses double-checked locking on a volatile field, so concurrent callers
 * build it only once. An upgrade from version 7 to 8 runs the migration that drops
 * stream_container. Any other version jump without a migration path recreates the database and
 * loses the stored rows.
 */
package com.torradex.actioncards.feed.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torradex.actioncards.feed.lib.Logger

@Database(
    exportSchema = false,
    version = 9,
    entities = [ThemeEntity::class, FontFamilyEntity::class])
@TypeConverters(Converters::class)
internal abstract class AACDatabase : RoomDatabase() {

    abstract fun themeDao(): ThemeDao
    abstract fun fontFamilyDao(): FontFamilyDao

    companion object {

        /**
         * Volatile so an instance stored inside the lock is seen by threads that read it outside
         * the lock.
         */
        @Volatile private var instance: AACDatabase? = null

        val streamContainerMigration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // If the drop fails, the error is logged and migrate still returns normally.
                    database.execSQL("DROP TABLE stream_container")
                } catch(ex: Exception) {
                    Logger.error(ex)
                }
            }
        }

        fun getInstance(context: Context): AACDatabase =
            instance ?: synchronized(this) {
                // Checked again inside the lock because another thread may have built the instance
                // while this one waited.
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): AACDatabase =
            Room.databaseBuilder(context, AACDatabase::class.java, "aac_sdk.db")
                .fallbackToDestructiveMigration()
                .addMigrations(streamContainerMigration)
                .build()
    }
}
