/*
 * Base holder that lets adapters bind any model with its position.
 */
package com.brarenor.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBindView(model: Any?, position: Int)
}
