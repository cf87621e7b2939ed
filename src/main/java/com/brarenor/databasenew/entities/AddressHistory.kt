package com.brarenor.databasenew.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table name defaults to the class name, which the DAO queries spell out as AddressHistory; uid is
 * supplied by the caller, not generated.
 */
@Entity
class AddressHistory(@field:PrimaryKey
                     var uid: Long, @field:ColumnInfo(name = "place_id")
                     var place_id: String, @field:ColumnInfo(name = "description")
                     var description: String, @field:ColumnInfo(name = "title")
                     var title: String)
