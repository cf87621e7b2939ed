/*
 * Shows one survey question as a numeric slider and reports the chosen number to the hosting
 * activity. newInstance packs the question index and QuestionData into the arguments. onCreateView
 * reads them, then initView binds the views, reports the starting value and sets the slider range,
 * and setValueData fills in the question text. The progress listener is attached only after this
 * setup, and from then on it forwards every change, as text, to SurveysQuestionsActivity.updateAns
 * under the same index.
 */
package com.brarenor.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.brarenor.R
import com.brarenor.activity.SurveysQuestionsActivity
import com.brarenor.model.QuestionData

class QuestionsRangFragment : BaseFragment(), View.OnClickListener {
    private var selectedQuestionData: QuestionData? = null
    private lateinit var viewMain: View
    private lateinit var ivRadius: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var tvQuestion: TextView
    private lateinit var tvQuestionCount: TextView
    private lateinit var tvMin: TextView
    private lateinit var tvMax: TextView

    /**
     * Question index from the arguments; the header shows it as index plus one, and updateAns uses
     * it to identify the answer.
     */
    private var type: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewMain = inflater.inflate(R.layout.fragment_questions_range, container, false);
        // Both argument reads need arguments to be set, as newInstance does; a missing int key
        // reads as 0.
        type = arguments!!.getInt("android.intent.extra.alarm.MESSAGE")
        selectedQuestionData = arguments!!.getParcelable("DATA")
        initView()
        setValueData()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar!!.setProgress(progress)
                // The label holds the plain number, e.g. progress 3 shows "3", and that string is
                // what gets reported.
                ivRadius.text = "" + seekBar.progress
                // Answers are reported only when the fragment is attached to
                // SurveysQuestionsActivity; any other host receives nothing.
                if(context is SurveysQuestionsActivity){
                    var activity=context as SurveysQuestionsActivity
                    activity.updateAns(ivRadius.text.toString(),type!!)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        return viewMain
    }

    private fun setValueData() {
        tvQuestionCount.text = String.format(getString(R.string.question), type!! + 1)
        // Requires non-null question data, although newInstance accepts null.
        tvQuestion.text = selectedQuestionData!!.question
    }

    private fun initView() {
        tvQuestion = viewMain.findViewById(R.id.tvQuestion)
        tvQuestionCount = viewMain.findViewById(R.id.tvQuestionCount)
        seekBar = viewMain.findViewById(R.id.seekBar)
        ivRadius = viewMain.findViewById(R.id.ivRadius)
        tvMin = viewMain.findViewById(R.id.tvMin)
        tvMax = viewMain.findViewById(R.id.tvMax)
        // Reports the starting value "1" before any user input, so the question has an answer even
        // if the slider is never moved.
        ivRadius.text = "1"
        if(context is SurveysQuestionsActivity){
            var activity=context as SurveysQuestionsActivity
            activity.updateAns(ivRadius.text.toString(),type!!)
        }

        tvMin.text = "1"
        // SeekBar.min exists only from API 26; on earlier versions the lower bound is left at the
        // widget default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.min = 1
        }
        // The first option's value sets the maximum; otherwise the range is 1..5
        if (selectedQuestionData != null && selectedQuestionData!!.options != null && selectedQuestionData!!.options!!.size > 0) {
            if (selectedQuestionData!!.options!![0] != null && selectedQuestionData!!.options!![0]!!.value != null && !TextUtils.isEmpty(selectedQuestionData!!.options!![0]!!.value)) {
                try {
                    // For example, an option value of "10" gives a range up to 10, while a value
                    // that is not an integer falls back to 5.
                    seekBar.max=selectedQuestionData!!.options!![0]!!.value!!.toInt()
                } catch (ex :Exception){
                    seekBar.max = 5
                }
                tvMax.text = selectedQuestionData!!.options!![0]!!.value
            } else {
                seekBar.max = 5
                tvMax.text = "5"
            }
        } else {
            seekBar.max = 5
            tvMax.text = "5"
        }
    }


    companion object {
        fun newInstance(type: Int, data: QuestionData?): QuestionsRangFragment {
            val fragment = QuestionsRangFragment()
            val bundle = Bundle(2)
            bundle.putInt("android.intent.extra.alarm.MESSAGE", type)
            bundle.putParcelable("DATA", data)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
        }
    }
}
