package com.brarenor.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.adapters.RideTypeAdapter
import com.brarenor.model.HomeCategory
import com.brarenor.model.Order
import com.brarenor.model.Shop
import com.brarenor.model.VehicleType
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_add_order_details.*

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    // These are shared through the companion object, so values set by one screen stay until
    // something overwrites them.
    companion object {
        var selectedOrder: Order? = null
        var selectedShop: Shop? = null
        private var categoryHome: HomeCategory? = null
    }

    private var rideTypeList = ArrayList<VehicleType>()
    private var rideTypeAdapter: RideTypeAdapter? = null

    private var selectedOrderType: String = ""
    private var selectedVehicleType: VehicleType? = null

    private fun callRideTypeAPI() {
        if (!Utils.isOnline(this)) {
            return
        }
        var shop_id = ""

        // Only non-restaurant categories send a shop id
        if (categoryHome!!.type != Enums.HomeCategoryType.RESTAURANT.toString()) {
            // A shop chosen in this screen wins over the shop stored on an existing order; an id
            // of zero or less counts as no shop and leaves the id empty.
            if (selectedShop?.id != null && selectedShop!!.id!! > 0) {
                shop_id = "" + selectedShop!!.id!!
            } else if (selectedOrder?.shop != null && selectedOrder!!.shop!!.id!! > 0) {
                shop_id = "" + selectedOrder!!.shop!!.id!!
            }
        }


        // Offline calls return early above, so the ride-type list and the arrow keep whatever they
        // showed before.
        MyApplication.apiService!!.getRideTypeList(
            "1",
                "",
            shop_id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->

                    if (checkResponse(result, false, false)) {

                        val rideTypeListResponse = result?.response()?.body()
                        val rideTypeListNew = rideTypeListResponse?.list
                        // An empty or missing list keeps the previous ride types, so the adapter
                        // is rebuilt over the old entries rather than cleared.
                        if (rideTypeListNew != null && rideTypeListNew.size > 0) {
                            rideTypeList.clear()
                            rideTypeList.addAll(rideTypeListNew)
                        }
                        rideTypeAdapter = RideTypeAdapter(rideTypeList, this)
                        val resLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        rvRideType.layoutManager = resLayoutManager
                        rvRideType.isNestedScrollingEnabled = false
                        rvRideType.adapter = rideTypeAdapter

                        // The arrow shows only when there are more than three ride types, for
                        // example four types give a visible arrow and three hide it.
                        if(rideTypeList!!.size>3){
                            ivArrow.visibility=View.VISIBLE
                        }else{
                            ivArrow.visibility=View.GONE
                        }
                        // A vehicle type picked earlier is marked again by id on the fresh list,
                        // so the highlight survives a reload.
                        if (selectedVehicleType != null) {
                            for (item in rideTypeList) {
                                val typeId = selectedVehicleType!!.id!!
                                if (item.id != null && item.id == typeId) {
                                    item.is_selected = true
                                }
                            }
                            rideTypeAdapter!!.notifyDataSetChanged()
                        }
                    }
                },
                { error -> error.printStackTrace() }
            )
    }
    private fun selectTabs(){
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A closed shop forces the "deliver later" tab
                if(selectedShop!=null && selectedShop!!.is_closed!=null && selectedShop!!.is_closed==Enums.Raining.Y.toString()){
                    selectedOrderType = Enums.OrderType.DELIVER_LATER.toString()
                    llDeliveryDateFull.visibility = View.VISIBLE
                    // Selecting tab 1 re-enters onTabSelected, which again takes the closed-shop
                    // branch, so every tab change while the shop is closed ends on the
                    // deliver-later tab.
                    tabs.getTabAt(1)!!.select()
                }else if (tab.position==1) {
                     selectedOrderType = Enums.OrderType.DELIVER_LATER.toString()
                     llDeliveryDateFull.visibility = View.VISIBLE
                 }
                 else
                 {
                     selectedOrderType = Enums.OrderType.DELIVER_NOW.toString()
                     llDeliveryDateFull.visibility = View.GONE
                 }
                // The fare is recalculated only once pickup and drop are both valid, so switching
                // tabs before then just updates the order type and date row.
                if (checkPickDropRunTime()) {
                    getFareCalculateTotal()
                }

            }
        })
    }
}
