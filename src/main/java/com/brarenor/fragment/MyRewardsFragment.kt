/*
 * Shows a paged list of loyalty rewards of one request type in a RecyclerView and appends each
 * page fetched from the API. Swipe, retry and view creation all reset the offset to 0 and clear
 * the list before calling callInboxListAPI. The scroll listener asks for the next page near the
 * bottom, gated by the loading flag and by the offset. Requests are held in disposables, which are
 * cleared when the view is destroyed. Tapping a reward row opens its details, and the shop button
 * finishes the host activity.
 */
package com.brarenor.fragment

import android.os.Bundle
import android.provider.AlarmClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.LoyaltyRewardsDetailsActivity
import com.brarenor.adapters.LoyaltyMyRewardsAdapter
import com.brarenor.model.MyRewardsData
import com.brarenor.model.MyRewardsResponse
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class MyRewardsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Only the default; onCreateView overwrites it with the type passed to newInstance.
     */
    private var type: String = Enums.LoyaltyPointsReqType.MY_REWARDS.toString()

    private var tvShopForRewards: TextView? = null
    private var rvInbox: RecyclerView? = null

    private var loyaltyMyRewardsAdapter: LoyaltyMyRewardsAdapter? = null
    /**
     * 0 requests the first page; each successful response replaces it with next_offset, and a
     * value of -1 stops further page loads.
     */
    private var offset = 0

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var inboxList: ArrayList<MyRewardsData> = arrayListOf()

    /**
     * True means another page may be requested. It starts false, so scrolling cannot page before
     * the first response arrives.
     */
    private var loading: Boolean = false

    private var viewMain: View? = null

    private val disposables = CompositeDisposable()

    companion object {
        // The message is the request type, stored under EXTRA_MESSAGE; onCreateView reads it back
        // and throws if it is missing.
        fun newInstance(message: String): MyRewardsFragment {
            val fragment = MyRewardsFragment()
            val args = Bundle(1)
            args.putString(AlarmClock.EXTRA_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewMain = inflater.inflate(R.layout.fragment_my_reward, container, false)

        // Throws NullPointerException if the fragment was created without arguments, so build it
        // through newInstance.
        type = arguments!!.getString(AlarmClock.EXTRA_MESSAGE)!!

        initViewList(viewMain!!, this)
        initViews(viewMain!!)
        setViews()
        setAdapter()
        swipeRefreshLayout!!.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            refresh()
        })

        // Each new view starts from the first page.
        refresh()

        return viewMain
    }

    override fun onDestroyView() {
        // Clearing drops pending requests so their callbacks don't touch a destroyed view, and the
        // composite stays usable for the next view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The list is cleared and the adapter notified before fetching, so stale rows vanish while
     * page one loads.
     */
    private fun refresh() {
        inboxList.clear()
        offset = 0
        loyaltyMyRewardsAdapter!!.notifyDataSetChanged()
        callInboxListAPI()
    }

    private fun initViews(view: View) {
        tvShopForRewards = view.findViewById(R.id.tvShopForRewards)
        rvInbox = view.findViewById(R.id.rvInbox)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
    }

    private fun setViews() {
        tvShopForRewards!!.setOnClickListener(this)
    }

    private fun setAdapter() {
        // The adapter receives this same list instance, so later addAll calls appear after a
        // notifyDataSetChanged without handing over a new list.
        inboxList.clear()
        linearLayoutManager = LinearLayoutManager(mContext as BaseActivity)
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false
        loyaltyMyRewardsAdapter =
            LoyaltyMyRewardsAdapter(inboxList, this)
        rvInbox!!.adapter = loyaltyMyRewardsAdapter

        rvInbox!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is enabled only while the first row is fully visible, so swiping
                // down mid-list scrolls the list instead of refreshing it.
                swipeRefreshLayout!!.isEnabled =
                    linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() == 0

                // Load the next page once the end of the list is reached
                if (dy > 0) {
                    if (inboxList.size > 0) {
                        if (offset != -1) {
                            val visibleItemCount = linearLayoutManager!!.childCount
                            val totalItemCount = linearLayoutManager!!.itemCount
                            val pastVisibleItems =
                                linearLayoutManager!!.findFirstVisibleItemPosition()
                            if (loading) {
                                // Example: 5 rows on screen, first visible row 15 and 20 rows in
                                // total gives 5 + 15 >= 20, so the next page is requested.
                                if ((visibleItemCount + pastVisibleItems >= totalItemCount)
                                ) {
                                    // Reset before calling so later scroll events don't send a
                                    // duplicate request; every callback sets it back to true.
                                    loading = false
                                    callInboxListAPI()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnRetry -> {
                // Retry restarts from the first page; the adapter is notified of the cleared list
                // at once.
                offset = 0
                inboxList.clear()
                loyaltyMyRewardsAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }

            R.id.tvShopForRewards -> {
                val activity = context as BaseActivity
                activity.finish()
            }

            R.id.rlMyRewards -> {
                // The adapter gets this fragment as its listener, and the tag must hold the row's
                // MyRewardsData or the cast throws.
                val reward = v.tag as MyRewardsData
                if (reward.uuid != null && !TextUtils.isEmpty(reward.uuid)) {
                    LoyaltyRewardsDetailsActivity.startActivity(context as BaseActivity, reward.uuid, true)
                }
            }
        }
    }

    private fun callInboxListAPI() {
        if (Utils.isOnline(mContext as BaseActivity)) {
            showNoInternet(false)
            // Page one shows the full progress view unless the swipe spinner is already running;
            // later pages show the load-more indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true, viewMain!!)
                }
            } else {
                showProgressLoadMore(true, viewMain!!)
            }

            val date = DateFormatter.getTimeStamp()
            // The hash covers the user id, request type, timestamp and a constant string, joined
            // in that order; Prefs.userResponse must be non-null here.
            val md5 =
                Utils.getMd5For("${Prefs.userResponse!!.id}" + type + date + "API_SALT_PLACEHOLDER")

            disposables.add(MyApplication.apiService!!.getLoyaltyMyRewards(type, offset, date, md5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Result<MyRewardsResponse>> {

                    // Spinners are stopped and paging re-enabled before the response is checked,
                    // so a failed check still lets the user scroll to retry.
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false, viewMain!!)
                    showProgressLoadMore(false, viewMain!!)

                    if ((mContext as BaseActivity).checkResponse(it, false, false)) {
                        it?.response()?.body()?.let {
                            // Taking the server's next offset lets a later scroll ask for the
                            // following page.
                            offset = it.next_offset
                            it.list?.let { it1 -> inboxList.addAll(it1) }
                        }

                        loyaltyMyRewardsAdapter!!.notifyDataSetChanged()

                        // For MY_REWARDS the empty view shows its image, description and the shop
                        // button; other types hide them and show only the not-found text.
                        if (type == Enums.LoyaltyPointsReqType.MY_REWARDS.toString()) {
                            imgNoResult!!.visibility = View.VISIBLE
                            tvDesNoResult!!.visibility = View.VISIBLE
                            tvShopForRewards!!.visibility = View.VISIBLE
                            setNoResult(
                                inboxList.size,
                                R.drawable.icon_big_reward,
                                getString(R.string.make_rewards_appear_here),
                                getString(R.string.enter_a_promo_code)
                            )
                        } else {
                            tvShopForRewards!!.visibility = View.GONE
                            imgNoResult!!.visibility = View.GONE
                            tvDesNoResult!!.visibility = View.GONE
                            setNoResult(
                                inboxList.size,
                                R.drawable.icon_big_reward,
                                getString(R.string.no_rewards_found), getString(R.string.no_rewards_found)
                            )
                        }

                    } else {
                        // An error code of "599" shows the no-internet view; any other error hides
                        // it.
                        if ((mContext as BaseActivity).getErrorCode(it.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }, Consumer {
                    // A stream error only stops the spinners and re-enables paging; the
                    // no-internet view is left as it is.
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false, viewMain!!)
                    showProgressLoadMore(false, viewMain!!)
                }))
        } else {
            // Offline, paging is re-enabled so that a later scroll can try again.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

}
