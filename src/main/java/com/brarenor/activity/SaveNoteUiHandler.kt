/*
 * Decides on the UI thread how to save a selected place. If the lookup found no history row for
 * placeId, it inserts a new AddressHistory stamped with the current time. Otherwise it only
 * updates that place's timestamp. Both database writes run in a further doAsync so that they stay
 * off the UI thread.
 */
package com.brarenor.activity

import com.brarenor.databasenew.AppDatabase
import com.brarenor.databasenew.entities.AddressHistory
import com.brarenor.utils.DateFormatter
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

class SaveNoteUiHandler(
    private val outer: SaveNoteLookupTask,
    private val asyncContext: AnkoAsyncContext<SelectOrderLocationActivity>,
    private val customers: List<AddressHistory>,
) : Function1<SelectOrderLocationActivity, Unit> {
    override fun invoke(it: SelectOrderLocationActivity) {
        // Unknown place: store a new history entry, otherwise only refresh its timestamp
        if (customers.isEmpty()) {
            asyncContext.doAsync {
                val db = AppDatabase.getInstance(outer.activity)
                val updates = ArrayList<AddressHistory>()
                // A new entry needs non-null description and title, which the !! calls enforce,
                // even though SaveNoteLookupTask allows null for both.
                updates.add(
                    AddressHistory(
                        DateFormatter.getTimeStamp1(),
                        outer.placeId,
                        outer.description!!,
                        outer.title!!
                    )
                )
                db.addressHistoryDao().insertAll(updates)
            }
        } else {
            asyncContext.doAsync {
                val db = AppDatabase.getInstance(outer.activity)
                db.addressHistoryDao().updatePlace(outer.placeId, DateFormatter.getTimeStamp1())
            }
        }
    }
}
