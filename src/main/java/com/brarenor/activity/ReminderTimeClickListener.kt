/*
 * Handles taps on a reminder-time row. It reads the row index from the view's tag, makes that
 * entry the adapter's selected item and refreshes the list. The adapter sits in a Ref.ObjectRef,
 * so it can be assigned after this listener is built.
 */
package com.brarenor.activity

import android.view.View
import com.brarenor.R
import com.brarenor.adapters.ReminderTimeAdapter
import com.brarenor.model.ReminderTime
import kotlin.jvm.internal.Ref

class ReminderTimeClickListener(
        private val reminderList: ArrayList<ReminderTime>,
        private val adapter: Ref.ObjectRef<ReminderTimeAdapter?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvTime -> {
                val posi = v.tag as Int

                // Tags at or past the list end are ignored.
                if (posi < reminderList.size) {

                    // A positive value on the last entry is reset to 0 before every selection,
                    // even when that entry is the one tapped.
                    if (reminderList[reminderList.size - 1].value > 0) {
                        reminderList[reminderList.size - 1].value = 0
                    }

                    val time = reminderList[posi]
                    adapter.element?.selectedReminderTime = time
                    adapter.element?.notifyDataSetChanged()
                }
            }
        }
    }

}
