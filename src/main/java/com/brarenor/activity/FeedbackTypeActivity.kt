/*
 * Shows a list of feedback types loaded from the API and returns the one the user taps to the
 * calling activity. onCreate binds an adapter to feedbackTypeList before the request is made, and
 * the request's success handler appends into that same list and notifies the adapter. A tap on a
 * row puts the row's FeedbackType into the result intent under "feedback_type" and finishes. The
 * retry button sends the request again, and offline or 599 errors show the no-internet view.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.FeedbackTypeAdapter
import com.brarenor.model.FeedbackType
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class FeedbackTypeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Backing list shared with the adapter, which is handed this same instance; change its
     * contents and then notify the adapter rather than replacing it.
     */
    private var feedbackTypeList = ArrayList<FeedbackType>()
    /**
     * Set in setAdapter; the success handler dereferences it with !!, so it must be set before any
     * response arrives.
     */
    private var feedbackTypeAdapter: FeedbackTypeAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_feedback_type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setToolBar(getString(R.string.feedback_type))
        setScreenName(getString(R.string.feedback_type))
        initViewList(this)
        // setAdapter must run before init, because init starts the request whose callback calls
        // feedbackTypeAdapter!!.notifyDataSetChanged().
        setAdapter()
        init()
    }

    /**
     * Method to init objects
     */
    private fun init() {
        getFeedbackTypeList()
    }

    /**
     * Method to get feedback type list API
     */
    private fun getFeedbackTypeList() {
        // Offline means no request is made; only the no-internet view is shown.
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            showProgress(true)
            MyApplication.apiService!!.getFeedbackTypeList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { result ->
                        showProgress(false)
                        if (checkResponse(result, false, false)) {
                            // Appends to the existing list; a missing body or null list adds
                            // nothing, so the size passed to setNoResult stays unchanged.
                            feedbackTypeList.addAll(result.response()?.body()?.list?.toMutableList()
                                    ?: arrayListOf())
                            feedbackTypeAdapter!!.notifyDataSetChanged()
                            setNoResult(feedbackTypeList.size, R.mipmap.ic_launcher, getString(R.string.no_feedback_type_found), getString(R.string.no_feedback_type_found))
                        } else {
                            // The error code is compared as a string, so a code of 599 shows the
                            // no-internet view and any other failure hides it.
                            if (getErrorCode(result.error()) == (599).toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }, Consumer { throwable ->
                        showProgress(false)
                        // Wraps the throwable in a Result so stream errors go through the same
                        // checkResponse handling as failed responses.
                        checkResponse(Result.error(throwable), true, false)
                    })
        } else {
            showNoInternet(true)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRetry -> {
                getFeedbackTypeList()
            }

            // Rows carry their FeedbackType in the view tag; a null or missing tag does nothing.
            R.id.rlFeedbackType -> {
                (v?.tag as FeedbackType?)?.let {
                    val returnIntent = Intent()
                    returnIntent.putExtra("feedback_type", it)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Method to set adapter
     */
    private fun setAdapter() {
        // Clears the list before the adapter is created over it.
        feedbackTypeList.clear()
        val mLayoutManager = LinearLayoutManager(this)
        feedbackTypeAdapter = FeedbackTypeAdapter(feedbackTypeList, this)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = feedbackTypeAdapter
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView)!!.isNestedScrollingEnabled = false
    }

    companion object {
        /**
         * Method to start activity for result
         * @param activity Activity
         * @param requestCode Int
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, FeedbackTypeActivity::class.java), requestCode)
        }
    }
}
