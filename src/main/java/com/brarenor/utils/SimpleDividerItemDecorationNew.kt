package com.brarenor.utils

import android.content.Context

/** The same 1px divider, inset 16dp at both ends. */
class SimpleDividerItemDecorationNew(context: Context) : SimpleDividerItemDecoration(context) {
    /**
     * 16dp in pixels, e.g. 48 at a density of 3.0.
     */
    override val inset = (context.resources.displayMetrics.density * 16).toInt()
}
