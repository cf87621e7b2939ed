/*
 * Shows one cancellation reason as a radio row. A selected reason can reveal either a comment box
 * or an image area, chosen by its after_selection_type, and both use the reason's placeholder
 * text. Clicks on the row and on the image go to one listener, with the adapter position in each
 * tag. Typed comments go to CancelOrderActivity.onTextChange with the row position, but only while
 * the view's context is that activity.
 */
package com.brarenor.viewholder

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.activity.CancelOrderActivity
import com.brarenor.rider.model.CancelReasons
import com.brarenor.utils.Enums

@SuppressLint("SetTextI18n")
class CancelReasonsVH(itemView: View, listener: OnClickListener) : ViewHolder(itemView) {

    private val tvReasonName: TextView = itemView.findViewById(R.id.tvReasonName)
    private val llMain: RelativeLayout = itemView.findViewById(R.id.llMain)
    private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
    private val edtComments: EditText = itemView.findViewById(R.id.edtComments)
    private val llImage: LinearLayout = itemView.findViewById(R.id.llImage)
    private val tvPlaceholder: TextView = itemView.findViewById(R.id.tvPlaceholder)
    private val ivReason: ImageView = itemView.findViewById(R.id.ivReason)
    private var textWatcher: TextWatcher? = null

    /**
     * The listeners are attached once here, and onBindView changes only the tags and the content.
     */
    init {
        edtComments.visibility = View.GONE
        llMain.setOnClickListener(listener)
        ivReason.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val data = (model as? CancelReasons)
        tvReasonName.text = if (data?.reason.isNullOrEmpty()) "" else data?.reason
        llMain.tag = position
        ivReason.tag = position
        // An unselected reason, or a model that is not CancelReasons, shows the deselected icon
        // and hides both extra areas.
        if (data != null && data.isSelected) {
            ivArrow.setImageResource(R.mipmap.icon_radio_selected)
            if (!data.after_selection_type.isNullOrEmpty()) {
                // The type is compared with the string form of Enums.AfterSelectionType.TEXT. Any
                // other non-empty value shows the image area instead of the comment box.
                if (data.after_selection_type == Enums.AfterSelectionType.TEXT.toString()) {
                    edtComments.visibility = View.VISIBLE
                    llImage.visibility = View.GONE
                } else {
                    edtComments.visibility = View.GONE
                    llImage.visibility = View.VISIBLE
                }
            } else {
                edtComments.visibility = View.GONE
                llImage.visibility = View.GONE
            }
        } else {
            edtComments.visibility = View.GONE
            llImage.visibility = View.GONE
            ivArrow.setImageResource(R.drawable.icon_radio_deselected)
        }

        if (!data?.after_selection_type_placeholder.isNullOrEmpty()) {
            edtComments.hint = data?.after_selection_type_placeholder
            tvPlaceholder.text = data?.after_selection_type_placeholder
        } else {
            edtComments.hint = ""
            tvPlaceholder.text = ""
        }
        // The old watcher is removed before a new one is added, so each bind leaves exactly one
        // watcher. Without this, a reused row would also report edits under the positions it held
        // before.
        textWatcher?.let { edtComments.removeTextChangedListener(it) }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The position captured here comes from this bind. Every change sends the whole
            // current text, not only the edited part.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The check uses the view's context, so in any other host the typed text is not
                // reported anywhere.
                if (itemView.context is CancelOrderActivity) {
                    CancelOrderActivity.onTextChange(s.toString(), position)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        edtComments.addTextChangedListener(textWatcher)
    }
}
