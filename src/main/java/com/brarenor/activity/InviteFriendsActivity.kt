/*
 * Shows the user's referral code and the reward per referred order, and lets the user copy the
 * code or share an invite text. On create it reads the code from the stored user profile and calls
 * setData to render the price cached in Prefs. It then fetches the current price; a successful
 * fetch writes it to Prefs and calls setData again. The referralCode and referralPrice fields feed
 * the share text, so sharing before the fetch finishes uses the cached price.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.ReferralResponse
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class InviteFriendsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays empty when the stored user has no code, and the share text then embeds an empty code.
     */
    private var referralCode = ""
    private var referralPrice = ""

    override fun getLayoutRes(): Int =
        R.layout.activity_invite_friends

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setToolBar(getString(R.string.spread_the_love))
        setScreenName(getString(R.string.invite_friends))
        initClick()

        // The request is asynchronous, so setData below first shows the cached price and the
        // callback refreshes it later.
        appSettingsReferral()
        setData()

        // isNullOrEmpty covers both a missing user and a missing code, so the !! below only runs
        // when a code exists.
        if (Prefs.userResponse?.referral_code.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvCopyCode).text = ""
        } else {
            referralCode = Prefs.userResponse!!.referral_code!!
            findViewById<TextView>(R.id.tvCopyCode).text = Prefs.userResponse!!.referral_code

        }


    }

    private fun setData() {
        // With no cached price the label is blank, and referralPrice keeps whatever value it
        // already had.
        if (Prefs.referralPricePerOrder.length > 0) {
            referralPrice = Prefs.referralPricePerOrder
            findViewById<TextView>(R.id.tvReferralPrice).text = "RM" + Prefs.referralPricePerOrder

        } else {
            findViewById<TextView>(R.id.tvReferralPrice).text = ""

        }
        // The price is inserted into the string resource with format, and the result is parsed as
        // HTML.
        findViewById<TextView>(R.id.tvOfferDetails).text =
                Html.fromHtml(java.lang.String.format(getString(R.string.invite_your_friends_to_signup_message), referralPrice))

    }

    private fun appSettingsReferral() {
        MyApplication.apiService!!.getReferral()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (checkResponse(response, false, true) && response.response()?.body() != null) {
                        if (response.response()!!.body()!!.result != null) {
                            if (response.response()!!.body()!!.result!!.referral_price != null) {
                                // Saved in Prefs so setData, and later visits to this screen, read
                                // the fetched price.
                                Prefs.referralPricePerOrder = response.response()!!.body()!!.result!!.referral_price.toString()
                            }

                            setData()
                        }
                        return@subscribe
                    }
                    checkResponse(response, true, true)
                }) { throwable ->
                    throwable.printStackTrace()
                    // The throwable is wrapped in an error Result so it goes through the same
                    // checkResponse path.
                    checkResponse(Result.error<ReferralResponse>(throwable), true, true)
                }
    }

    private fun initClick() {
        findViewById<TextView>(R.id.tvInviteFriends)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tvCopyCode)?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvCopyCode -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text shown on screen, used as both the clip label and its content,
                // rather than the referralCode field.
                val clip = ClipData.newPlainText(findViewById<TextView>(R.id.tvCopyCode).text.toString(),
                        findViewById<TextView>(R.id.tvCopyCode).text.toString())
                clipboard.setPrimaryClip(clip)
                Utils.showToast(this, getString(R.string.referral_code_copied), false)
            }
            R.id.tvInviteFriends -> {
                // Embeds referralPrice and referralCode as they are at the moment of the tap.
                val sendText = "Hey! Check out the all new Parcelrun app,a simple and efficient way to send items, order food delivery or even post a parcel, " +
                        " all in only 60 minutes! Make your first delivery and we both get RM$referralPrice free.\n\nDon't forget to use my Referral code " +
                        "\"$referralCode\" during sign up! \n\n\nDownload the app at :\nhttp://parcelrun.example"

                val shareIntent = Intent(android.content.Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                shareIntent.putExtra(Intent.EXTRA_TEXT, sendText)
                // Wrapping the intent in a chooser makes the system ask which app to use on every
                // share.
                startActivity(Intent.createChooser(shareIntent, "Share via"))

            }
        }
    }

    companion object {
        private val TAG = InviteFriendsActivity::class.java.simpleName

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, InviteFriendsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
