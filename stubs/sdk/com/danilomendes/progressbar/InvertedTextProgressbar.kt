// Stand-in for InvertedTextProgressbar (com.danilomendes.progressbar, not served): a horizontal progress bar; callers only inflate it.
package com.danilomendes.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class InvertedTextProgressbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
