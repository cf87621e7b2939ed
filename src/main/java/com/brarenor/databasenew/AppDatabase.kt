/*
 * Room database with the single AddressHistory table, reached through a lazily built, process-wide
 * instance that getInstance returns.
 */
package com.brarenor.databasenew

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.brarenor.databasenew.daos.AddressHistoryDao
import com.brarenor.databasenew.entities.AddressHistory

@Database(entities = arrayOf(AddressHistory::class), version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {


    abstract fun addressHistoryDao(): AddressHistoryDao


    companion object {

        // For Singleton instantiation
        private var sInstance: AppDatabase? = null

        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            if (sInstance == null) {
                sInstance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java,
                    "brarenor_db")
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return sInstance!!
        }
    }
}
