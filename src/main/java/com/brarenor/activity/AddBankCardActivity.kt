/*
 * Collects a card holder's name, email and mobile number, checks them, and sends them to the
 * card-add endpoint. On success it opens a web screen with the URL that comes back, then closes
 * itself. onCreate binds the views before it attaches the click listener. A Save click runs field
 * validation, then an online check, then the API call. The request runs on the io scheduler and
 * its result comes back on the main thread, where the progress indicator is hidden.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.brarenor.R
import com.brarenor.model.AddBankCardResponse
import com.brarenor.model.request.Signup
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class AddBankCardActivity : BaseActivity(), View.OnClickListener {

    private lateinit var edtFirstName: EditText
    private lateinit var edtMobileNumber: EditText
    private lateinit var edtEmail: EditText
    private lateinit var tvSave: Button

    override fun getLayoutRes(): Int {
        return R.layout.activity_add_cards
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setToolBar(getString(R.string.add_a_card))
        setScreenName(getString(R.string.add_a_card))
        // Views must be bound before initClick, because initClick reads tvSave, a lateinit that
        // throws if it is read before it is set.
        initView()
        initClick()
    }

    private fun initView() {
        edtFirstName = findViewById(R.id.edtFirstName)
        edtEmail = findViewById(R.id.edtEmail)
        edtMobileNumber = findViewById(R.id.edtMobileNumber)
        tvSave = findViewById(R.id.btnRegister)
    }

    private fun initClick() {
        tvSave.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v may be null; the safe call then gives null, and no branch matches.
        when (v?.id) {
            R.id.btnRegister -> changePassword()
            R.id.btnCancel -> onBackPressed()
        }
    }

    /**
     * Checks name, then email, then mobile, and shows a toast only for the first empty one; for
     * example, a blank name and a blank email show only the name message. Values are trimmed, so
     * input made only of whitespace counts as empty. Once all three pass, the API is called only
     * when Utils.isOnline returns true.
     */
    private fun changePassword() {
       val edtFirstNameValue = edtFirstName.text.toString().trim()
        val edtEmailValue = edtEmail.text.toString().trim()
        val edtMobileNumberValue = edtMobileNumber.text.toString().trim()

        if (TextUtils.isEmpty(edtFirstNameValue)) {
            Utils.showToast(this@AddBankCardActivity, getString(R.string.plz_card_holder_name), true)
        } else if (TextUtils.isEmpty(edtEmailValue)) {
            Utils.showToast(this@AddBankCardActivity, getString(R.string.plz_card_holder_email), true)
        } else if (TextUtils.isEmpty(edtMobileNumberValue)) {
            Utils.showToast(this@AddBankCardActivity, getString(R.string.plz_enter_mobile_no), true)
        } else {
            if (!Utils.isOnline(this@AddBankCardActivity)) {
                Utils.showToast(this@AddBankCardActivity, getString(R.string.plz_check_your_internet_connection), true)
            } else {
                callAddCardAPI()
            }
        }
    }

    private fun callAddCardAPI() {
        val signUpRequest = Signup()
        signUpRequest.name = edtFirstName.text.toString()
        signUpRequest.email = edtEmail.text.toString()
        signUpRequest.phone = edtMobileNumber.text.toString()

        // Progress is shown before subscribing and is hidden in both the success and error
        // consumers, so it is cleared on either outcome.
        showProgress(true)
        // Call the API
        MyApplication.apiService!!.usersCardsAdd(signUpRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Result<AddBankCardResponse>> {
                override fun accept(result: Result<AddBankCardResponse>) {
                    showProgress(false)
                    // When checkResponse returns false, nothing more happens and the screen stays
                    // open.
                    if (checkResponse(result, true, false)) {
                        var response: AddBankCardResponse? = result.response()!!.body()
                        if (response != null) {
                            val url = response.result
                            // The web screen opens only for a non-empty result, but finish runs
                            // for every accepted response. A null body or an empty URL therefore
                            // just closes this screen.
                            if (!url.isNullOrEmpty()) {
                                WebAddBankCardActivity.startActivity(this@AddBankCardActivity, getString(R.string.add_a_card), url, 0)
                            }
                        }
                        finish()
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    showProgress(false)
                    // Errors are only printed; no message is shown to the user.
                    throwable.printStackTrace()
                }
            })
    }

    companion object {
        private val TAG = AddBankCardActivity::class.java.simpleName
        /**
         * Launches this screen from the given activity with no extras.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, AddBankCardActivity::class.java))
        }
    }

}
