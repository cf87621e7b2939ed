/*
 * Binds one NotificationData item to a notification list row: a picture, a background chosen by
 * read state, a sender line, a relative time, a formatted date and the message text. One click
 * listener is shared by all rows, and each row's details container carries its adapter position as
 * its tag. That lets the listener tell which row was tapped. Fields that may be missing are
 * cleared or hidden on every bind, because recycled rows would otherwise keep the previous item's
 * values.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.NotificationData
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

class NotificationVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val ivGo = itemView.findViewById<ImageView>(R.id.ivGo)
    private val tvRecievedTime = itemView.findViewById<TextView>(R.id.tvRecievedTime)
    private val tvSenderName = itemView.findViewById<TextView>(R.id.tvSenderName)
    private val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
    private val tvMessage = itemView.findViewById<TextView>(R.id.tvMessage)
    private val tvImage = itemView.findViewById<ImageView>(R.id.tvImage)
    private val llChatDetails = itemView.findViewById<LinearLayout>(R.id.llChatDetails)

    init {
        // Set once per holder; the tag set in onBindView tells the shared listener which item was
        // tapped.
        llChatDetails.setOnClickListener(listener)
    }
    override fun onBindView(model: Any?, position: Int) {

        val model = model as NotificationData?

        llChatDetails.tag = position

        // The picture is loaded and shown only when the URL is present; otherwise the image view
        // is removed from the layout.
        if(!model?.image.isNullOrEmpty()){
            ImageSetter.loadImage(itemView.context,model!!.image!!,R.mipmap.image_placeholder,tvImage)
            tvImage.visibility = View.VISIBLE
        }else{
            tvImage.visibility = View.GONE
        }

        // The null or empty test comes first, so the `!!` is reached only when model and is_read
        // are non-null. Any value other than Enums.Type.Y selects notification_shape.
        if (model?.is_read.isNullOrEmpty() || model!!.is_read!! != Enums.Type.Y.toString()) {
            llChatDetails.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.notification_shape))
        } else {
            llChatDetails.setBackground(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.notification_shape_unread
                )
            )
        }

        model?.let {
            if (it.from_user != null) {
                // When the current user sent the notification, the other party (to_user) is named
                // instead, so the row never shows the user's own name.
                if (it.from_user?.id == Prefs.userResponse!!.id) {
                    if (it.to_user != null) {
                        tvSenderName.text = Utils.getFullName(it.to_user)
                    } else {
                        tvSenderName.text = ""
                    }
                } else {
                    if (it.from_user != null) {
                        tvSenderName.text = Utils.getFullName(it.from_user)
                    } else {
                        tvSenderName.text = ""
                    }
                }
            } else {
                // Notifications without a sender fall back to their title, then to the admin
                // string.
                if (!it.title.isNullOrEmpty()) {
                    tvSenderName.text = model.title
                } else {
                    tvSenderName.text = itemView.context.getText(R.string.admin)
                }
            }
            // An ADMIN type overrides any name chosen above, even if from_user is set.
            if(it.type==Enums.Notifications.ADMIN.toString()){
                if (!it.title.isNullOrEmpty()) {
                    tvSenderName.text = model.title
                } else {
                    tvSenderName.text = itemView.context.getText(R.string.admin)
                }
            }
            if (!it.created_at.isNullOrEmpty()) {
                // created_at is parsed with the yyyy_mm_dd_HH_mm_ss pattern and shown both as a
                // relative time and as a full date.
                tvRecievedTime.text = DateFormatter.getTimeAgo(it.created_at!!)
                tvDate.text = DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    it.created_at!!,
                    DateFormatter.dd_MMM_yyyy_at_str
                )
            } else {
                tvRecievedTime.text = ""
                tvDate.text = ""
            }
            
            if (!it.message.isNullOrEmpty()) {
                tvMessage.text = it.message
            } else {
                tvMessage.text = ""
            }
        }
    }
}
