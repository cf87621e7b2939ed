package com.brarenor.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.AddOrderItemAdapter
import com.brarenor.adapters.SelectImageAdapter
import com.brarenor.model.AddImage
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.HomeCategory
import com.brarenor.model.Shop
import com.brarenor.model.VehicleType
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.Utils
import com.brarenor.widget.CustomEditText
import java.util.Locale

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    companion object {
        var categoryHome: HomeCategory? = null
        var selectedShop: Shop? = null
        /**
         * Shared through the companion object, so the item list outlives this activity and a later
         * screen that sets it sees the same list. The adapter is built on this exact instance, so
         * it must be mutated in place and never reassigned without rebuilding the adapter.
         */
        var orderReceiptItems: ArrayList<CartShopMenuData> = ArrayList()
    }

    private var adapterWhatYuoWant: AddOrderItemAdapter? = null

    private var selectedVehicleType: VehicleType? = null

    /**
     * Always one of 0..3, and never above the max allowed for the vehicle once the dialog has run.
     */
    private var selectedManPower: Int? = 0 // 0 - No man power, 1 - 1 man power selected, 2 - 2 man power selected, 3 - 3 man power selected

    private var addBookImageAdapter: SelectImageAdapter? = null
    private var addImageList: ArrayList<AddImage> = ArrayList()

    //******************** Man power dialog ********************//

    private fun showMainPowerDialogInfo(max_manpower_allowed: Int) {

        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_man_power)

        val rlHeader: RelativeLayout = dialog.findViewById(R.id.rlHeader)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val rgRide: RadioGroup = dialog.findViewById(R.id.rgRide)
        val rbNo: RadioButton = dialog.findViewById(R.id.rb0)
        val rbOnePerson: RadioButton = dialog.findViewById(R.id.rb1)
        val rbTwoPerson: RadioButton = dialog.findViewById(R.id.rb2)
        val rbThreePerson: RadioButton = dialog.findViewById(R.id.rb3)
        rbNo.visibility = View.GONE
        rbOnePerson.visibility = View.GONE
        rbTwoPerson.visibility = View.GONE
        rbThreePerson.visibility = View.GONE
        // All four options start hidden and only 0..max are shown again; a max outside 1..3 leaves
        // every option hidden, including "no man power".
        when(max_manpower_allowed){
            1->{
                rbNo.visibility = View.VISIBLE
                rbOnePerson.visibility = View.VISIBLE
            }
            2->{
                rbNo.visibility = View.VISIBLE
                rbOnePerson.visibility = View.VISIBLE
                rbTwoPerson.visibility = View.VISIBLE
            }
            3->{
                rbNo.visibility = View.VISIBLE
                rbOnePerson.visibility = View.VISIBLE
                rbTwoPerson.visibility = View.VISIBLE
                rbThreePerson.visibility = View.VISIBLE
            }
        }

        // Any stored choice above the new vehicle's limit falls back to 0, so the dialog never
        // opens with a hidden radio button checked. The !! assumes the field has not been set to
        // null; it starts at 0.
        if (selectedManPower!! > max_manpower_allowed) {
            selectedManPower = 0
        }

        when (selectedManPower) {
            0 -> rbNo.isChecked = true
            1 -> rbOnePerson.isChecked = true
            2 -> rbTwoPerson.isChecked = true
            3 -> rbThreePerson.isChecked = true
        }

        rlHeader.setOnClickListener { dialog.dismiss() }

        tvYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                try {

                    // If no button is checked, no branch matches and selectedManPower keeps its
                    // previous value.
                    when (rgRide.checkedRadioButtonId) {
                        R.id.rb0 -> {
                            selectedManPower = 0
                        }
                        R.id.rb1 -> {
                            selectedManPower = 1
                        }
                        R.id.rb2 -> {
                            selectedManPower = 2
                        }
                        R.id.rb3 -> {
                            selectedManPower = 3
                        }
                    }

                } catch (ignored: Exception) {
                }

                // The label is refreshed even when the choice did not change. The fare is
                // recalculated only when a vehicle is chosen and the pickup/drop check passes.
                setManPowerText()
                if (selectedVehicleType != null && checkPickDropRunTime()){
                    getFareCalculateTotal()
                }
                dialog.dismiss()
            }
        })

        dialog.show()
    }



    //************************ Location ************************//


    private fun checkLocationPermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // You need to ask the user to enable the permissions
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    100
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    100
                )
            }
            // Returns false whenever the permission is missing, even though a request has just
            // been started; the grant arrives later through the permission result callback with
            // request code 100.
            return false
        }
        return true
    }

    /**
     * Returns the first address line of the nearest match, or "" when the geocoder finds nothing
     * or throws (for example with no network or no backend).
     */
    private fun getCity(lat: Double, long: Double): String {

        var myAddress = ""

        val geocoder = Geocoder(this, Locale.getDefault())
        try {

            val addresses: List<Address> = geocoder.getFromLocation(
                lat,
                long,
                1
            )

            if (addresses.size > 0) {
                myAddress = addresses[0].getAddressLine(0)
            }

        } catch (e: Exception) {
        }

        Log.e("myLocation", myAddress)

        return myAddress
    }

    private fun setAdapterImage(){
        addBookImageAdapter = SelectImageAdapter(addImageList,  this, false)
        findViewById<RecyclerView>(R.id.recycler)!!.adapter = addBookImageAdapter
        findViewById<RecyclerView>(R.id.recycler)!!.layoutManager = GridLayoutManager(this, 3)
    }

    private fun setAdapterWhatYuoWant(){
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerViewItem).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerViewItem).itemAnimator = DefaultItemAnimator()

        adapterWhatYuoWant = AddOrderItemAdapter(orderReceiptItems, this)
        findViewById<RecyclerView>(R.id.recyclerViewItem).adapter = adapterWhatYuoWant

    }

    /**
     * True only when a shop is selected with a positive id; a selected shop whose id is null
     * throws here.
     */
    private fun isShopMenu(): Boolean {
        if (selectedShop != null) {
            if (selectedShop!!.id!! > 0) {
                return true
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addWhatYouWant() {
        findViewById<CustomEditText>(R.id.edtOrderItem)!!.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    addItemForOrder()
                    true
                }
                else -> false
            }
        }

        findViewById<CustomEditText>(R.id.edtOrderItem)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s.toString().isNotEmpty()) {
                    findViewById<ImageView>(R.id.ivDone).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivDone).visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Moves the cursor to the end of the text on every touch. Returning false lets the normal
        // touch handling go on, so focus and the keyboard still work.
        findViewById<CustomEditText>(R.id.edtOrderItem)!!.setOnTouchListener { _, _ ->
            findViewById<CustomEditText>(R.id.edtOrderItem)!!.setSelection(findViewById<CustomEditText>(R.id.edtOrderItem).text.toString().length)
            findViewById<CustomEditText>(R.id.edtOrderItem)!!.isCursorVisible = true
            false
        }
    }

