/*
 * This is the background step of an Anko doAsync. It looks up the address history rows that match
 * placeId and hands them, with the async context, to SaveNoteUiHandler on the UI thread.
 */
package com.brarenor.activity

import com.brarenor.databasenew.AppDatabase
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class SaveNoteLookupTask(
    val activity: SelectOrderLocationActivity,
    val placeId: String,
    val description: String?,
    val title: String?,
) : Function1<AnkoAsyncContext<SelectOrderLocationActivity>, Unit> {
    override fun invoke(context: AnkoAsyncContext<SelectOrderLocationActivity>) {
        val customers = AppDatabase.getInstance(activity).addressHistoryDao().loadAllByIds(placeId)
        context.uiThread(SaveNoteUiHandler(this, context, customers))
    }
}
