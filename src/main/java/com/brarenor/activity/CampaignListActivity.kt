/*
 * Shows a pull-to-refresh list of campaigns loaded from the API and opens a campaign's merchant
 * list when its card is tapped. onCreate first finds the views, then attaches the listeners and
 * the adapter, and only then makes the first request. That order matters because the success
 * callback uses both swipeRefreshLayout and campaignHomeAdapter with no null check. The adapter
 * and the request share campaignList: each successful load refills that same list in place. A
 * swipe, the retry button and a matching activity result all go back through callCampaignListAPI.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.CampaignHomeAdapter
import com.brarenor.model.Campaign
import com.brarenor.model.response.CampaignListResponse
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class CampaignListActivity : BaseActivity(), View.OnClickListener {

    private var swipeRefreshLayout:SwipeRefreshLayout? = null
    /**
     * This same instance is handed to the adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private var campaignList: ArrayList<Campaign> = ArrayList()
    private var campaignHomeAdapter: CampaignHomeAdapter? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var nestedScroll:NestedScrollView?=null


    private var rvMyFavouriteRiders: RecyclerView? = null


    companion object {
        /**
         * Request code that onActivityResult checks before it reloads the list.
         */
        private const val RC_FINISH = 222
        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, CampaignListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_campaign_list
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(getString(R.string.special_offers_you_may_like))
        setScreenName(getString(R.string.special_offers_you_may_like))
        setStatusBarGradiant()
        initViewList(this)
        initViews()
        setViews()
        setAdapter()
        callCampaignListAPI()



    }

    private fun callCampaignListAPI() {
        if (Utils.isOnline(this)) {

            showNoInternet(false)
            // During a swipe the refresh spinner is already showing, so the separate progress
            // indicator is shown only for other loads.
            if (!swipeRefreshLayout!!.isRefreshing) showProgress(true)

            val api = MyApplication.apiService!!.getCampaignHome()
            // The request runs on the IO scheduler and results arrive on the main thread, because
            // both callbacks change views.
            api.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { t: Result<CampaignListResponse>? ->
                                swipeRefreshLayout!!.isRefreshing = false
                                showProgress(false)

                                if (checkResponse(t, false, false)) {
                                    val detailList =t?.response()?.body()?.list

                                    // The list is cleared before the null check, so a successful
                                    // response with no list leaves the screen empty.
                                    campaignList.clear()
                                    if (detailList != null) {
                                        campaignList.addAll(detailList)
                                    }
                                    campaignHomeAdapter!!.notifyDataSetChanged()

                                    // Passes the current count, which is 0 after an empty or
                                    // missing list.
                                    setNoResult(campaignList.size, R.mipmap.ic_launcher, getString(R.string.no_campaign_found),
                                            getString(R.string.no_campaign_found))

                                } else {
                                    // error code 599 is treated as a lost connection
                                    if (getErrorCode(t!!.error()) == 599.toString()) {
                                        showNoInternet(true)
                                    }else{
                                        showNoInternet(false)
                                    }
                                }
                            },
                            {
                                // Stream errors also stop both loading indicators, then are
                                // wrapped in Result.error so checkResponse can report them like a
                                // failed response.
                                swipeRefreshLayout!!.isRefreshing = false
                                showProgress(false)
                                checkResponse(Result.error(it), true, false)
                            }
                    )
        } else {
            // Offline, no request is made, and the refresh spinner is stopped so a swipe does not
            // keep spinning.
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    private fun initViews() {
        rvMyFavouriteRiders = findViewById<View>(R.id.rvInbox) as RecyclerView?
        swipeRefreshLayout = findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout?
        nestedScroll= findViewById<View>(R.id.nestedScroll) as NestedScrollView?

    }

    private fun setViews() {
        swipeRefreshLayout!!.setOnRefreshListener {
            callCampaignListAPI()
        }
    }

    private fun setAdapter(){
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        campaignHomeAdapter = CampaignHomeAdapter(campaignList,this,false)
        rvMyFavouriteRiders!!.setAdapter(campaignHomeAdapter)
        rvMyFavouriteRiders!!.setLayoutManager(linearLayoutManager)
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        rvMyFavouriteRiders!!.setNestedScrollingEnabled(false)
    }



    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnRetry -> {
                callCampaignListAPI()
            }
            R.id.campaignCardView -> {
                // Each campaign card carries its Campaign as its tag, and a card with a null tag
                // does nothing.
                val campaign = v.tag as Campaign?

                if(campaign!=null) {
                    MerchantListByCampaignActivity.startActivity(this, campaign.uuid, campaign.name)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when the result is OK, the request code is RC_FINISH and data is
        // present.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FINISH) {
            if (data != null) {
                callCampaignListAPI()
            }
        }
    }


}
