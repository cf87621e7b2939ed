/*
 * When a guide closes, this shows a centred guide over the activity's ivLocation with the
 * or_you_can_drag text, closable by a tap anywhere. It chains ShowDemoLandmarkGuideListener so
 * that the landmark guide follows.
 */
package com.brarenor.activity

import android.view.View
import com.brarenor.R
import smartdevelop.ir.eram.showcaseviewlib.GuideView

class ShowDemoLocationGuideListener(val activity: SelectOrderLocationActivity) :
    GuideView.GuideListener {

    override fun onDismiss(view: View?) {
        // The dismissed view's context builds the next guide, so the view must not be null.
        GuideView.Builder(view!!.context)
            .setTitle(activity.getString(R.string.app_name))
            .setContentText(activity.getString(R.string.or_you_can_drag))
            .setGravity(GuideView.Gravity.center)
            .setDismissType(GuideView.DismissType.anywhere)
            .setTargetView(activity.ivLocation)
            .setContentTextSize(12)
            .setTitleTextSize(14)
            .setGuideListener(ShowDemoLandmarkGuideListener(this))
            .build().show()
    }
}
