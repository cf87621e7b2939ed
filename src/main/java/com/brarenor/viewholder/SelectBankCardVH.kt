/*
 * Binds one bank card row. The constructor sends clicks on the row container to a shared listener.
 * onBindView tags that container with the adapter position, so the listener can tell which row was
 * tapped. It also shows the selected icon only for checked cards and fills in the card name and
 * the masked number.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.BankCardData

class SelectBankCardVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val rlBankCard: RelativeLayout = itemView.findViewById(R.id.rlBankCard)
    private val imgSender: ImageView = itemView.findViewById(R.id.imgSender)
    private val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    private val tvSenderName: TextView = itemView.findViewById(R.id.tvSenderName)
    private val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)

    init {
        rlBankCard.setOnClickListener(listener)
    }
    override   fun onBindView(model: Any?, position: Int) {
        // The nullable cast lets a null model through, so each read below is null-guarded and
        // falls back to empty text and the unselected state.
        val listModel:BankCardData ? = model as BankCardData ?
        rlBankCard.tag = position
        // A null model or a null flag counts as unchecked, which hides the icon.
        if (listModel?.isCheck == true){
            ivDelete.visibility=View.VISIBLE
            ivDelete.setImageResource(R.drawable.ic_payment_selected)
        }else{
            ivDelete.visibility=View.GONE
            ivDelete.setImageResource(R.drawable.ic_payment_default)

        }

        tvSenderName.text = if (listModel?.name.isNullOrEmpty()) "" else listModel!!.name

        // Masked card number, only the last four digits are shown
        tvOrderId.text=if (listModel?.last_4_digit.isNullOrEmpty()) "" else "XXXXXXXXXXXX"+listModel!!.last_4_digit

    }
}
