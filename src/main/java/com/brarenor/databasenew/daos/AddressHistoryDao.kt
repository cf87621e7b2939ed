/*
 * Room queries, deletes and inserts for AddressHistory rows. Room generates their implementations,
 * and they run synchronously on the calling thread.
 */
package com.brarenor.databasenew.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.brarenor.databasenew.entities.AddressHistory

@Dao
interface AddressHistoryDao {
    @Query("select * from AddressHistory")
    fun getAll(): List<AddressHistory>

    @Query("select * from AddressHistory where uid IN (:place_id)")
    fun loadAllByIds(place_id: String?): List<AddressHistory>

    /**
     * With LIKE, % and _ in the argument act as wildcards, so one call can delete several places,
     * and a null argument matches no rows.
     */
    @Query("DELETE FROM AddressHistory where  place_id like :place_id")
    fun getDeleteCategory(place_id: String?)

    @Query("UPDATE AddressHistory SET place_id=:uid where place_id=:place_id")
    fun updatePlace(place_id:String, uid: Long)

    /**
     * The default conflict strategy aborts, so inserting a uid that already exists throws.
     */
    @Insert
    fun insertAll(customers: List<AddressHistory?>?)

    @Delete
    fun delete(client: AddressHistory?)
}
