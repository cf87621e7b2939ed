/*
 * Binds a VehicleType into a selectable row showing a vehicle image, name, dimension text and
 * maximum weight. init attaches the click listener to llMain, and onBindView stores the model on
 * that view's tag so the listener knows which vehicle was tapped. Each field is set in both its
 * present and absent case, tvCountryCode is always cleared and the arrow is always hidden, so
 * recycled rows show no stale values.
 */
package com.brarenor.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.VehicleType
import com.brarenor.utils.ImageSetter

class VehicleTypeVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private var ivCountryFlag: ImageView = itemView.findViewById<ImageView>(R.id.ivCountryFlag)
    private var tvCountryCode: TextView = itemView.findViewById<TextView>(R.id.tvCountryCode)
    private var tvCountryName: TextView = itemView.findViewById<TextView>(R.id.tvCountryName)
    private var llMain: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.llMain)
    private var ivArrow: ImageView = itemView.findViewById<ImageView>(R.id.ivArrow)
    private var tvSize: TextView = itemView.findViewById<TextView>(R.id.tvSize)
    private var tvMaximumCapacity: TextView = itemView.findViewById<TextView>(R.id.tvMaximumCapacity)
    private var context: Context = itemView.context

    init {
        llMain.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        (model as VehicleType?).apply {
            tvCountryCode.text = ""
            // selected_image is loaded with icon_vehicle_place as the placeholder, and when it is
            // missing that drawable is set directly.
            if (!this?.selected_image.isNullOrEmpty()) {
                ImageSetter.loadImage(
                    itemView.context,
                    this!!.selected_image!!,
                    R.drawable.icon_vehicle_place,
                    ivCountryFlag
                )
            } else {
                ivCountryFlag.setImageResource(R.drawable.icon_vehicle_place)
            }

            if (!this?.name.isNullOrEmpty()) {
                tvCountryName.text = this?.name
            } else {
                tvCountryName.text = ""
            }

            if (!this?.dimension.isNullOrEmpty()) {
                tvSize.text = this?.dimension
            } else {
                tvSize.text = ""
            }

            // The weight shows only when it is non-null and positive, and the kg string follows
            // with no space, so 500 becomes "500" followed by the kg text.
            if (this?.max_weight_limit != null && this?.max_weight_limit!! > 0) {
                tvMaximumCapacity.text =
                    "${this.max_weight_limit}${context.getString(R.string.kg)}"
            } else {
                tvMaximumCapacity.text = ""
            }

            // The tag is set after the other fields, and a null model stores null on it.
            llMain.tag = this
            ivArrow.visibility = View.GONE
        }
    }

}
