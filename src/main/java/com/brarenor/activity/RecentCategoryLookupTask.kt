/*
 * This is the background step of an Anko doAsync. It reads every address history row from the app
 * database and then passes them to RecentCategoryUiHandler on the UI thread, which fills the
 * suggestion list.
 */
package com.brarenor.activity

import com.brarenor.databasenew.AppDatabase
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class RecentCategoryLookupTask(val activity: SelectOrderLocationActivity) :
    Function1<AnkoAsyncContext<SelectOrderLocationActivity>, Unit> {
    override fun invoke(context: AnkoAsyncContext<SelectOrderLocationActivity>) {
        val customers = AppDatabase.getInstance(activity).addressHistoryDao().getAll()
        context.uiThread(RecentCategoryUiHandler(this, customers))
    }
}
