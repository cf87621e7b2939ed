/*
 * Checks, on an in-memory Room database, that one AddressHistory row inserted through the DAO
 * comes back both by its id and in the full list.
 */
package com.brarenor

import androidx.room.Room
import com.brarenor.databasenew.AppDatabase
import com.brarenor.databasenew.entities.AddressHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AddressHistoryDao stores a searched place and finds it again. */
@RunWith(RobolectricTestRunner::class)
class RoomTest {
    @Test
    fun storesAndFindsAddress() {
        // Room refuses queries on the main thread unless allowMainThreadQueries is set, and this
        // test calls the DAO directly.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.addressHistoryDao()
        dao.insertAll(listOf(AddressHistory(7L, "place-7", "12 Main Street", "Home")))

        // The row stored with id 7L is looked up by the string "7"; single() fails unless exactly
        // one row matches.
        assertEquals("12 Main Street", dao.loadAllByIds("7")!!.single()!!.description)
        assertEquals(listOf("place-7"), dao.getAll().map { it.place_id })
        db.close()
    }
}
