/*
 * Displays one wallet transaction passed in as the "DATA" parcelable extra. onCreate reads the
 * Wallet and sets the toolbar, then setViewData fills the layout from it. The companion's
 * startActivity opens this screen with that extra.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.Wallet
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class SendPointsDetailsActivity : BaseActivity(), View.OnClickListener {

    private var selectedWallet: Wallet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null if the extra is absent, and then setViewData fills nothing.
        selectedWallet = intent.getParcelableExtra("DATA")

        setToolBar(getString(R.string.transaction))
        setScreenName("Transaction")
        setViewData()
    }


    private fun setViewData() {
        selectedWallet?.let {
            val fromUser = it.from_user
            findViewById<TextView>(R.id.tvName).text = Utils.getFullName(fromUser)
            // With no email, tvEmail keeps whatever text the layout defines.
            if (!fromUser?.email.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvEmail).text = fromUser!!.email
            }
            // A missing or empty image shows the placeholder. A present image is loaded rounded,
            // with the same placeholder.
            if (!fromUser?.image.isNullOrEmpty())
                ImageSetter.loadRoundedImage(
                    this,
                    fromUser!!.image!!,
                    R.mipmap.image_placeholder,
                    findViewById(R.id.imgUser)
                )
            else
                findViewById<ImageView>(R.id.imgUser).setImageResource(R.mipmap.image_placeholder)

            // Only a type equal to SEND_POINTS's string shows the sent-date label. A null, empty
            // or different type shows the received-date label.
            if (it.type.isNullOrEmpty() == false && it.type == Enums.WalletType.SEND_POINTS.toString()) {
                findViewById<TextView>(R.id.lblDate).text = getText(R.string.sent_date)
            } else {
                findViewById<TextView>(R.id.lblDate).text = getText(R.string.received_date)

            }
            // tvFee shows the amount, tvAmountRequested shows the wallet id and tvAmountDeposit
            // shows the creation date. The trailing "" turns each value into text.
            findViewById<TextView>(R.id.tvFee).text =
                it.amount.toString() + ""
            findViewById<TextView>(R.id.tvAmountRequested).text =
                it.id.toString() + ""
            // created_at is parsed with the yyyy_mm_dd_HH_mm_ss pattern and written out with
            // dd_MMM_yyyy_atstr. If created_at is null, the !! throws.
            findViewById<TextView>(R.id.tvAmountDeposit).text =
                DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    it.created_at!!,
                    DateFormatter.dd_MMM_yyyy_atstr
                ).toString() + ""
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_send_point_details
    }

    companion object {
        fun startActivity(activity: BaseActivity, order: Wallet) {
            val intent = Intent(activity, SendPointsDetailsActivity::class.java)
            intent.putExtra("DATA", order)
            activity.startActivity(intent)
        }
    }
}
