/*
 * Shows one survey question with a free-text field and sends the typed answer to the hosting
 * activity as it changes. newInstance stores the question index and QuestionData in the arguments.
 * onCreateView reads them, binds the views, fills in the question number and text, and then
 * attaches a TextWatcher. Unlike the slider fragment, this fragment reports no answer until the
 * user edits the field.
 */
package com.brarenor.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brarenor.R
import com.brarenor.activity.SurveysQuestionsActivity
import com.brarenor.model.QuestionData

class QuestionsTextFragment : BaseFragment(), View.OnClickListener {
    private var selectedQuestionData: QuestionData? = null
    private lateinit var viewMain: View
    private lateinit var edtComments: EditText
    private lateinit var tvQuestion: TextView
    private lateinit var tvQuestionCount: TextView
    /**
     * Question index; it is shown as index plus one, e.g. 0 displays as question 1, and is passed
     * with every answer.
     */
    private var type: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewMain = inflater.inflate(R.layout.fragment_questions_text, container, false);
        // Needs arguments set by newInstance; a missing index key reads as 0.
        type = arguments!!.getInt("android.intent.extra.alarm.MESSAGE")
        selectedQuestionData = arguments!!.getParcelable("DATA")
        initView()
        setValueData()
        edtComments.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Runs after every edit and sends the whole current text, so clearing the field
                // sends an empty string.
                val ans = if (edtComments.text.toString().length > 0) {
                    edtComments.text.toString()
                } else {
                    ""
                }
                // Only a SurveysQuestionsActivity host receives the answer.
                if(context is SurveysQuestionsActivity){
                    var activity=context as SurveysQuestionsActivity
                    activity.updateAns(ans,type!!)
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        return viewMain
    }

    private fun setValueData() {
        tvQuestionCount.text = String.format(getString(R.string.question),type!! + 1)
        // Requires non-null question data.
        tvQuestion.text = selectedQuestionData!!.question
    }

    private fun initView() {
        edtComments = viewMain.findViewById(R.id.edtComments)
        tvQuestion = viewMain.findViewById(R.id.tvQuestion)
        tvQuestionCount = viewMain.findViewById(R.id.tvQuestionCount)
    }

    companion object {
        fun newInstance(type: Int, data: QuestionData?): QuestionsTextFragment {
            val fragment = QuestionsTextFragment()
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
