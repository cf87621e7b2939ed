/*
 * Lists the signed-in user's saved bank cards and lets the user delete one after a bottom-sheet
 * confirmation. The list is fetched again on every resume, on pull-to-refresh, on the retry button
 * and after a delete succeeds. Every fetch replaces the contents of cardList and redraws the
 * adapter, which holds that same list. Both the list call and the delete call are signed with an
 * MD5 key built from the stored user id, a fresh timestamp and a fixed suffix. Replies are checked
 * through BaseActivity.checkResponse.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.ViewHolderListAdapter
import com.brarenor.model.BankCardData
import com.brarenor.model.BankCardListResponse
import com.brarenor.model.BaseResponse
import com.brarenor.model.request.Signup
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.viewholder.BankCardVH
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * The user's saved bank cards: add a new one (AddBankCardActivity) or delete one after confirming.
 */
class BankCardListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Nullable because the view is looked up in onCreate; the !! uses below assume onCreate has
     * already run.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var rvInbox: RecyclerView? = null
    /**
     * The adapter reads this same list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val cardList = ArrayList<BankCardData>()

    override fun getLayoutRes(): Int = R.layout.activity_bank_card_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        // Wires the retry button on the offline panel to this activity's onClick, which reloads
        // the list.
        initViewList(this)
        setToolBar(getString(R.string.manage_my_cards))
        setScreenName("Bank Card List")
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        findViewById<View>(R.id.rlAddANewCard).setOnClickListener(this)
        rvInbox!!.layoutManager = WrapContentLinearLayoutManager(this)
        // The view holder gets this activity as its click listener, so taps on a row's delete icon
        // arrive in onClick.
        rvInbox!!.adapter = ViewHolderListAdapter(cardList, R.layout.item_bank_card) { BankCardVH(it, this) }
        rvInbox!!.isNestedScrollingEnabled = false
        swipeRefreshLayout!!.setOnRefreshListener { callCardListAPI() }
    }

    /** A card added on the web page shows up when the user comes back here. */
    override fun onResume() {
        super.onResume()
        callCardListAPI()
    }

    /**
     * Fetches the cards, replaces cardList with the result and shows the empty panel when no cards
     * come back.
     */
    private fun callCardListAPI() {
        if (!Utils.isOnline(this)) {
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
            return
        }
        showNoInternet(false)
        // During a pull-to-refresh the swipe spinner already shows progress, so the full-screen
        // spinner is only shown for other loads.
        if (!swipeRefreshLayout!!.isRefreshing) showProgress(true)
        val timeStamp = DateFormatter.getTimeStamp()
        // Key = MD5 of user id + timestamp + suffix. With no stored user, the Kotlin template
        // writes the id part as the text "null".
        val key = Utils.getMd5For("${Prefs.userResponse?.id}${timeStamp}YOUR_API_SALT")
        MyApplication.apiService!!.usersCardsList(key, timeStamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                swipeRefreshLayout!!.isRefreshing = false
                showProgress(false)
                // Silent check: a failed list load shows no toast, only the offline panel when the
                // cause was the network.
                if (checkResponse(response, false, false)) {
                    cardList.clear()
                    // A reply with no list still clears the cards, so the empty panel appears.
                    response.response()?.body()?.list?.let { cardList.addAll(it) }
                    rvInbox!!.adapter!!.notifyDataSetChanged()
                    // The same string is passed as title and description; size 0 shows the panel
                    // and any other size hides it.
                    setNoResult(cardList.size, R.mipmap.ic_launcher, getString(R.string.no_result_found), getString(R.string.no_result_found))
                } else {
                    // getErrorCode returns "599" only for an IOException, so only network failures
                    // bring up the offline panel.
                    showNoInternet(getErrorCode(response.error()) == 599.toString())
                }
            }) { throwable ->
                swipeRefreshLayout!!.isRefreshing = false
                showProgress(false)
                // Wraps the throwable in a Result so the shared checker shows the usual toast and,
                // on a 401, logs the user out.
                checkResponse(Result.error<BankCardListResponse>(throwable), true, false)
            }
    }

    /**
     * The bottom sheet's Done button dismisses it before starting the delete. Cancel only closes
     * it.
     */
    private fun showDeleteDialog(card: BankCardData) {
        val view = layoutInflater.inflate(R.layout.layout_delete, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener(BottomSheetDismissListener(dialog))
        view.findViewById<TextView>(R.id.btnDone).setOnClickListener {
            dialog.dismiss()
            callDeleteCardAPI(card)
        }
        dialog.show()
    }

    /**
     * Deletes one card by uuid. The key also includes the card's uuid: MD5 of user id + uuid +
     * timestamp + suffix.
     */
    private fun callDeleteCardAPI(card: BankCardData) {
        // Offline, the delete is dropped and no message is shown.
        if (!Utils.isOnline(this)) return
        showProgress(true)
        val req = Signup()
        req.timestamp = DateFormatter.getTimeStamp()
        req.key = Utils.getMd5For("${Prefs.userResponse?.id}${card.uuid}${req.timestamp}YOUR_API_SALT")
        MyApplication.apiService!!.usersCardsDelete(card.uuid, req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                // After a successful delete the list is fetched again instead of removing the row
                // locally.
                if (checkResponse(response, true, false)) callCardListAPI()
            }) { throwable ->
                showProgress(false)
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> callCardListAPI()
            R.id.rlAddANewCard -> AddBankCardActivity.startActivity(this)
            R.id.ivDelete -> {
                // The delete icon's tag carries the row's position in cardList.
                val position = v.tag as Int
                // Guards against a tag that is out of date after a reload shortened the list.
                if (position < cardList.size) showDeleteDialog(cardList[position])
            }
        }
    }

    companion object {
        fun startActivity(activity: BaseActivity) {
            activity.startActivity(Intent(activity, BankCardListActivity::class.java))
        }
    }
}
