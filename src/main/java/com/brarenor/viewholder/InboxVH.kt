/*
 * Binds one inbox conversation row: order id, the other party's name and avatar, a preview of the
 * last message, its relative time and an unread badge. The constructor looks up the views and
 * attaches the click listener to the chat-details container. onBindView fills the views, then
 * stores the model in that container's tag, so the listener receives the clicked view and can read
 * the conversation from it. Which party is shown depends on whether the stored user's id matches
 * the sender of the last message.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.Inbox
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

class InboxVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val imgSender: ImageView
    private val tvReadCount: TextView
    private val tvSenderName: TextView
    private val tvRecievedTime: TextView
    private val tvMessage: TextView
    private val tvOrderId: TextView
    private val rlChatDetails: RelativeLayout

    override fun onBindView(model: Any?, position: Int) {
        // A null model passes the cast and leaves every field except the order id unchanged, while
        // a non-Inbox value throws ClassCastException.
        model as Inbox?
        if (model?.order_id != null && model!!.order_id!! > 0) {
            tvOrderId.text =
                String.format(itemView.context.getString(R.string.order_id_value), "" + model!!.order_id)
        } else {
            tvOrderId.text = String.format(itemView.context.getString(R.string.order_id_value), "-")
        }

        if (model != null) {
            // When the current user sent the last message, show the recipient instead of the sender
            if (model.from_user_id == Prefs.userResponse!!.id) {
                // The name is built only when first_name is non-empty; otherwise the row shows a
                // blank name even if other name parts exist.
                if (!model.to_user?.first_name.isNullOrEmpty()) {
                    tvSenderName.text = Utils.getFullName(model.to_user)
                } else {
                    tvSenderName.text = ""
                }
                if (!model.last_message.isNullOrEmpty()) {
                    tvMessage.text = model.last_message
                } else {
                    tvMessage.text = ""
                }
                if (!model.created_at.isNullOrEmpty()) {
                    tvRecievedTime.text = DateFormatter.getTimeAgo(DateFormatter.yyyy_mm_dd_HH_mm_ss, model.created_at!!)
                } else {
                    tvRecievedTime.text = ""
                }
                // Passes the recipient's image, which may be null, together with a mipmap resource
                // into the rounded view.
                ImageSetter.loadRoundedImage(itemView.context, model.to_user?.image, R.mipmap.icon_name, imgSender)
            } else {
                if (!model.from_user?.first_name.isNullOrEmpty()) {
                    // from_user is non-null here because isNullOrEmpty on a null chain returns
                    // true, which sends the code to the else branch instead.
                    tvSenderName.text = Utils.getFullName(model.from_user!!)
                } else {
                    tvSenderName.text = ""
                }
                if (!model.last_message.isNullOrEmpty()) {
                    tvMessage.text = model.last_message
                } else {
                    tvMessage.text = ""
                }
                if (!model.created_at.isNullOrEmpty()) {
                    tvRecievedTime.text = DateFormatter.getTimeAgo(DateFormatter.yyyy_mm_dd_HH_mm_ss, model.created_at!!)
                } else {
                    tvRecievedTime.text = ""
                }
                ImageSetter.loadRoundedImage(itemView.context, model.from_user?.image, R.mipmap.icon_name, imgSender)
            }


            // This overrides the preview text set above for location, receipt and image messages;
            // for any other type, or a null type, last_message stays in place.
            if(!model.last_message_type.isNullOrEmpty()){
                if(model.last_message_type!! == Enums.MessageType.LOCATION.toString()){
                    tvMessage.text = itemView.context.getString(R.string.location_sent)
                } else if(model.last_message_type!! == Enums.MessageType.RECEIPT.toString()){
                    tvMessage.text = itemView.context.getString(R.string.receipt_sent)
                } else if(model.last_message_type!! == Enums.MessageType.IMAGE.toString()){
                    tvMessage.text = itemView.context.getString(R.string.photo_sent)
                }
            }

            // Both branches set the badge visibility and the time colour, so every bind fully
            // decides them whatever the view held before.
            if (model.unread_count != null && model.unread_count!! > 0) {
                tvReadCount.visibility = View.VISIBLE
                tvRecievedTime.setTextColor( ContextCompat.getColor(itemView.context,R.color.colorPrimary))
                tvReadCount.text = model.unread_count.toString()
            } else {
                tvRecievedTime.setTextColor( ContextCompat.getColor(itemView.context,R.color.grey_shade_02))
                tvReadCount.visibility = View.GONE
            }
        }
        // The tag is set even when the model is null, so the listener must handle a null tag.
        rlChatDetails.tag = model
    }


    init {
        imgSender = itemView.findViewById(R.id.imgSender)
        tvReadCount = itemView.findViewById(R.id.tvReadCount)
        tvSenderName = itemView.findViewById(R.id.tvSenderName)
        tvRecievedTime = itemView.findViewById(R.id.tvRecievedTime)
        tvMessage = itemView.findViewById(R.id.tvMessage)
        tvOrderId = itemView.findViewById(R.id.tvOrderId)
        rlChatDetails = itemView.findViewById(R.id.rlChatDetails)
        rlChatDetails.setOnClickListener(listener)
    }
}
