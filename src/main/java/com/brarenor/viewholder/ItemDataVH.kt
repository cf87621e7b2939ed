package com.brarenor.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.ItemData

/**
 * Editable item row (name and quantity). Typing writes straight back into the bound ItemData; the
 * add and delete icons carry the row position as their tag.
 */
class ItemDataVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val edtName: EditText = itemView.findViewById(R.id.edtName)
    private val edtQuantity: EditText = itemView.findViewById(R.id.edtQuantity)
    private val tvError: TextView = itemView.findViewById(R.id.tvError)
    private val llAdd: LinearLayout = itemView.findViewById(R.id.llAdd)
    val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    private var itemData: ItemData? = null

    init {
        llAdd.setOnClickListener(listener)
        ivDelete.setOnClickListener(listener)
        // The watchers are added once per holder and write to whichever item is bound at the
        // moment. While itemData is null they do nothing, and onBindView relies on that.
        edtName.addTextChangedListener(Watcher { itemData?.name = it })
        // Text that is not a whole number, including empty text, is stored as a null quantity.
        edtQuantity.addTextChangedListener(Watcher { itemData?.quantity = it.toIntOrNull() })
    }

    override fun onBindView(model: Any?, position: Int) {
        // Cleared first so filling the fields below does not write into the previous row's item.
        itemData = null
        val data = model as ItemData?
        edtName.setText(data?.name ?: "")
        edtQuantity.setText(data?.quantity?.toString() ?: "")
        tvError.visibility = View.GONE
        // The tags are reset on every bind because holders are reused for other positions. The
        // shared listener reads them to find the row.
        llAdd.tag = position
        ivDelete.tag = position
        itemData = data
    }

    private class Watcher(private val onChange: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChange(s.toString())
        }
    }
}
