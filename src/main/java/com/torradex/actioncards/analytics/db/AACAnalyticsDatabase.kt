/*
 * Provides one shared Room database that stores AnalyticsEvent rows, with type converters for map
 * fields. Callers get it through getDatabase, which creates it lazily on the first call and
 * afterwards returns the same instance, and then reach the stored events through getAnalyticsDao.
 */
package com.torradex.actioncards.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torradex.actioncards.analytics.model.AnalyticsEvent
import com.torradex.actioncards.obfuscated.AnalyticsDao
import com.torradex.actioncards.obfuscated.MapTypeConverters

@Database(
    entities = [AnalyticsEvent::class],
    version = 7,
    exportSchema = false
)
@TypeConverters(MapTypeConverters::class)
abstract class AACAnalyticsDatabase : RoomDatabase() {

    abstract fun getAnalyticsDao(): AnalyticsDao

    companion object {
        /**
         * Volatile makes the instance written under the lock visible to threads that read it
         * without taking the lock.
         */
        @Volatile
        private var INSTANCE: AACAnalyticsDatabase? = null

        private fun buildDatabase(context: Context): AACAnalyticsDatabase {
            // Any schema version change drops and recreates the tables instead of migrating them,
            // so stored events are lost.
            return Room.databaseBuilder(
                context,
                AACAnalyticsDatabase::class.java,
                "aac_analytics.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getDatabase(context: Context): AACAnalyticsDatabase {
            // The unlocked read serves the usual case; the second read under the lock keeps two
            // threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
                instance
            }
        }
    }
}
