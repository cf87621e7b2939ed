/*
 * Shows a single survey question with its selectable options and records taps on them. newInstance
 * packs the question index and the QuestionData into the arguments, and onCreateView reads both,
 * fills the texts and builds the option list. Tapping a row toggles its check flag; for SELECT_BOX
 * questions all other options are unchecked. After each tap, the full option list and the question
 * index are passed to the host when it is a SurveysQuestionsActivity.
 */
package com.brarenor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.SurveysQuestionsActivity
import com.brarenor.adapters.MultipleOptionsAdapter
import com.brarenor.model.OptionData
import com.brarenor.model.QuestionData
import com.brarenor.utils.Enums
import com.brarenor.widget.WrapContentLinearLayoutManager

class QuestionsFragment : BaseFragment(), View.OnClickListener {
    private var viewMain: View? = null
    private var rvOptions: RecyclerView ?= null
    private var optionsList = arrayListOf<OptionData>()
    private var tvQuestion: TextView ?= null
    private var tvQuestionCount: TextView ?= null
    private var selectedQuestionData: QuestionData? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var multipleOptionsAdapter: MultipleOptionsAdapter? = null
    /**
     * Zero-based question index read from the arguments; it is shown to the user and passed to
     * updateAns.
     */
    private var type: Int? = -1

    companion object {
        fun newInstance(message: Int,questionData: QuestionData?): QuestionsFragment {
            val fragment = QuestionsFragment()
            val args = Bundle(2)
            args.putInt(android.provider.AlarmClock.EXTRA_MESSAGE, message)
            args.putParcelable("DATA", questionData)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewMain = inflater.inflate(R.layout.fragment_questions, container, false)
        type = arguments!!.getInt(android.provider.AlarmClock.EXTRA_MESSAGE)
        selectedQuestionData = arguments!!.getParcelable("DATA")
        initView()
        setValueData()
        setAdapter()

        return viewMain
    }


    private fun setValueData() {
        // The index is zero-based, so the question at index 0 is shown as 1.
        tvQuestionCount!!.text = String.format(getString(R.string.question), (type!! + 1))
        tvQuestion!!.text = selectedQuestionData!!.question
    }

    private fun initView() {
        rvOptions = viewMain!!.findViewById(R.id.rvOptions)
        tvQuestion = viewMain!!.findViewById(R.id.tvQuestion)
        tvQuestionCount = viewMain!!.findViewById(R.id.tvQuestionCount)
    }

    private fun setAdapter() {
        optionsList.clear()

        // With null or empty options the list stays empty and no rows appear.
        if(selectedQuestionData!!.options != null && selectedQuestionData!!.options!!.size > 0){
            optionsList.addAll(selectedQuestionData!!.options!!)
        }

        linearLayoutManager = WrapContentLinearLayoutManager(context as BaseActivity)
        // The question's type must be non-null; the fragment is the click listener the adapter
        // uses for each row.
        multipleOptionsAdapter = MultipleOptionsAdapter(optionsList,selectedQuestionData!!.type!!,this)
        rvOptions!!.adapter = multipleOptionsAdapter
        rvOptions!!.layoutManager = linearLayoutManager
        rvOptions!!.isNestedScrollingEnabled = false
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.llMain -> {
                // The adapter is expected to put the row position in the tag; a null tag unchecks
                // every option in the select-box branch and throws in the other branch.
                val position = p0.tag as Int?
                // A select box allows only one checked option, other types toggle independently
                if(selectedQuestionData!!.type == Enums.OptionsType.SELECT_BOX.toString()) {
                    // Example: options A, B, C with B checked; tapping A sets A true and B, C
                    // false, and tapping B again leaves none checked.
                    for (i in 0 until optionsList.size){
                        if(position!= null && i == position){
                            optionsList[i].check = !optionsList[i].check!!
                        }else{
                            optionsList[i].check = false
                        }
                    }
                    multipleOptionsAdapter!!.notifyDataSetChanged()
                }else{
                    // Every check value must be non-null here and in the loop above, or the !!
                    // throws.
                    optionsList[position!!].check = !optionsList[position].check!!
                    multipleOptionsAdapter!!.notifyItemChanged(position)
                }

                // The whole list is passed, so the host receives the current state of every
                // option, not just the tapped one.
                if (context is SurveysQuestionsActivity) {
                    (context as SurveysQuestionsActivity).updateAns(optionsList, type!!)
                }
            }
        }
    }

}
