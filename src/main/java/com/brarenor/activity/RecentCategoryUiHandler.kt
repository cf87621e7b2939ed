/*
 * Runs on the UI thread with the history rows loaded by RecentCategoryLookupTask and rebuilds the
 * activity's predictions list. Each row becomes a GooglePlace with place_id, title as main text
 * and description as secondary text, and then the suggestion dialog is shown.
 */
package com.brarenor.activity

import android.util.Log
import com.brarenor.databasenew.entities.AddressHistory
import com.brarenor.model.GooglePlace
import com.brarenor.model.StructuredFormatting

class RecentCategoryUiHandler(
    private val outer: RecentCategoryLookupTask,
    private val customers: List<AddressHistory>,
) : Function1<SelectOrderLocationActivity, Unit> {
    override fun invoke(it: SelectOrderLocationActivity) {
        // The list is cleared first so that older predictions don't remain, and with no rows the
        // dialog opens on an empty list.
        outer.activity.predictions.clear()
        if (customers.isNotEmpty()) {
            for (c in customers) {
                Log.e("recentCategories", "recentCategories : ${c.description}")
                val place = GooglePlace()
                place.place_id = c.place_id
                val structured = StructuredFormatting()
                structured.secondary_text = c.description
                structured.main_text = c.title
                place.structured_formatting = structured
                place.id = ""
                outer.activity.predictions.add(place)
            }
        }
        outer.activity.showSuggestDialog()
    }
}
