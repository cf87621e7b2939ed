/*
 * Binds an incoming chat message: its text, sender name, image and relative time. Receipt messages
 * also get an order summary built into a container and a pay-now button. The constructor sets the
 * image box size once from the screen width, and it shows sender names only for group chats. The
 * order field must be assigned before onBindView, because it becomes the pay button's tag and
 * decides whether that button is visible. Image and pay button taps go to the shared listener,
 * tagged with the message and the order.
 */
package com.brarenor.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.Message
import com.brarenor.model.Order
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class SendersChatVH(itemView: View, listener: View.OnClickListener, itemType: String?) : ViewHolder(itemView) {

    private val tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
    private val tvSendersName: TextView = itemView.findViewById(R.id.tvSendersName)
    private val ivImageSender: ImageView = itemView.findViewById(R.id.ivImageSender)
    private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
    private val relImage: RelativeLayout = itemView.findViewById(R.id.relImage)
    private val parentLinearLayout: LinearLayout = itemView.findViewById(R.id.parent_linear_layout)
    /**
     * May stay null; in that case canDoPayment reads as empty and pay-now stays hidden.
     */
    var order: Order? = null

    private val tvPayNow: TextView = itemView.findViewById(R.id.tvPayNow)
    private var width = 0
    private var height = 0

    init {
        // Only itemType exactly "GROUP" shows names, and this is decided once per holder, not per
        // bind.
        if (itemType == "GROUP") {
            tvSendersName.visibility = View.VISIBLE
        } else {
            tvSendersName.visibility = View.GONE
        }
        setImageLayoutHeightForLinearLayout(relImage)
        ivImageSender.setOnClickListener(listener)
        tvPayNow.setOnClickListener(listener)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(model: Any?, position: Int) {
        val listModel: Message? = model as Message?
        ivImageSender.tag = listModel
        tvPayNow.tag=order
        // Old receipt views and the pay button are reset first so a reused holder starts clean.
        parentLinearLayout.removeAllViews()
        tvPayNow.visibility=View.GONE
        if (listModel != null) {
            // Checks run in order: empty text wins over type, and location messages show no text.
            if (listModel.message.isNullOrEmpty()) {
                tvMessage.text = ""
            } else if (!listModel.type.isNullOrEmpty() && listModel.type==Enums.MessageType.LOCATION.toString()) {
                tvMessage.text = ""
            } else if (!listModel.type.isNullOrEmpty() && listModel.type==Enums.MessageType.RECEIPT.toString()) {

                tvMessage.text = itemView.context.getString(R.string.your_order_detail)
            Utils.getOrderReceiptView(listModel.message!!,itemView.context,parentLinearLayout,order)
                // Pay-now appears only when canDoPayment is Y and payment_status is PENDING, or
                // else itemPaymentStatus is PENDING. For example, payment_status PAID with
                // itemPaymentStatus PENDING still shows it.
                if (order?.canDoPayment.isNullOrEmpty()){
                    tvPayNow.visibility=View.GONE
                }else if (order?.canDoPayment==Enums.Type.Y.toString()){
                    if (!order?.payment_status.isNullOrEmpty() && order!!.payment_status==Enums.PaymentStatus.PENDING.toString()){
                        tvPayNow.visibility=View.VISIBLE
                    }else  if (order?.itemPaymentStatus.isNullOrEmpty()){
                        tvPayNow.visibility=View.GONE
                    }else if (order?.itemPaymentStatus != Enums.PaymentStatus.PENDING.toString()){
                        tvPayNow.visibility=View.GONE
                    }else{
                        tvPayNow.visibility=View.VISIBLE
                    }

                }else{
                    tvPayNow.visibility=View.GONE
                }
            } else {
                tvMessage.text = listModel.message
            }
            tvSendersName.text = if (listModel.from_user?.first_name.isNullOrEmpty()) "" else listModel.from_user!!.first_name
            if (listModel.image.isNullOrEmpty()) {
                relImage.visibility = View.GONE
            } else if (!listModel.type.isNullOrEmpty() && listModel.type==Enums.MessageType.AUDIO.toString()) {
                relImage.visibility = View.GONE
            }else{
                relImage.visibility = View.VISIBLE
                // Width and height come from the constructor's screen-based sizing.
                ImageSetter.loadBannerImageResize(itemView.context, listModel.image.toString(), R.mipmap.image_placeholder, width, height, ivImageSender)
            }
            tvTime.text = if (listModel.created_at.isNullOrEmpty()) "" else DateFormatter.getTimeAgo(listModel.created_at!!)


        }
    }


    private fun setImageLayoutHeightForLinearLayout(layout: View) {
        val mScreenWidth = getScreenSize().x
        // The box is 9/12 of the screen width and its height 9/12 of that; on a 1080 px screen
        // that gives 810 by 607 after integer division.
        width = (mScreenWidth * 9 / 12)
        height = (width * 9 / 12)
        Log.e("deviceWidth", "height $height")
        // The params are cast to LinearLayout.LayoutParams, so the image box must sit inside a
        // LinearLayout.
        if (height > 0) {
            val finalParams = layout.layoutParams as LinearLayout.LayoutParams
            finalParams.height = height
            finalParams.width = width
            layout.layoutParams = finalParams
        }
    }

    private fun getScreenSize(): Point {
        val wm = itemView.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenDimension = Point()
        // getSize fills the point with the default display's size in pixels.
        wm.defaultDisplay.getSize(screenDimension)
        return screenDimension
    }
}
