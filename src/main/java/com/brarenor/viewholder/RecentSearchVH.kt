/*
 * Binds a recent search result showing a user's full name, email and avatar. Only the send-points
 * button takes clicks, and its tag carries the whole RecentSearchData to the listener.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.RecentSearchData
import com.brarenor.utils.ImageSetter

class RecentSearchVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val imgUser = itemView.findViewById(R.id.imgUser) as ImageView
    private val tvName = itemView.findViewById(R.id.tvName) as TextView
    private val tvEmail = itemView.findViewById(R.id.tvEmail) as TextView
    private val btnSendPoints = itemView.findViewById(R.id.btnSendPoints) as TextView

    init {
        btnSendPoints.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val recentSearchData = model as RecentSearchData?

        btnSendPoints.tag = recentSearchData

        // The name is the first name plus the last name when both exist. For example, "Sam" and
        // "Lee" give "Sam Lee". A missing first name blanks the label even if a last name is
        // present.
        if (recentSearchData?.user?.first_name.isNullOrEmpty()) {
            tvName.text = ""
        } else {
            tvName.text = recentSearchData!!.user!!.first_name
            if (!recentSearchData.user?.last_name.isNullOrEmpty())
                tvName.append(" " + recentSearchData.user!!.last_name)
        }

        tvEmail.text = if (recentSearchData?.user?.email.isNullOrEmpty()) "" else recentSearchData!!.user!!.email

        // An empty or missing image value shows the placeholder. Otherwise ImageSetter loads it
        // rounded, with the same placeholder passed along.
        if (recentSearchData?.user?.image.isNullOrEmpty())
            imgUser.setImageResource(R.drawable.ic_profile_placeholder_small)
        else
            ImageSetter.loadRoundedImage(itemView.context, recentSearchData!!.user!!.image!!, R.drawable.ic_profile_placeholder_small, imgUser)

    }

}
