/*
 * Keeps one process-wide in-memory Room database of user metrics rows, built lazily on the first
 * getInstance call. Its data does not outlive the process. Callers reach the table through
 * userMetricsDao.
 */
package com.torradex.actioncards.feed.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [UserMetricsEntity::class], version = 1, exportSchema = false)
@TypeConverters(value = [UserMetricsConverters::class])
internal abstract class UserMetricsDatabase : RoomDatabase() {

    /**
     * User metrics data access object
     */
    abstract fun userMetricsDao(): UserMetricsDao

    companion object {
        @Volatile
        private var instance: UserMetricsDatabase? = null

        /**
         * Double-checked locking. The volatile read skips the lock once the database is built. The
         * second check inside synchronized stops two racing threads from each building one.
         */
        fun getInstance(context: Context): UserMetricsDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        /**
         * Builds an in-memory database that discards its data on migration.
         */
        private fun buildDatabase(context: Context): UserMetricsDatabase =
            Room.inMemoryDatabaseBuilder(context, UserMetricsDatabase::class.java)
                .fallbackToDestructiveMigration()
                .build()
    }
}
