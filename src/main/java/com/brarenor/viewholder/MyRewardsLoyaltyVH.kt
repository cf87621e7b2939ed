/*
 * Shows one owned loyalty reward in a list row: its category as the code type, the reward name,
 * the expiry date and the reward image. Views are found and the shared click listener is attached
 * once at construction. onBindView fills them and tags the row with its MyRewardsData for that
 * listener, and any missing text field shows a dash.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.MyRewardsData
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.ImageSetter

class MyRewardsLoyaltyVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private var tvCodeType: TextView? = null
    private var tvName: TextView? = null
    private var tvExpiryDate: TextView? = null
    private var ivLoyaltyReward: ImageView? = null
    private var rlMyRewards: RelativeLayout? = null


    init {
        tvCodeType = itemView.findViewById(R.id.tvCodeType)
        tvName = itemView.findViewById(R.id.tvName)
        tvExpiryDate = itemView.findViewById(R.id.tvExpiryDate)
        ivLoyaltyReward = itemView.findViewById(R.id.ivLoyaltyReward)
        rlMyRewards = itemView.findViewById(R.id.rlMyRewards)

        rlMyRewards!!.setOnClickListener(listener)
    }

    override fun onBindView(viewModel: Any?, pos: Int) {
        val rewardsData: MyRewardsData? = viewModel as MyRewardsData?
        rlMyRewards!!.tag = rewardsData

        // The safe-call chain yields null if any link is missing, and isNullOrEmpty treats that as
        // empty, so the !! calls below run only when the whole chain holds a value.
        if (!rewardsData?.loyalty_reward?.category?.name.isNullOrEmpty()) {
            tvCodeType!!.text = rewardsData!!.loyalty_reward!!.category!!.name
        } else {
            tvCodeType!!.text = "-"
        }

        if (!rewardsData?.loyalty_reward?.name.isNullOrEmpty()) {
            tvName!!.text = rewardsData!!.loyalty_reward!!.name
        } else {
            tvName!!.text = "-"
        }


        // The stored datetime is parsed with the yyyy_mm_dd_HH_mm_ss pattern, reformatted as
        // dd_MMM_yyyy_str_new and placed into the expiry_on_date template.
        if (!rewardsData?.expiry_datetime.isNullOrEmpty()) {
            tvExpiryDate!!.text = String.format(
                itemView.context.getString(R.string.expiry_on_date),
                DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    rewardsData!!.expiry_datetime!!,
                    DateFormatter.dd_MMM_yyyy_str_new
                )
            )
        } else {
            tvExpiryDate!!.text = "-"
        }


        // Loaded without rounding, with placeholder_100 used when the image is null or empty.
        if (!rewardsData?.loyalty_reward?.image.isNullOrEmpty()) {
            ImageSetter.loadImage(
                itemView.context,
                rewardsData!!.loyalty_reward!!.image!!,
                R.mipmap.placeholder_100,
                ivLoyaltyReward!!
            )
        } else {
            ivLoyaltyReward!!.setImageResource(R.mipmap.placeholder_100)
        }
    }
}
