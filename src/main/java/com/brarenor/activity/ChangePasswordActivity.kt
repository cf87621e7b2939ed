/*
 * Runs a change-password screen with old, new and confirm fields, each paired with a checkbox that
 * shows or hides its text, plus save and cancel controls. onCreate calls initView and then
 * initClick after super.onCreate, so the lateinit view fields are set before any listener can
 * fire. Save runs changePassword, which checks the fields in a fixed order and shows a toast for
 * the first failure only, or else calls callChangeEmailAPI. That method sends the passwords off
 * the main thread and closes the screen only when checkResponse accepts the reply.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.request.Signup
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {
    private lateinit var btnCancel: Button
    private lateinit var passwordCheckBox: CheckBox
    private lateinit var passwordCheckBox2: CheckBox
    private lateinit var passwordCheckBox3: CheckBox
    private lateinit var etOldPassword: EditText
    private lateinit var etNewPassword: EditText
    private lateinit var etConfirmPassword: EditText
    private lateinit var tvSave: TextView

    override fun getLayoutRes(): Int = R.layout.activity_change_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setScreenName(getString(R.string.change_password))
        initView()
        initClick()
    }

    private fun initView() {
        btnCancel = findViewById(R.id.btnCancel)
        passwordCheckBox = findViewById(R.id.passwordCheckBox)
        passwordCheckBox2 = findViewById(R.id.passwordCheckBox2)
        passwordCheckBox3 = findViewById(R.id.passwordCheckBox3)
        etOldPassword = findViewById(R.id.etOldPassword)
        etNewPassword = findViewById(R.id.etNewPassword)
        etConfirmPassword = findViewById(R.id.etConfirmPassword)
        tvSave = findViewById(R.id.tvSave)

        // Touching the old-password field makes its cursor visible.
        etOldPassword.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                etOldPassword.setCursorVisible(true)
                // The event goes to the view's own onTouchEvent and its result is returned, so
                // normal focus and text selection still work; if v is null the touch counts as
                // handled.
                return v?.onTouchEvent(event) ?: true
            }
        })
        // Each checkbox toggles its field between plain text and hidden password input
        passwordCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            etOldPassword.inputType = if (isChecked) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Changing inputType can move the cursor, so it is put back at the end of the text and
            // typing continues after the existing characters.
            etOldPassword.setSelection(etOldPassword.text.length)
        }
        passwordCheckBox2.setOnCheckedChangeListener { buttonView, isChecked ->
            etNewPassword.inputType = if (isChecked) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            etNewPassword.setSelection(etNewPassword.text.length)
        }
        passwordCheckBox3.setOnCheckedChangeListener { buttonView, isChecked ->
            etConfirmPassword.inputType = if (isChecked) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            etConfirmPassword.setSelection(etConfirmPassword.text.length)
        }
    }

    private fun initClick() {
        tvSave.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id matches no branch, and the click does nothing.
        when (view?.id) {
            R.id.tvSave -> {
                changePassword()
            }
            R.id.btnCancel -> {
                onBackPressed()
            }
        }
    }

    private fun changePassword() {

        // Spaces are stripped only for the empty checks, so a field of only spaces counts as empty;
        // the confirm check compares the raw text.
        val oldPassword = etOldPassword.text.toString().replace(" ","");
        val newPassword = etNewPassword.text.toString().replace(" ","");

        // The checks run in order: old empty, new empty, mismatch, then offline. For example, old
        // "  " with new "" shows only the old-password toast.
        if (TextUtils.isEmpty(oldPassword)) {
            Utils.showToast(this, getString(R.string.please_enter_old_password), true)
        }  else if (TextUtils.isEmpty(newPassword)) {
            Utils.showToast(this, getString(R.string.please_enter_new_password), true)
        } else if (etNewPassword.text.toString() != etConfirmPassword.text.toString()) {
            Utils.showToast(this, getString(R.string.confirm_password_did_not_match), true)
        } else if (!Utils.isOnline(this)) {
            Utils.showToast(
                this,
                getString(R.string.plz_check_your_internet_connection),
                true
            )
        } else {
            callChangeEmailAPI()
        }
    }

    private fun callChangeEmailAPI() {
        // Only old_password and new_password are set on this Signup request.
        var signup = Signup()
        // The request gets the raw field text, spaces included, while the empty checks in
        // changePassword ran on copies with spaces removed.
        signup.old_password = etOldPassword.text.toString()
        signup.new_password = etNewPassword.text.toString()

        showProgress(true)
        // The call is subscribed on the IO scheduler and observed on the main thread, so
        // showProgress and finish run on the UI thread.
        MyApplication.apiService?.changePassword(signup)!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showProgress(false)
                // If checkResponse returns false, the screen stays open with the fields intact for
                // another try.
                if (checkResponse(it, true, false)) {
                    finish()
                }
            }, {
                // On failure the progress is hidden and the stack trace printed, but no toast is
                // shown and the screen stays open.
                showProgress(false)
                it.printStackTrace()
            })
    }

    companion object {
        private val TAG = ChangePasswordActivity::class.java.simpleName
        /**
         * Opens this screen from the given activity with an explicit intent that carries no
         * extras.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    ChangePasswordActivity::class.java
                )
            )
        }
    }
}
