/*
 * Loads and shows the merchants of one campaign, identified by the uuid extra, and opens a
 * merchant's campaign products when its card is tapped. onCreate reads the extras, builds the list
 * and sends the first request. Pull-to-refresh and the retry button call the same loader again.
 * The loader refills merchantList in place and then notifies the adapter, so the adapter and this
 * list must stay the same instance.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.ViewHolderListAdapter
import com.brarenor.model.CampaignMerchant
import com.brarenor.model.response.MerchantListByCampaignResponse
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.viewholder.CampaignMerchantVH
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * The merchants taking part in one campaign, nearest first as the server sends them; a merchant opens its
 * campaign products.
 */
class MerchantListByCampaignActivity : BaseActivity(), View.OnClickListener {
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var rvMerchant: RecyclerView? = null
    /**
     * This is the single list handed to the adapter. callMerchantListAPI clears and refills it
     * rather than replacing it, so the adapter always sees the current contents.
     */
    private val merchantList = ArrayList<CampaignMerchant>()
    private var uuid: String = ""

    override fun getLayoutRes(): Int = R.layout.activity_merchant_list_by_campaign

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing uuid becomes an empty string. That string is still sent to the server and
        // passed on from onClick.
        uuid = intent.getStringExtra("uuid") ?: ""
        val name = intent.getStringExtra("name") ?: ""
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(name)
        setScreenName("Campaign Merchants")
        initViews()
        callMerchantListAPI()
    }

    private fun initViews() {
        rvMerchant = findViewById(R.id.rv_merchant)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        rvMerchant!!.layoutManager = WrapContentLinearLayoutManager(this)
        // Each view holder is given this activity as its listener. onClick expects the tapped
        // card's tag to hold its CampaignMerchant.
        rvMerchant!!.adapter = ViewHolderListAdapter(merchantList, R.layout.item_campaign_merchant) { CampaignMerchantVH(it, this) }
        swipeRefreshLayout!!.setOnRefreshListener { callMerchantListAPI() }
    }

    /**
     * When offline, no request is made: the no-internet view is shown and any pull spinner is
     * stopped. Both the success and the error path clear both loading indicators.
     */
    private fun callMerchantListAPI() {
        if (!Utils.isOnline(this)) {
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
            return
        }
        showNoInternet(false)
        // The full-screen progress is shown only when the call was not started by a pull, so the
        // two indicators never appear together.
        if (!swipeRefreshLayout!!.isRefreshing) showProgress(true)
        MyApplication.apiService!!.getMerchantListCampaignHome(uuid, Utils.myLatitude, Utils.myLongitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                swipeRefreshLayout!!.isRefreshing = false
                showProgress(false)
                if (checkResponse(response, false, false)) {
                    val body = response.response()?.body()
                    merchantList.clear()
                    body?.list?.let { merchantList.addAll(it) }
                    // The server's campaign name is used only when the caller passed no name, so a
                    // name given to startActivity always wins.
                    if (intent.getStringExtra("name").isNullOrEmpty() && !body?.campaign?.name.isNullOrEmpty()) {
                        setToolBar(body!!.campaign!!.name!!)
                    }
                    rvMerchant!!.adapter!!.notifyDataSetChanged()
                    // setNoResult gets the count after the refill, so a list of zero merchants
                    // shows the no-shops view.
                    setNoResult(merchantList.size, R.mipmap.ic_launcher, getString(R.string.no_shops_found), getString(R.string.no_shops_found))
                } else {
                    // A failed response shows the no-internet view only when its error code is
                    // "599". Any other code hides that view.
                    showNoInternet(getErrorCode(response.error()) == 599.toString())
                }
            }) { throwable ->
                swipeRefreshLayout!!.isRefreshing = false
                showProgress(false)
                // A thrown error is wrapped in an error Result, so checkResponse handles it
                // through the same path as a failed response.
                checkResponse(Result.error<MerchantListByCampaignResponse>(throwable), true, false)
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> callMerchantListAPI()
            R.id.campaignMerchantCardView -> {
                val merchant = v.tag as CampaignMerchant?
                if (merchant?.shopId != null && merchant.shopId!! > 0) {
                    TrendingTodayActivity.startActivity(this, TrendingTodayActivity.Companion.From.CAMPAIGN, merchant.shopId!!, 0, uuid)
                }
            }
        }
    }

    companion object {
        /**
         * The name may be null. The title then stays empty until the response supplies the
         * campaign name.
         */
        fun startActivity(activity: BaseActivity, uuid: String?, name: String?) {
            val intent = Intent(activity, MerchantListByCampaignActivity::class.java)
            intent.putExtra("uuid", uuid)
            intent.putExtra("name", name)
            activity.startActivity(intent)
        }
    }
}
