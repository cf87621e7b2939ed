/*
 * A guide listener that ends the walkthrough, because its onDismiss does nothing.
 */
package com.brarenor.activity

import android.view.View
import smartdevelop.ir.eram.showcaseviewlib.GuideView

object ShowDemoDismissListener : GuideView.GuideListener {
    override fun onDismiss(guideView: View?) {

    }
}
