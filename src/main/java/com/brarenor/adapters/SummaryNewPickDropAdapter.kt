package com.brarenor.adapters

import android.view.View

import com.brarenor.R
import com.brarenor.model.PickDrop

import java.util.ArrayList

/** Stops of the order summary as item_summary_new_pick_drop rows, labelled as OrderSummaryPickDropAdapter does. */
class SummaryNewPickDropAdapter(mList: ArrayList<PickDrop>, mListener: View.OnClickListener) :
    OrderSummaryPickDropAdapter(mList, mListener, R.layout.item_summary_new_pick_drop)
