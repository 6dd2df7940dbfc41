/*
 * Builds and hands out one shared Room database stored in the file "agatha-db", with a single
 * entity table reached through dao(). getInstance creates the database on its first call and
 * returns the cached object after that.
 */
package com.torlanix.base.agatha.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import w1.AgathaDao
import w1.AgathaEntity

@Database(
    entities = [AgathaEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AgathaDataBase : RoomDatabase() {
    abstract fun dao(): AgathaDao

    companion object {
        @Volatile
        private var instance: AgathaDataBase? = null

        /**
         * Locking on the companion makes concurrent first calls build only one instance. Using the
         * application context keeps the singleton from holding an activity.
         */
        fun getInstance(context: Context): AgathaDataBase = synchronized(this) {
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                AgathaDataBase::class.java,
                "agatha-db"
            )
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
        }
    }
}
