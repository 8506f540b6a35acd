/*
 * Keeps stream containers in an in-memory Room database, so their rows last only as long as the
 * process and are never written to disk. A single instance is created lazily under the companion
 * lock and shared, so every caller sees the same data through cardFeedDao.
 */
package com.torradex.actioncards.feed.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    exportSchema = false,
    version = 2,
    entities = [StreamContainer::class],
)
@TypeConverters(Converters::class)
abstract class AACStreamContainerDatabase : RoomDatabase() {

    abstract fun cardFeedDao(): CardFeedDao

    companion object {

        @Volatile private var instance: AACStreamContainerDatabase? = null

        fun getInstance(context: Context): AACStreamContainerDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock so two racing callers cannot build two separate
                // in-memory databases holding different data.
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): AACStreamContainerDatabase {
            return Room.inMemoryDatabaseBuilder(context, AACStreamContainerDatabase::class.java)
                .fallbackToDestructiveMigration()
                .build()
        }
    }

}
