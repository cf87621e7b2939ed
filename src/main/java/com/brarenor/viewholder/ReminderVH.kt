/*
 * Binds one ReminderTime into a list row: preset reminders show a formatted "before" label in
 * tvTime, while the custom entry hides tvTime and shows an editable hour field. Edits in edtHour
 * are written straight back into the bound ReminderTime's value through a TextWatcher kept in
 * hourWatcher, which each bind removes before doing anything else. tvTime carries the adapter
 * position as its tag for the shared click listener, and its text turns colorPrimary when its
 * value equals selectedReminderTime's value.
 */
package com.brarenor.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.ReminderTime

class ReminderVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val llCustom: LinearLayout = itemView.findViewById(R.id.llCustom)
    private val edtHour: EditText = itemView.findViewById(R.id.edtHour)
    private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

    /**
     * Matched by value, not identity, to colour the label; while null, every row uses
     * black_shade_01.
     */
    var selectedReminderTime: ReminderTime? = null

    private var hourWatcher: TextWatcher? = null

    init {
        tvTime.setOnClickListener(listener)
    }

    override fun onBindView(t: Any?, position: Int) {
        val reminderTime = t as ReminderTime?
        hourWatcher?.let { edtHour.removeTextChangedListener(it) }
        llCustom.visibility = View.GONE
        // Only tvTime has the click listener, and the position tag lets the listener find the
        // tapped item.
        tvTime.tag = position
        if (reminderTime != null) {
            if (!reminderTime.isCustom) {
                var message = ""
                when {
                    // The value picks the string, and that value is then formatted into it: 2
                    // gives value_hours_before, 1 gives value_hour_before, and 0 or less gives
                    // value_minutes_before.
                    reminderTime.value > 1 -> {
                        message = itemView.context.getString(R.string.value_hours_before)
                    }
                    reminderTime.value == 1 -> {
                        message = itemView.context.getString(R.string.value_hour_before)
                    }
                    else -> {
                        message = itemView.context.getString(R.string.value_minutes_before)
                    }
                }

                tvTime.text = String.format(message, reminderTime.value)
                llCustom.visibility = View.GONE
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.text = itemView.context.getString(R.string.custom)
                llCustom.visibility = View.VISIBLE
                tvTime.visibility = View.GONE
                // A zero or negative value shows an empty field rather than "0"; the text is set
                // before the new watcher is added, so filling the field does not write back into
                // the item.
                edtHour.setText(if (reminderTime.value > 0) reminderTime.value.toString() else "")
                // The previous watcher is removed at the start of every bind, so only the
                // currently bound ReminderTime receives edits.
                hourWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Blank input stores 0; otherwise the trimmed text is parsed as an Int, so
                        // " 3 " stores 3.
                        reminderTime.value = if (edtHour.text.toString().trim().isNotEmpty()) {
                            edtHour.text.toString().trim().toInt()
                        } else 0
                    }

                }
                edtHour.addTextChangedListener(hourWatcher)
            }

            var txtColor = R.color.black_shade_01
            if (selectedReminderTime != null) {
                // On the custom row tvTime is hidden, so this colour is only visible on preset
                // rows.
                txtColor = if (selectedReminderTime!!.value == reminderTime.value) {
                    R.color.colorPrimary
                } else {
                    R.color.black_shade_01
                }
            }
            tvTime.setTextColor(ContextCompat.getColor(itemView.context, txtColor))
        }
    }
}
