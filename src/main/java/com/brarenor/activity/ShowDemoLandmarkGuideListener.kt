/*
 * This is the second link of a GuideView walkthrough. When the previous guide is dismissed, it
 * shows a centred guide on the activity's edtLandMark with the please_make_sure text, which closes
 * on a tap anywhere. Its own dismissal goes to ShowDemoDismissListener, which ends the chain.
 */
package com.brarenor.activity

import android.view.View
import com.brarenor.R
import smartdevelop.ir.eram.showcaseviewlib.GuideView

class ShowDemoLandmarkGuideListener(
    private val outer: ShowDemoLocationGuideListener,
) : GuideView.GuideListener {
    override fun onDismiss(view: View?) {
        GuideView.Builder(view!!.context)
            .setTitle(outer.activity.getString(R.string.app_name))
            .setContentText(outer.activity.getString(R.string.please_make_sure))
            .setGravity(GuideView.Gravity.center)
            .setDismissType(GuideView.DismissType.anywhere)
            .setTargetView(outer.activity.edtLandMark)
            .setContentTextSize(12)
            .setTitleTextSize(14)
            .setGuideListener(ShowDemoDismissListener)
            .build().show()
    }
}
