/*
 * Runs a paged survey: it reads a SurveysData parcel from the launching intent and builds one
 * ViewPager page per question with a positive id. Alongside the pages it keeps a list of
 * QuestionDataReq answers in the same order, which the page fragments fill through the two public
 * updateAns methods. The check flag on each QuestionData marks pages the user has reached, and it
 * drives both the indicator dots and the rule that blocks swiping onto an unreached page. Continue
 * validates the current answer before advancing, while Skip advances without validation. On the
 * last page, an unanswered required question sends the pager back to it; otherwise the whole
 * answer list is posted and a completion dialog closes the activity.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brarenor.R
import com.brarenor.adapters.ViewPagerAdapter
import com.brarenor.fragment.QuestionsFragment
import com.brarenor.fragment.QuestionsRangFragment
import com.brarenor.fragment.QuestionsTextFragment
import com.brarenor.model.BaseResponse
import com.brarenor.model.OptionData
import com.brarenor.model.QuestionData
import com.brarenor.model.SurveysData
import com.brarenor.model.request.OptionDataReq
import com.brarenor.model.request.QuestionDataReq
import com.brarenor.model.request.SurveysDataReq
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_surveys_questions.*

class SurveysQuestionsActivity : BaseActivity(), View.OnClickListener {
    // Parcel read from the "DATA" extra in onCreate. setBannerAdapter and the submit call
    // dereference it with !!, so this code expects a non-null survey with a non-null question
    // list.
    private var selectedSurveysData: SurveysData? = null
    // One answer request per page, in page order. setBannerAdapter fills it, updateAns changes its
    // entries, and the submit call sends it as a whole.
    private val questionDataReqs = ArrayList<QuestionDataReq>()
    // Held so onDestroy can dispose a submit request that is still in flight.
    private var submitDisposable: Disposable? = null
    override fun getLayoutRes(): Int =
        R.layout.activity_surveys_questions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        setStatusBarGradiant()
        setScreenName("Survey Questions")
        // Must run before setBannerAdapter, which reads the questions from this value.
        selectedSurveysData = intent.getParcelableExtra("DATA")
        setClick()
        setBannerAdapter()
        viewPagerHome.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Example: with pages 0 and 1 reached, swiping to page 2 finds check false and sets
            // the pager back to 1. That assignment fires this listener again for page 1, which
            // passes the check. The skip button is then updated for whichever page ended up
            // current.
            override fun onPageSelected(position: Int) {
                // Pages that have not been reached yet cannot be swiped to
                if (!promotionList[position]!!.check!!) {
                    viewPagerHome.currentItem = position - 1
                }
            //Now check for skipable button
                chekSkipButton(viewPagerHome.currentItem)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // onPageSelected is not triggered for the initial page, so the skip button state for page
        // 0 is set here.
        chekSkipButton(0)
    }

    // Pages in display order; each item's check flag is true once the user has reached that page.
    private var promotionList: ArrayList<QuestionData> = ArrayList()

    private fun setBannerAdapter() {
        promotionList.clear()
        questionDataReqs.clear()
        // Keeps only non-null questions with a positive id. For example, ids [3, null, 0, 7] give
        // two pages, for ids 3 and 7.
        promotionList = ArrayList<QuestionData>(selectedSurveysData!!.questions!!.filter { it != null && it.id != null && it.id!! > 0 })
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        for (i in 0 until promotionList.size) {
            // Questions without a positive id are left out of promotionList, so page and request
            // indexes match promotionList indexes.
            if (promotionList[i] != null&&promotionList[i].id!=null&&promotionList[i].id!!>0) {
                val questionDataReq = QuestionDataReq()
                questionDataReq.question_id = promotionList[i].id
                questionDataReq.type = promotionList[i].type
                questionDataReq.is_required = promotionList[i].is_required()
                questionDataReqs.add(questionDataReq)
                // The fragment follows the question type string. TEXT and RANGE answers arrive as
                // a text value, and any other type arrives as a list of options. Each fragment
                // gets its index i, so it can report back to updateAns with the matching position.
                if (promotionList[i].type == Enums.OptionsType.TEXT.toString()) {
                    viewPagerAdapter.addFragment(QuestionsTextFragment.newInstance(i, promotionList[i]), "")
                } else if (promotionList[i].type == Enums.OptionsType.RANGE.toString()) {
                    viewPagerAdapter.addFragment(QuestionsRangFragment.newInstance(i, promotionList[i]), "")

                } else {
                    viewPagerAdapter.addFragment(QuestionsFragment.newInstance(i, promotionList[i]), "")
                }

            }
        }
        viewPagerHome?.adapter = viewPagerAdapter
        // The first page starts as reached, so it shows a filled indicator and passes the
        // onPageSelected guard.
        viewPagerHome?.currentItem = 0
        if (promotionList.isNotEmpty()) {
            promotionList[0]!!.check = true
        }
        updateIndicator()
    }

    // Rebuilds the indicator dots from scratch, one view per question: item_indicator for reached
    // pages and item_indicator_next for the rest. It is called again whenever a check flag
    // changes.
    private fun updateIndicator() {
        parentLinearLayout.removeAllViews()
        for (data in promotionList) {
            if (data!!.check!!) {
                val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val v = mInflater.inflate(R.layout.item_indicator, null)
                parentLinearLayout.addView(v)
            } else {
                val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val v = mInflater.inflate(R.layout.item_indicator_next, null)
                parentLinearLayout.addView(v)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        submitDisposable?.dispose()
        super.onDestroy()
    }

    private fun setClick() {
        tvContinue.setOnClickListener(this)
        tvSkip.setOnClickListener(this)
    }

    // Hides Skip when the question at this position has is_required equal to Enums.Raining.Y.
    // Positions beyond the list, including page 0 of an empty survey, show Skip.
    private fun chekSkipButton(position:Int){
        if (promotionList.size>position) {
            if (promotionList[position].is_required() != null && !TextUtils.isEmpty(promotionList[position].is_required()) && promotionList[position].is_required() == Enums.Raining.Y.toString()) {
                tvSkip.visibility = View.GONE
            } else {
                tvSkip.visibility = View.VISIBLE
            }
        }else{
            tvSkip.visibility = View.VISIBLE

        }
    }

    override fun onClick(p0: View?) {

        when (p0?.id) {
            R.id.tvSkip -> {
                callNextPaage()
            }

            R.id.tvContinue -> {

                // The size check stops an empty survey, where currentItem is 0 but no question
                // exists, from indexing into the lists.
                if (promotionList.size>viewPagerHome.currentItem && checkValidation(viewPagerHome.currentItem)) {
                    callNextPaage()
                }
            }
        }
    }

    // On any page but the last, this marks the next page reached, redraws the dots and moves
    // forward. On the last page it scans for required answers that have neither options nor a
    // value, and the loop keeps overwriting tempIndex, so the last such index wins. Example: if
    // required questions 1 and 3 are both unanswered, the pager goes to page 3. The survey is
    // submitted only when none remain.
    private fun callNextPaage() {
        if (viewPagerHome.currentItem == promotionList.size - 1) {
            var tempIndex = -1
            for (i in questionDataReqs.indices) {
                if (questionDataReqs[i].is_required != null && !TextUtils.isEmpty(questionDataReqs[i].is_required) && questionDataReqs[i].is_required == Enums.Raining.Y.toString()) {
                    //check for value
                    if (questionDataReqs[i].options == null && questionDataReqs[i].value == null) {
                        tempIndex = i
                    }
                }
            }
            if (tempIndex == -1) {
                callSurveyCompleteAPI()
            } else {
                viewPagerHome.currentItem = tempIndex
            }
        } else {
            // Setting check before moving the pager lets onPageSelected accept the new page
            // instead of moving back.
            promotionList[viewPagerHome.currentItem + 1]!!.check = true
            updateIndicator()
            viewPagerHome.currentItem = viewPagerHome.currentItem + 1
        }
    }

    private fun callSurveyCompleteAPI() {
        // The request is sent only when Utils.isOnline reports a connection; otherwise the method
        // returns without doing anything.
        if (Utils.isOnline(this)) {
            val surveyDataReq = SurveysDataReq()
            surveyDataReq.survey_id = selectedSurveysData!!.id
            surveyDataReq.questions = questionDataReqs
            showProgress(true)
            // The survey id goes both into the path argument, as a string, and into the body. The
            // request runs on the io scheduler and its result is handled on the main thread.
            submitDisposable = MyApplication.apiService!!.surveysSubmit("" + selectedSurveysData!!.id, surveyDataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    showProgress(false)
                    // A successful response shows the completion dialog with the server message,
                    // or with an empty string that the dialog replaces with default text. On
                    // failure, checkResponse is called again with its second argument set to true.
                    if (checkResponse(response, false, false)) {
                        val baseResponse: BaseResponse? = response.response()!!.body()
                        var msg=""
                        if (baseResponse?.message != null && !baseResponse.message!!.isEmpty()) {
                            msg = baseResponse.message!!
                        }
                        showSurveyCompleteDialog(msg)
                    } else {
                        checkResponse(response, true, false)
                    }
                }) { throwable -> throwable.printStackTrace()
                    showProgress(false)
                    Utils.showToast(this, getString(R.string.something_went_wrong_please_try_again), true) }

        }
    }

    // TEXT and RANGE answers need a non-empty value, and other types need at least one selected
    // option. Each failure shows its own toast and returns false. Unlike the scan in
    // callNextPaage, this check applies whether or not the question is required. The caller must
    // pass an index that is valid in both lists.
    private fun checkValidation(currentItem: Int): Boolean {
        val questionDataReq = questionDataReqs[currentItem]
        val questionData = promotionList[currentItem]

        if (questionDataReq != null) {
           if(questionData.type== Enums.OptionsType.TEXT.toString()||questionData.type== Enums.OptionsType.RANGE.toString()) {
               if (questionDataReq.value != null && !TextUtils.isEmpty(questionDataReq.value)) {
                   return true
               } else {
                   Utils.showToast(this, getString(R.string.plz_enter_feedback), true)

               }
           } else{
                if (questionDataReq.options != null && questionDataReq.options!!.isNotEmpty()) {
                    return true
                } else {
                    Utils.showToast(this, getString(R.string.please_select_at_least_one_option), true)

                }
            }

        } else {
            Utils.showToast(this, getString(R.string.places_try_again), true)

        }
        return false
    }

    // Called by option pages with the full option list for the question at position. It stores
    // only the values whose check is true, or null when none is checked, so the required scan in
    // callNextPaage treats an empty selection as unanswered. Positions outside the list are
    // ignored.
    fun updateAns(optionsList: java.util.ArrayList<OptionData>, position: Int) {
        if (questionDataReqs.size > position) {
            val optionDataReq = ArrayList<OptionDataReq>()
            for (data in optionsList) {
                if (data?.check != null && data.check!!) {
                    val optionDataReq1 = OptionDataReq()
                    optionDataReq1.value = data.value
                    optionDataReq.add(optionDataReq1)
                }
            }
            if (optionDataReq.size > 0) {
                questionDataReqs[position].options = optionDataReq
            } else {
                questionDataReqs[position].options = null

            }
        }

    }


    // Text version: a null or empty string is stored as null, so a cleared field also counts as
    // unanswered. Positions outside the list are ignored.
    fun updateAns(optionsList: String?, position: Int) {
        if (questionDataReqs.size > position) {
           if(!optionsList.isNullOrEmpty()) {
               questionDataReqs[position].value = optionsList
           }else{
               questionDataReqs[position].value=null

           }
        }

    }

    // The dialog cannot be cancelled, so tvYes is the only way out; it dismisses the dialog and
    // finishes the activity. An empty msg falls back to the thank-you string.
    private fun showSurveyCompleteDialog(msg:String) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_survey_complete)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tvYes).apply {
            this.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    dialog.dismiss()
                    finish()
                }
            })
        }

        val tvAreYouSure: TextView = dialog.findViewById(R.id.tvAreYouSure)
        if (!TextUtils.isEmpty(msg)) {
            Log.e("SurveyComplete", msg)
            tvAreYouSure.text = msg
        } else {
            tvAreYouSure.text = getString(R.string.thank_you_for_taking_our_survey_your_efforts_are_greatly_appreciated)
        }
        dialog.show()
    }


    companion object {
        /**
         * Puts the survey under the "DATA" key that onCreate reads. The cast to Parcelable?
         * selects the Parcelable overload of putExtra, so a non-null SurveysData that is not
         * Parcelable makes the cast throw.
         */
        fun startActivity(
                activity: Activity,
                dataItem: SurveysData?
        ) {
            val intent = Intent(activity, SurveysQuestionsActivity::class.java)
            intent.putExtra("DATA", dataItem as Parcelable?)
            activity.startActivity(intent)
        }
    }
}
