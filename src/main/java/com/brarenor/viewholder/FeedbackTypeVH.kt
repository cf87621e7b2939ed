/*
 * Binds one FeedbackType to a row showing its subject. The row receives the click listener once,
 * and each bind tags it with the bound type so the listener can identify which entry was tapped.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.FeedbackType

class FeedbackTypeVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val tvMessage = itemView.findViewById<TextView>(R.id.tvMessage)
    private val rlFeedbackType = itemView.findViewById<RelativeLayout>(R.id.rlFeedbackType)

    init {
        rlFeedbackType.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val type = model as FeedbackType?
        rlFeedbackType.tag = type

        if (!type?.subject.isNullOrEmpty()) {
            tvMessage.text = type!!.subject
        } else {
            tvMessage.text = ""
        }

    }

}
