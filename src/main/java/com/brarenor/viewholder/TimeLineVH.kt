/*
 * Binds one timeline log entry into a row: a time label formatted from the entry's datetime, its
 * message, and an optional image chosen between a signature image and a pickup item image. The
 * add, image and delete icons share one click listener passed in by the adapter, and their tags
 * tell that listener which row or image was tapped. Each bind sets visibility and colours again,
 * so a recycled row does not keep state from a previous entry.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.TimeLineData
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.ImageSetter

/**
 * View holder class for a timeline log entry
 */
class TimeLineVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {
    private val rlLogItem: RelativeLayout = itemView.findViewById(R.id.rlLogItem)
    val viewLineTop: View = itemView.findViewById(R.id.viewLineTop)
    val viewLineBottom: View = itemView.findViewById(R.id.viewLineBottom)
    private val tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
    private val tvLocation: TextView = itemView.findViewById(R.id.tvLocation)
    private val ivAdd: ImageView = itemView.findViewById(R.id.ivAdd)
    private val ivTimeLine: ImageView = itemView.findViewById(R.id.ivTimeLine)
    val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    val viewEnd: View = itemView.findViewById(R.id.viewEnd)

    /**
     * A null model casts to null data, which leaves the image hidden, clears the time text and
     * sets the message text to null.
     */
    override fun onBindView(model: Any?, position: Int) {
        val data: TimeLineData? = model as TimeLineData?

        ivAdd.setOnClickListener(listener)
        ivTimeLine.setOnClickListener(listener)
        ivDelete.setOnClickListener(listener)

        // The row position goes into the add and delete icon tags, so the shared listener can act
        // on the right entry.
        ivAdd.tag = position
        ivDelete.tag = position

        // Hidden by default; only a non-empty image URL below makes it visible again.
        ivTimeLine.visibility = View.GONE

        // Signature image takes precedence over the pickup item image
        if (!data?.signature_image.isNullOrEmpty()) {
            ivTimeLine.visibility = View.VISIBLE
            // The tag holds the URL of the image being shown, for the click listener to read.
            ivTimeLine.tag = data?.signature_image
            ImageSetter.loadImage(itemView.context, data?.signature_image!!, R.mipmap.image_placeholder, ivTimeLine)
        } else if (!data?.at_pickup_item_image.isNullOrEmpty()) {
            ivTimeLine.visibility = View.VISIBLE
            ivTimeLine.tag = data?.at_pickup_item_image
            ImageSetter.loadImage(itemView.context, data?.at_pickup_item_image!!, R.mipmap.image_placeholder, ivTimeLine)
        }

        if (!data?.datetime.isNullOrEmpty()) {
            // Converts the stored datetime from the yyyy_mm_dd_HH_mm_ss1 pattern to the time_str
            // pattern; a null or empty datetime gives empty text instead.
            tvMessage.text = DateFormatter.getFormattedDate(DateFormatter.yyyy_mm_dd_HH_mm_ss1, data?.datetime!!, DateFormatter.time_str)
        } else {
            tvMessage.text = ""
        }
        tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_02))
        ivAdd.visibility = View.GONE
        tvLocation.text = data?.message
    }
}
