/*
 * Binds a chat message row that can show text, a rendered order receipt, an image or an audio
 * player, plus a relative timestamp and the other user's avatar. The constructor sizes the image
 * area once from the screen width and wires the image and play buttons to one listener. It also
 * shows tvMyself only for the "GROUP" item type. Each onBindView resets the receipt container and
 * audio row, then lets the message type and fields decide which parts appear. The order property
 * feeds receipt rendering and has to be set before a receipt message is bound.
 */
package com.brarenor.viewholder

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.Message
import com.brarenor.model.Order
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils
import com.rygelouv.audiosensei.player.AudioSenseiPlayerView

class MyChatVH(itemView: View, listener: View.OnClickListener, itemType: String?) : ViewHolder(itemView) {
    private val tvMessage: TextView
    private val ivImage: ImageView
    private val imgUser: ImageView
    private val tvTime: TextView
    private val tvMyself: TextView
    private val relImage: RelativeLayout
    private val audioSenseiPlayerView: AudioSenseiPlayerView
    private val ivPlay: ImageView
    private val audioSeekBar: SeekBar
    private val parentLinearLayout: LinearLayout
    private val linAudio: LinearLayout
    /**
     * Image size in pixels, computed in the constructor and reused as the resize target for every
     * image load.
     */
    private var width: Int = 0
    private var height: Int = 0

    var order: Order? = null
    init {
        tvMessage = itemView.findViewById(R.id.tvMessage)
        ivImage = itemView.findViewById(R.id.ivImage)
        tvTime = itemView.findViewById(R.id.tvTime)
        tvMyself = itemView.findViewById(R.id.tvMyself)
        relImage = itemView.findViewById(R.id.relImage)
        audioSeekBar = itemView.findViewById(R.id.audioSeekBar)
        imgUser = itemView.findViewById(R.id.img_user)
        audioSenseiPlayerView = itemView.findViewById(R.id.audio_player)
        parentLinearLayout = itemView.findViewById(R.id.parent_linear_layout)
        linAudio = itemView.findViewById(R.id.linAudio)
        ivPlay = itemView.findViewById(R.id.ivPlay)
        // Disabled so that touch input cannot move the audio progress bar.
        audioSeekBar.isEnabled = false

        tvMyself.visibility =
            if (itemType == "GROUP") View.VISIBLE else View.GONE
        setImageLayoutHeightForLinearLayout(relImage)
        ivImage.setOnClickListener(listener)
        ivPlay.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val message = model as Message?
        ivImage.tag = message
        ivPlay.tag = message
        // Cleared on every bind because a receipt view may have been added to this container for
        // an earlier message.
        parentLinearLayout.removeAllViews()
        linAudio.visibility = View.GONE

        if (message != null) {
            if (!message.message.isNullOrEmpty()) {
                // LOCATION messages show no text. RECEIPT messages pass their text and the current
                // order to Utils, which fills parentLinearLayout.
                if (!message.type.isNullOrEmpty() && message.type == Enums.MessageType.LOCATION.toString()) {
                    tvMessage.text = ""
                } else if (!message.type.isNullOrEmpty() && message.type == Enums.MessageType.RECEIPT.toString()) {
                    tvMessage.text = ""
                    Utils.getOrderReceiptView(
                        message.message!!,
                        itemView.context,
                        parentLinearLayout,order
                    )
                } else {
                    tvMessage.text = message.message
                }
            } else {
                tvMessage.text = ""
            }

            if (!message.image.isNullOrEmpty()) {
                // For AUDIO messages the image field holds the audio source, so it goes to the
                // player and the image area stays hidden.
                if (!message.type.isNullOrEmpty() && message.type == Enums.MessageType.AUDIO.toString()) {
                    relImage.visibility = View.GONE
                    linAudio.visibility = View.VISIBLE
                    audioSenseiPlayerView.setAudioTarget(message.image.toString())

                } else {
                    relImage.visibility = View.VISIBLE
                    ImageSetter.loadBannerImageResize(
                        itemView.context,
                        message.image.toString(),
                        R.mipmap.image_placeholder,
                        width,
                        height,
                        ivImage
                    )
                }
            } else {
                relImage.visibility = View.GONE
            }

            tvTime.text = if (!message.created_at.isNullOrEmpty())
                DateFormatter.getTimeAgo(message.created_at!!) else ""
        }
        // This check sits outside the null block. A non-empty avatar path implies that message and
        // to_user are non-null, so the !! below cannot fail; otherwise the scooter placeholder is
        // shown.
        if (!message?.to_user?.image.isNullOrEmpty()) {
            ImageSetter.loadRoundedImage(
                itemView.context,
                message!!.to_user!!.image!!,
                R.mipmap.brarenor_scooter,
                imgUser
            )
        } else {
            imgUser.setImageResource(R.mipmap.brarenor_scooter)
        }
    }

    // Image area takes 9/12 of the screen width, with height 9/12 of that width
    private fun setImageLayoutHeightForLinearLayout(v: View) {

        // The maths is integer, so a 1080-pixel-wide screen gives width 1080 * 9 / 12 = 810 and
        // height 810 * 9 / 12 = 607, with the fraction dropped.
        width = screenSize.x
        width = width * 9 / 12
        height = width * 9 / 12
        Log.e("deviceWidth", "height $height")
        if (height > 0) {
            var layoutParams = v.layoutParams as LinearLayout.LayoutParams
            if (layoutParams == null) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    width
                )
            } else {
                layoutParams.height = height
                layoutParams.width = width
            }

            v.layoutParams = layoutParams
        }
    }

    /**
     * Queried fresh from the WindowManager on every read rather than cached.
     */
    private val screenSize: Point
        get() {
            val wm = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }
}
