/*
 * Shows a survey's intro screen, built from the SurveysData passed under the "DATA" extra. The
 * content area stays hidden, and the title and subtitle stay blank, unless that data has at least
 * one question. "Take the survey" hands the same data to SurveysQuestionsActivity and closes this
 * screen. Cancel records the dismissal in MyApplication.isCancelSurveyClick before closing. The
 * screen slides up on entry and applies the slide-down animation on pause.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.brarenor.R
import com.brarenor.model.SurveysData
import com.brarenor.utils.MyApplication

class SurveysStartActivity : BaseActivity(), View.OnClickListener {

    /**
     * Null when the launching intent had no "DATA" extra; both onCreate and onClick check it
     * before use.
     */
    private var selectedSurveysData: SurveysData? = null

    override fun getLayoutRes(): Int = R.layout.activity_surveys_start

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called just after super.onCreate so the slide-up animation is used for this screen's
        // entry.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)

        setStatusBarGradiant()
        setScreenName("Survey Start")

        selectedSurveysData = intent.getParcelableExtra<SurveysData>("DATA")

        setClick()

        // Everything is reset to hidden and empty first, so missing data or an empty question list
        // leaves a blank screen rather than layout defaults.
        findViewById<LinearLayout>(R.id.llViewMain).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tvBungkus).text = ""
        findViewById<TextView>(R.id.tvOfferDetails).text = ""
        // For example, data whose questions list has size 0 fails this check, and the main layout
        // stays GONE.
        if (selectedSurveysData != null && selectedSurveysData?.questions != null && selectedSurveysData?.questions!!.size > 0) {
            findViewById<LinearLayout>(R.id.llViewMain).visibility = View.VISIBLE

            // A null or empty display title leaves the text at the "" set above; the subtitle
            // below follows the same rule.
            if (selectedSurveysData?.app_survey_display_title != null && !TextUtils.isEmpty(
                    selectedSurveysData?.app_survey_display_title
                )
            ) {
                findViewById<AppCompatTextView>(R.id.tvBungkus).text =
                    selectedSurveysData?.app_survey_display_title
            }

            if (selectedSurveysData?.app_survey_display_sub_title != null && !TextUtils.isEmpty(
                    selectedSurveysData?.app_survey_display_sub_title
                )
            ) {
                findViewById<TextView>(R.id.tvOfferDetails).text =
                    selectedSurveysData?.app_survey_display_sub_title
            }
        }


    }

    override fun onPause() {
        super.onPause()
        // Set on every pause, so leaving through either button's finish() uses the slide-down
        // pair.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
    }


    private fun setClick() {
        findViewById<TextView>(R.id.tvTakeTheSurvery).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCancelSurveys).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTakeTheSurvery -> {
                // Repeats the onCreate guard, so a tap does nothing when there are no questions;
                // finish() keeps this screen from staying behind the questions screen.
                if (selectedSurveysData != null && selectedSurveysData?.questions != null && selectedSurveysData?.questions!!.size > 0) {
                    SurveysQuestionsActivity.startActivity(this, selectedSurveysData)
                    finish()
                }
            }
            R.id.ivCancelSurveys -> {
                // The flag is set before finishing so whatever reads
                // MyApplication.isCancelSurveyClick sees the dismissal.
                MyApplication.isCancelSurveyClick = true
                finish()
            }
        }
    }


    companion object {
        /**
         * A null dataItem is still sent; the screen then opens with its content hidden.
         */
        fun startActivity(activity: Activity, dataItem: SurveysData?) {
            val intent = Intent(activity, SurveysStartActivity::class.java)
            intent.putExtra("DATA", dataItem)
            activity.startActivity(intent)
        }
    }


}
