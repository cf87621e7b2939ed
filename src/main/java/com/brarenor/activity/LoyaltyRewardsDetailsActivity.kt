/*
 * Shows one loyalty reward in detail and lets the user redeem a catalogue reward, or claim an
 * owned reward and copy its code. The caller passes a reward UUID and a flag through
 * startActivity, and onCreate uses the flag to choose between the signed my-rewards details
 * request and the plain catalogue details request. Both requests end in setDataOnView, which fills
 * the shared views and then uses the flag and the reward category to show or hide the validity,
 * credit-points and promo-code sections and the Redeem or Claim button. Redeem and Claim each open
 * a full-screen confirmation popup whose tvNo button sends the signed request. A successful redeem
 * moves to LoyaltyPointsMyRewardsActivity after a delay and closes this screen.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.LoyaltyRewardsData
import com.brarenor.model.MyRewardsData
import com.brarenor.model.request.Signup
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoyaltyRewardsDetailsActivity : BaseActivity(), View.OnClickListener {

    /**
     * UUID of the reward taken from the "id" extra. The details request asserts it is non-null,
     * and it is part of the signed string for the my-rewards request.
     */
    private var selectedUUID: String? = null
    private lateinit var mainContent: LinearLayout
    private lateinit var itemImageView: ImageView
    private lateinit var tvHighlight: TextView
    private lateinit var tvPoints: TextView
    private lateinit var tvValidity: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvTermsCondition: TextView
    private lateinit var tvContactInfo: TextView
    private lateinit var tvRedeem: TextView
    private lateinit var rlValidityDetails: RelativeLayout
    private lateinit var rlCreditPoints: RelativeLayout
    private lateinit var rlPromoCode: RelativeLayout

    //claim
    private lateinit var tvClaim: TextView

    //my_points
    private lateinit var tvReceivedCreditPoints: TextView
    private lateinit var tvCopy: TextView
    private lateinit var tvCodePromo: TextView


    /**
     * Reward last passed to setDataOnView, in either mode. Redeem reads its uuid and
     * point_redemption.
     */
    private var loyaltyRewardsData: LoyaltyRewardsData? = null
    /**
     * Owned-reward container, set only by the my-rewards request. Claim, the copy button and the
     * owned-reward branch of setDataOnView read it. It stays null in catalogue mode.
     */
    private var myRewardsData: MyRewardsData? = null
    /**
     * True when the screen was opened for a reward the user already owns. It selects the request
     * in onCreate and the branch in setDataOnView.
     */
    private var comeFrom: Boolean = false


    companion object {
        /**
         * Starts this screen with the UUID under the "id" extra and the mode flag under the "from"
         * extra, which are the keys onCreate reads back.
         */
        fun startActivity(activity: Activity, uuid: String?, comeFrom: Boolean?) {
            var intent = Intent(activity, LoyaltyRewardsDetailsActivity::class.java)
            intent.putExtra("id", uuid)
            intent.putExtra("from", comeFrom)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        selectedUUID = intent.getStringExtra("id")
        // A missing "from" extra reads as false, so the screen falls back to catalogue mode.
        comeFrom = intent.getBooleanExtra("from", false)
        setToolBar("")
        setScreenName(getString(R.string.loyalty_rewards_details))
        // Views must be bound before either request runs, because both requests change mainContent
        // straight away.
        initViews()

        // Owned rewards use the signed my-rewards endpoint. Catalogue rewards are fetched by UUID
        // alone.
        if (comeFrom)
            getDetailsMyRewards()
        else
            getDetails()
    }

    private fun initViews() {
        this.mainContent = findViewById(R.id.main_content)
        this.itemImageView = findViewById(R.id.itemImageView)
        this.tvHighlight = findViewById<TextView>(R.id.tvHighlight)
        this.tvPoints = findViewById(R.id.tvPoints)
        this.tvValidity = findViewById(R.id.tvValidity)
        this.tvDescription = findViewById(R.id.tvDescription)
        this.tvTermsCondition = findViewById(R.id.tvTermsCondition)
        this.tvContactInfo = findViewById(R.id.tvContactInfo)
        this.tvRedeem = findViewById(R.id.tvRedeem)
        this.rlValidityDetails = findViewById(R.id.rlValidityDetails)
        this.rlCreditPoints = findViewById(R.id.rlCreditPoints)
        this.rlPromoCode = findViewById(R.id.rlPromoCode)

        //claim
        this.tvClaim = findViewById(R.id.tvClaim)

        this.tvReceivedCreditPoints = findViewById(R.id.tvReceivedCreditPoints)
        this.tvCopy = findViewById(R.id.tvCopy)
        this.tvCodePromo = findViewById(R.id.tvCodePromo)

        // Only these three views take clicks, and onClick tells them apart by id.
        tvCopy.setOnClickListener(this)
        tvRedeem.setOnClickListener(this)
        tvClaim.setOnClickListener(this)

    }

    /**
     * Loads an owned reward. mainContent stays hidden while offline, when no user id is stored,
     * while loading, and on any failure. It becomes visible only when the response carries a
     * nested loyalty_reward.
     */
    private fun getDetailsMyRewards() {
        if (Utils.isOnline(this)) {
            val userResponse = Prefs.userResponse
            if (userResponse != null && userResponse.id != null) {
                showProgress(true)
                mainContent.visibility = View.GONE
                val id = "${userResponse.id}"
                val ts = DateFormatter.getTimeStamp()
                // The signature is the MD5 of user id, reward UUID, timestamp and a constant
                // suffix, concatenated in that order. The same timestamp is sent with the request
                // so the values match.
                val md5 = Utils.getMd5For(id + selectedUUID + ts + "SIGNING_SALT_PLACEHOLDER")
                MyApplication.apiService!!.getLoyaltyMyRewardsDetails(selectedUUID!!, ts, md5)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        showProgress(false)
                        // The response is first passed to checkResponse with the second argument
                        // false. On every failure path it is passed again with that argument true.
                        if (checkResponse(result, false, false)) {
                            val body = result.response()!!.body()!!
                            val rewards = body.result
                            if (rewards?.loyalty_reward != null) {
                                mainContent.visibility = View.VISIBLE
                                // Stored before setDataOnView runs, because setDataOnView reads
                                // myRewardsData in owned mode to pick sections and the claim
                                // button.
                                myRewardsData = rewards
                                setDataOnView(rewards.loyalty_reward)
                            } else {
                                mainContent.visibility = View.GONE
                                checkResponse(result, true, false)
                            }
                        } else {
                            checkResponse(result, true, false)
                            mainContent.visibility = View.GONE
                        }

                    }, { throwable ->
                        mainContent.visibility = View.GONE
                        showProgress(false)
                        throwable.printStackTrace()
                    })
            } else {
                mainContent.visibility = View.GONE
            }
        } else {
            mainContent.visibility = View.GONE
        }
    }

    /**
     * Loads a catalogue reward with the same visibility rules as getDetailsMyRewards. It needs a
     * stored user id but sends only the UUID, and the body's result is the reward itself rather
     * than a container.
     */
    private fun getDetails() {
        if (Utils.isOnline(this)) {
            val userResponse = Prefs.userResponse
            if (userResponse != null && userResponse.id != null) {
                showProgress(true)
                mainContent.visibility = View.GONE
                MyApplication.apiService!!.getLoyaltyRewardsDetails(selectedUUID!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        showProgress(false)
                        if (checkResponse(result, false, false)) {
                            val body = result.response()!!.body()!!
                            val rewards = body.result
                            if (rewards != null) {
                                mainContent.visibility = View.VISIBLE
                                setDataOnView(rewards)
                            } else {
                                mainContent.visibility = View.GONE
                                checkResponse(result, true, false)
                            }
                        } else {
                            checkResponse(result, true, false)
                            mainContent.visibility = View.GONE
                        }

                    }, { throwable ->
                        mainContent.visibility = View.GONE
                        showProgress(false)
                        throwable.printStackTrace()
                    })
            } else {
                mainContent.visibility = View.GONE
            }
        } else {
            mainContent.visibility = View.GONE
        }
    }

    /**
     * Fills every text and image view from the reward and clears each empty field to "" or the
     * placeholder image. It then sets section visibility by mode. Every view is written on each
     * call, so nothing stale stays from an earlier render.
     */
    private fun setDataOnView(response: LoyaltyRewardsData?) {
        this.loyaltyRewardsData = response
        if (!loyaltyRewardsData?.name.isNullOrEmpty()) {
            tvToolbar?.text = loyaltyRewardsData?.name!!
        } else {
            tvToolbar?.text = ""
        }

        if (!loyaltyRewardsData?.image.isNullOrEmpty()) {
            ImageSetter.loadImage(this, loyaltyRewardsData?.image!!, R.mipmap.placeholder_100, this.itemImageView)
        } else {
            this.itemImageView.setImageResource(R.mipmap.placeholder_100)
        }
        if (loyaltyRewardsData != null && !TextUtils.isEmpty("${loyaltyRewardsData?.point_redemption}"))
            this.tvPoints.text = "${loyaltyRewardsData?.point_redemption}"
        else
            this.tvPoints.text = ""

        // Shows the validity as "start to end", with both dates converted from yyyy_mm_dd_HH_mm_ss
        // to dd_MMM_yyyy_str_new. When start_date is non-empty, end_date is asserted non-null.
        if (!loyaltyRewardsData?.start_date.isNullOrEmpty()) {
            tvValidity.text = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                loyaltyRewardsData?.start_date!!,
                DateFormatter.dd_MMM_yyyy_str_new
            ) + " to " + DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                loyaltyRewardsData?.end_date!!,
                DateFormatter.dd_MMM_yyyy_str_new
            )
        } else {
            this.tvValidity.text = ""
        }

        if (!loyaltyRewardsData?.highlight.isNullOrEmpty())
            this.tvHighlight.text = loyaltyRewardsData?.highlight
        else
            this.tvHighlight.text = ""

        if (!loyaltyRewardsData?.description.isNullOrEmpty())
            this.tvDescription.text = loyaltyRewardsData?.description
        else
            this.tvDescription.text = ""

        if (!loyaltyRewardsData?.terms_conditions.isNullOrEmpty())
            this.tvTermsCondition.text = loyaltyRewardsData?.terms_conditions
        else
            this.tvTermsCondition.text = ""

        if (!loyaltyRewardsData?.contact_information.isNullOrEmpty())
            this.tvContactInfo.text = loyaltyRewardsData?.contact_information
        else
            this.tvContactInfo.text = ""


        // All three optional sections are hidden first, and only the matching branch below makes
        // one visible again.
        rlValidityDetails.visibility = View.GONE
        rlCreditPoints.visibility = View.GONE
        rlPromoCode.visibility = View.GONE
        // Owned mode never shows Redeem. Claim shows only when is_claimable equals the string of
        // Enums.Raining.Y. Claim is also hidden when there is no container, such as after a
        // catalogue fetch.
        if (comeFrom) {
            tvRedeem.visibility = View.GONE
            if (myRewardsData == null) {
                tvClaim.visibility = View.GONE
            }
            myRewardsData?.apply {
                if (is_claimable != null && is_claimable == Enums.Raining.Y.toString()) {
                    tvClaim.visibility = View.VISIBLE
                } else {
                    tvClaim.visibility = View.GONE
                }

                // A credit-point reward shows only the received-points row, formatted with the
                // loyalty_points_count string.
                if (reward_category_type != null && reward_category_type == Enums.RewardCategoryType.CREDIT_POINT.toString()) {
                    rlCreditPoints.visibility = View.VISIBLE

                    if (!received_credit_points.isNullOrEmpty()) {
                        tvReceivedCreditPoints.text =
                            String.format(getString(R.string.loyalty_points_count), received_credit_points)
                    } else {
                        tvReceivedCreditPoints.text = ""
                    }

                } else if (reward_category_type != null && reward_category_type == Enums.RewardCategoryType.PROMO_CODE.toString()) {
                    rlValidityDetails.visibility = View.VISIBLE
                    rlPromoCode.visibility = View.VISIBLE
                    if (!rewarded_value.isNullOrEmpty()) {
                        tvCodePromo.text = rewarded_value
                    } else {
                        tvCodePromo.text = ""
                    }

                } else if (reward_category_type != null && reward_category_type == Enums.RewardCategoryType.OFFLINE_VOUCHER.toString()) {
                    rlValidityDetails.visibility = View.VISIBLE
                    rlPromoCode.visibility = View.VISIBLE
                    if (!rewarded_value.isNullOrEmpty()) {
                        tvCodePromo.text = rewarded_value
                    } else {
                        tvCodePromo.text = ""
                    }

                }
            }

        } else {
            rlValidityDetails.visibility = View.VISIBLE
            tvClaim.visibility = View.GONE
            tvRedeem.visibility = View.VISIBLE

            // Credit-point rewards swap the validity row for the points row and show
            // point_redemption in it.
            if (loyaltyRewardsData?.category!!.type == Enums.RewardCategoryType.CREDIT_POINT.toString()) {
                rlValidityDetails.visibility = View.GONE
                rlCreditPoints.visibility = View.VISIBLE

                if (loyaltyRewardsData?.point_redemption != null && !TextUtils.isEmpty("${loyaltyRewardsData?.point_redemption!!}"))
                    tvReceivedCreditPoints.text =
                        String.format(getString(R.string.loyalty_points_count), loyaltyRewardsData?.point_redemption)
                else
                    tvReceivedCreditPoints.text = ""
            }
        }
    }


    /**
     * Layout resource this screen returns through its BaseActivity override.
     */
    override fun getLayoutRes(): Int = R.layout.activity_loyalty_rewards_details


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRedeem -> {
                val title = getString(R.string.reward_now_title)
                // The confirmation text embeds point_redemption. This asserts that a reward has
                // already been loaded before Redeem can be tapped.
                val des = String.format(getString(R.string.reward_now_des), "${loyaltyRewardsData!!.point_redemption}")
                showRedeemPopup(title, des)
            }
            R.id.tvClaim -> {
                showClaimPopup(getString(R.string.claim_title), getString(R.string.claim_des))
            }
            // Copying does nothing when the owned reward has no rewarded_value. Otherwise the
            // toast is shown and the code is put on the primary clip.
            R.id.tvCopy -> {
                if (!myRewardsData?.rewarded_value.isNullOrEmpty()) {
                    Utils.showToast(this, getString(R.string.code_copied_to_clipboard), false)
                    val clipboard: ClipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", myRewardsData?.rewarded_value)
                    clipboard.setPrimaryClip(clip)
                }
            }
        }
    }

    /**
     * Shared by the redeem and claim popups. Each show replaces it with a new window, and the
     * tvYes, tvNo, tvTitle and tvDes fields are rebound to that window's views.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Inflates the another_redeem layout into a window that fills the parent, since -1 is
     * MATCH_PARENT for both width and height. The window slides in from the bottom and out toward
     * the top on API 23 and above.
     */
    private fun showRedeemPopup(title: String, des: String) {
        var inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        val customView: View = inflater.inflate(R.layout.another_redeem, null)

        popupWindow = PopupWindow(customView, -1, -1)

        // Elevation is set only from API 21. The slide transitions below use setters that need API
        // 23.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow!!.setElevation(10.0F)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            run {
                val ss = Slide()
                ss.setSlideEdge(Gravity.BOTTOM)
                popupWindow!!.setEnterTransition(ss)
                val ss1 = Slide()
                ss1.setSlideEdge(Gravity.TOP)
                popupWindow!!.setExitTransition(ss1)

            }
        }
        // Touches outside the popup dismiss it, and the dismiss listener does nothing more.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener {
        }

        tvYes = customView.findViewById(R.id.tvYes)
        tvTitle = customView.findViewById(R.id.tvTitle)
        tvDes = customView.findViewById(R.id.tv_des)
        tvNo = customView.findViewById(R.id.tvNo)

        tvTitle.text = title
        tvDes.text = des

        // tvNo sends the redeem request and then closes the popup. tvYes only closes the popup.
        tvNo.setOnClickListener {
            callRedeemAPI()
            popupWindow!!.dismiss()
        }

        tvYes.setOnClickListener {
            popupWindow!!.dismiss()
        }


        if (!popupWindow!!.isShowing) {
            // Shown at the bottom of the window that holds tvRedeem, with a y offset of 300.
            popupWindow!!.showAtLocation(tvRedeem, Gravity.BOTTOM, 0, 300)
        }
    }


    private lateinit var tvNo: TextView
    private lateinit var tvYes: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvDes: TextView


    /**
     * Sends the redeem request when online and does nothing when offline. The body is a Signup
     * object that carries only the timestamp and the MD5 signature over user id, reward UUID,
     * timestamp and the constant suffix. A stored user and a loaded reward with a uuid are
     * asserted.
     */
    private fun callRedeemAPI() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val signup = Signup()
            val ts = DateFormatter.getTimeStamp()
            val id = "${Prefs.userResponse!!.id}"
            val key = loyaltyRewardsData!!.uuid
            val md5 = Utils.getMd5For(id + key + ts + "SIGNING_SALT_PLACEHOLDER")
            signup.timestamp = ts
            signup.key = md5

            MyApplication.apiService!!.redeemApi(key!!, signup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    showProgress(false)
                    // After a successful response, waits 3100 ms before moving on, then skips the
                    // move if the activity is already finishing or destroyed.
                    if (checkResponse(response, true, true)) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (isFinishing || isDestroyed) return@postDelayed
                            // Opens the user's rewards list and finishes this screen, so going
                            // back does not return to the redeemed reward.
                            LoyaltyPointsMyRewardsActivity.startActivity(this)
                            finish()
                        }, 3100)
                    }

                }, { throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                })
        }
    }

    /**
     * Builds the same popup as showRedeemPopup with claim text. Here tvNo sends the claim request
     * and tvYes only closes the popup. It is anchored on tvRedeem even though Redeem is hidden in
     * owned mode.
     */
    private fun showClaimPopup(title: String, des: String) {
        var inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        val customView: View = inflater.inflate(R.layout.another_redeem, null)
        popupWindow = PopupWindow(customView, -1, -1)

        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow!!.setElevation(10.0F)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            run {
                val ss = Slide()
                ss.setSlideEdge(Gravity.BOTTOM)
                popupWindow!!.setEnterTransition(ss)
                val ss1 = Slide()
                ss1.setSlideEdge(Gravity.TOP)
                popupWindow!!.setExitTransition(ss1)
            }
        }
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener {
        }

        tvYes = customView.findViewById(R.id.tvYes)
        tvTitle = customView.findViewById(R.id.tvTitle)
        tvDes = customView.findViewById(R.id.tv_des)
        tvNo = customView.findViewById(R.id.tvNo)

        tvTitle.text = title
        tvDes.text = des

        tvNo.setOnClickListener {
            callClaimAPI()
            popupWindow!!.dismiss()
        }

        tvYes.setOnClickListener {
            popupWindow!!.dismiss()
        }
        if (!popupWindow!!.isShowing) {
            popupWindow!!.showAtLocation(tvRedeem, Gravity.BOTTOM, 0, 300)
        }
    }


    /**
     * Claims an owned reward. It needs a connection and a loaded container, and signs with the
     * container's uuid rather than the nested reward's uuid.
     */
    private fun callClaimAPI() {
        if (Utils.isOnline(this) && myRewardsData != null) {
            showProgress(true)
            val signup = Signup()
            val ts = DateFormatter.getTimeStamp()
            val id = "${Prefs.userResponse!!.id}"
            val key = myRewardsData!!.uuid
            val md5 = Utils.getMd5For(id + key + ts + "SIGNING_SALT_PLACEHOLDER")
            signup.timestamp = ts
            signup.key = md5
            MyApplication.apiService!!.claimApi(key!!, signup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    showProgress(false)
                    // Unlike redeem, a successful claim does not navigate away or reload, so the
                    // screen keeps its current data.
                    checkResponse(response, true, true)
                }, { throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                })
        }
    }


}