//*************************** add what you want ****************************//

    @SuppressLint("NotifyDataSetChanged")
    private fun addItemForOrder() {

        // An item can be added only after a vehicle with a positive id is chosen; a chosen vehicle
        // whose id is null throws.
        if (selectedVehicleType == null || selectedVehicleType?.id!! <= 0) {
            Utils.showToast(this, getString(R.string.please_select_ride_type), true)
            return
        }

        val itemName = findViewById<CustomEditText>(R.id.edtOrderItem).text.toString().trim()
        // Blank or whitespace-only input is ignored after trimming.
        if (itemName.isNotEmpty()) {
            addLocalMenuData(itemName)
            addSearchData(itemName)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addLocalMenuData(itemName: String) {

        // 15 is used only when no vehicle is set or its item limit is null; the exception from !!
        // is swallowed to get that fallback.
        var totalItem = 15
        try {
            totalItem = selectedVehicleType?.no_of_items_time_of_order!!
        }catch (e: Exception){}

        // Counts distinct lines, not quantities. With a limit of 15, the 16th name is refused, yet
        // one line can be raised to any quantity through addOrderItem.
        if (orderReceiptItems.size < totalItem ){
            val shopMenuItem = CartShopMenuData()
            shopMenuItem.name= itemName
            shopMenuItem.quantity= 1
            orderReceiptItems.add(shopMenuItem)
            adapterWhatYuoWant!!.notifyDataSetChanged()
            // Clearing the text also hides the done icon through the text watcher.
            findViewById<CustomEditText>(R.id.edtOrderItem)!!.setText("")
            findViewById<CustomEditText>(R.id.edtOrderItem)!!.requestFocus()

        }else{
            if (selectedVehicleType != null){
                showMoreItemError(selectedVehicleType!!)
            }else{
                Utils.showToast(this, getString(R.string.sorry_you_can), true)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteOrderItem(position: Int){
        // Only the upper bound is checked, so a negative position would throw.
        if (position<orderReceiptItems.size){
            orderReceiptItems.removeAt(position)
            adapterWhatYuoWant!!.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeOrderItem(position: Int){
        if (position<orderReceiptItems.size){
            // Decrementing from 1 removes the line instead of leaving a zero quantity. The whole
            // list is refreshed because the positions after it shift.
            if (orderReceiptItems[position].quantity==1){
                orderReceiptItems.removeAt(position)
                adapterWhatYuoWant!!.notifyDataSetChanged()
            }else{
                orderReceiptItems[position].quantity = orderReceiptItems[position].quantity!!-1
                adapterWhatYuoWant!!.notifyItemChanged(position)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addOrderItem(position: Int){
        if (position<orderReceiptItems.size){
            orderReceiptItems[position].quantity = orderReceiptItems[position].quantity!!+1
            adapterWhatYuoWant!!.notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkWhatYouWant():Boolean{
        // Only a non-parcel category needs at least one item. With no category, or a parcel
        // category, this always passes.
        if (categoryHome != null){
            if (categoryHome!!.type != Enums.HomeCategoryType.PARCEL.toString()){
                if (orderReceiptItems.size==0){
                    Utils.showToast(this, getString(R.string.please_tell_us_what_you_want), true)
                    return false
                }
            }
        }
        return true
    }

    /**
     * The item section shows only for a known category that is not a parcel, matching the rule in
     * checkWhatYouWant.
     */
    private fun hideShowWhatYouWant(){
        if (categoryHome != null){
            if (categoryHome!!.type == Enums.HomeCategoryType.PARCEL.toString()){
                findViewById<LinearLayout>(R.id.llDes).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.llDes).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.llDes).visibility = View.GONE
        }
    }


}
