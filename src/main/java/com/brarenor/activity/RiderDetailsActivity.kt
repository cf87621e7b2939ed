/*
 * Shows one rider's details, loaded by the id passed in the launching intent, and lets the user
 * unfavourite that rider. onCreate reads the id and binds the views, then getDetails requests the
 * record on an IO thread and, back on the main thread, passes it to setDataOnView, which fills the
 * fields and keeps it in userResponse. The unfavourite control opens a confirmation dialog only
 * after a record has been stored, and a confirmed delete returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.UserResponse
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RiderDetailsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set from the "id" extra in onCreate and passed to the details request as the rider key.
     */
    private var selectedUUID: String? = null

    //Views
    private lateinit var tvUnfavourite: TextView
    private lateinit var mainContent: LinearLayout
    private lateinit var imgUser: ImageView
    private lateinit var tvVehicleType: TextView
    private lateinit var tvName: TextView
    private lateinit var tvVehicleNumber: TextView
    private lateinit var tvRating: TextView

    /**
     * Stays null until a load succeeds; it gates the unfavourite dialog and supplies the id for
     * the delete call.
     */
    private var userResponse: UserResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        selectedUUID = intent.getStringExtra("id")
        setToolBar(getString(R.string.rider_details))
        setScreenName(getString(R.string.rider_details))

        // Must run before getDetails, which touches the lateinit mainContent right away.
        initViews()
        getDetails()
    }

    private fun initViews() {
        mainContent = findViewById(R.id.main_content)
        tvName = findViewById(R.id.tvName)
        tvRating = findViewById(R.id.tvRating)
        tvUnfavourite = findViewById(R.id.tvUnfavourite)
        tvUnfavourite.setOnClickListener(this)
        tvVehicleNumber = findViewById(R.id.tvVehicleNumber)
        tvVehicleType = findViewById(R.id.tvVehicleType)
        imgUser = findViewById(R.id.imgUser)
    }

    private fun getDetails() {
        // The request is made only when online and a stored user with an id exists; otherwise the
        // content stays hidden and no message is shown.
        if (Utils.isOnline(this) && Prefs.userResponse != null && Prefs.userResponse!!.id != null) {
            showProgress(true)
            // Content is hidden while loading and is shown again only when data arrives.
            mainContent.visibility = View.GONE
            MyApplication.apiService!!.getRiderDetails(selectedUUID!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false)
                    // Called first with false to test the result, then again with true as the
                    // second argument on each failure path.
                    if (checkResponse(result, false, false)) {
                        val response = result.response()!!.body()!!
                        if (response.data != null) {
                            mainContent.visibility = View.VISIBLE
                            setDataOnView(response.data)
                        } else {
                            // A successful response with no data is handled like a failure.
                            mainContent.visibility = View.GONE
                            checkResponse(result, true, false)
                        }
                    } else {
                        checkResponse(result, true, false)
                        mainContent.visibility = View.GONE
                    }
                }) { throwable: Throwable ->
                    mainContent.visibility = View.GONE
                    // On a transport error the content stays hidden and only the stack trace is
                    // logged.
                    showProgress(false)
                    throwable.printStackTrace()
                }
        } else {
            mainContent.visibility = View.GONE
        }
    }

    private fun setDataOnView(response: UserResponse?) {
        userResponse = response
        // Clears the name when the response is null, so an earlier value never lingers.
        if (response != null) tvName.text = Utils.getFullName(userResponse) else tvName.text = ""

        // The vehicle type falls back to an empty string, while the number and rating fall back to
        // "-".
        if (userResponse?.vehicle_type != null && userResponse!!.vehicle_type!!.name != null && !TextUtils.isEmpty(
                userResponse!!.vehicle_type!!.name
            )
        ) tvVehicleType.text =
            userResponse!!.vehicle_type!!.name else tvVehicleType.text = ""

        // The placeholder is used both while the rounded image loads and when there is no image
        // url.
        if (userResponse?.image != null && !TextUtils.isEmpty(userResponse!!.image!!)) {
            ImageSetter.loadRoundedImage(
                this,
                userResponse?.image,
                R.mipmap.placeholder_100,
                imgUser
            )
        } else imgUser.setImageResource(R.mipmap.placeholder_100)

        if (userResponse?.vehicle_number != null && !TextUtils.isEmpty(userResponse!!.vehicle_number!!)) {
            tvVehicleNumber.text = userResponse!!.vehicle_number!!
        } else tvVehicleNumber.text = "-"

        if (userResponse?.average_rating != null) {
            val d = userResponse?.average_rating
            // The text is "Rating: " followed by the average as returned by Utils.getFormatted.
            tvRating.text = "Rating: " + Utils.getFormatted(d!!)
        } else {
            tvRating.text = "-"
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.activity_rider_details

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clicks are ignored until details have loaded, because the delete needs userResponse.
            R.id.tvUnfavourite -> if (userResponse != null) showDeleteDialog()
        }
    }

    private fun showDeleteDialog() {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The text of this layout is overwritten below with the unfavourite prompt and title.
        mDialog.setContentView(R.layout.dialog_cancel_reblast)
        val rlHeader: RelativeLayout = mDialog.findViewById(R.id.rlHeader)
        val tvNo: TextView = mDialog.findViewById(R.id.tvNo)
        val tvYes: TextView = mDialog.findViewById(R.id.tvYes)
        val tvContent: TextView = mDialog.findViewById(R.id.tvContent)
        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        tvContent.text = getString(R.string.are_you_sure_you_want_to_unfavourite)
        tvTitle.text = getString(R.string.admin)
        // Tapping the header or No closes the dialog without a request.
        rlHeader.setOnClickListener { mDialog.dismiss() }
        tvNo.setOnClickListener { mDialog.dismiss() }
        tvYes.setOnClickListener {
            // Starts the delete request and then dismisses the dialog; the result is handled on
            // the activity.
            callRiderDeleteAPI()
            mDialog.dismiss()
        }
        mDialog.show()
    }

    private fun callRiderDeleteAPI() {
        // When offline nothing happens and no progress is shown.
        if (Utils.isOnline(this)) {
            showProgress(true)
            val str = userResponse!!.id.toString() + ""
            MyApplication.apiService!!.getRiderDelete(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false)
                    // On success an empty intent is returned with RESULT_OK and the screen closes,
                    // so the caller learns under its request code that the rider was removed.
                    if (checkResponse(result, false, true)) {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        checkResponse(result, true, true)
                    }
                }) { throwable: Throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                }
        }
    }

    companion object {
        /**
         * Launches the screen for a result, so the caller gets RESULT_OK back after a successful
         * unfavourite.
         */
        fun startActivity(activity: Activity, uuid: String?, requestCode: Int) {
            val intent = Intent(activity, RiderDetailsActivity::class.java)
            intent.putExtra("id", uuid)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
