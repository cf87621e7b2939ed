/*
 * Binds a rider-highlight row: a type string picks the icon, and the title and message go into two
 * text views. onBindView compares the type against the string forms of the MoreAboutRider enum
 * entries, with one branch per drawable. It then always writes the title and message, using empty
 * strings for a null model or null fields.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.MoreAboutRider
import com.brarenor.utils.Enums

class MoreAboutRiderVH(itemView: View) : ViewHolder(itemView) {

    private val image = itemView.findViewById<ImageView>(R.id.image)
    private val titleText = itemView.findViewById<TextView>(R.id.titleText)
    private val messageText = itemView.findViewById<TextView>(R.id.messageText)

    override fun onBindView(model: Any?, position: Int) {
        val info = model as MoreAboutRider?

        if (!info?.type.isNullOrEmpty()) {
            // The !! cannot fail here, because a non-empty type is only possible when info is
            // non-null. A type matching none of the branches sets no drawable, so the image keeps
            // whatever it showed before.
            if (info!!.type == Enums.MoreAboutRider.birthday.toString()) {

                //set birthday
                image.setImageResource(R.drawable.birthday_wish)

            } else if (info.type == Enums.MoreAboutRider.fastest_completion_time.toString()) {

                //fastest duration
                image.setImageResource(R.drawable.fastest_duration)

            } else if (info.type == Enums.MoreAboutRider.star_saviour.toString()) {
                image.setImageResource(R.drawable.star_saviour)

            }else if (info.type ==Enums.MoreAboutRider.number_of_orders_completed_today.toString()) {

                //jobcompleted
                image.setImageResource(R.drawable.job_completed_today)

            } else if (info.type ==Enums.MoreAboutRider.furthest_distance_travelled.toString()) {
                image.setImageResource(R.drawable.commitment)

            } else if (info.type ==Enums.MoreAboutRider.total_distance_travelled.toString()) {
                image.setImageResource(R.drawable.km_travelled)

            } else if (info.type == Enums.MoreAboutRider.online_time.toString()) {
                image.setImageResource(R.drawable.online_how_long)
            }
        }

        titleText.text = info?.title ?: ""
        messageText.text = info?.message ?: ""
    }
}
