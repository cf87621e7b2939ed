/*
 * Shows a searchable list of countries parsed from a JSON raw resource and returns the tapped
 * country to the caller. onCreate reads the "phone_code" extra, parses the JSON with Gson, and
 * resolves each country's flag drawable from its lowercase country code. It then builds the
 * adapter and installs the search watcher. Every text change filters listItems by country-name
 * substring and rebuilds the adapter from either the full or the filtered list. The adapter
 * receives this activity, and onClick expects a row view with id llMain whose tag holds a
 * CountryCode. That CountryCode is returned under "DATA" with RESULT_OK.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.CountryListAdapter
import com.brarenor.model.CountryCode
import com.brarenor.utils.SimpleDividerItemDecoration
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.IOException

class CountryListActivity : BaseActivity(), View.OnClickListener {

    private var edtSearch: EditText? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: CountryListAdapter? = null
    /**
     * Always holds every parsed country; filtering builds a separate list and never removes
     * entries from this one.
     */
    private var listItems = ArrayList<CountryCode>()
    /**
     * Null when started through startActivity without the extra; then no row matches and none is
     * marked selected.
     */
    private var countyCode: String? = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_country_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        init()

        setToolBar(getString(R.string.country_list))
        setScreenName(getString(R.string.country_list))
        initView()
        // The !! throws if parsing yields null, so the raw resource must hold a JSON array.
        listItems.addAll(getCountryList()!!)
        val size = listItems.size
        for (i in 0 until size) {
            // A null countryCode makes the !! throw; otherwise, for example, "IN" becomes "in" and
            // is looked up as a drawable name.
            listItems[i]?.flagId = getDrawableFromCountryCode(
                listItems[i]?.countryCode?.toLowerCase()!!
            )
        }
        setAdapter()
        adapter?.notifyDataSetChanged()
        searchWhisky()
    }

    private fun init() {
        countyCode = intent.getStringExtra("phone_code")
    }

    private fun searchWhisky() {
        edtSearch!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the field rather than s and lowercases both sides, so "IND" becomes "ind"
                // and matches "India".
                val searchCountry = edtSearch!!.text.toString().toLowerCase()
                val searchList = ArrayList<CountryCode>()
                for (category in listItems) {

                    val list = category?.countryName
                    // Countries with a null or empty name never appear in filtered results.
                    if (!list.isNullOrEmpty()) {
                        if (list.toLowerCase().contains(searchCountry)) {
                            searchList.add(category)
                        }
                    }
                }
                // An empty query restores the full list through setAdapter instead of showing an
                // empty filter result.
                if (searchCountry.isEmpty()) {
                    setAdapter()
                } else {
                    setAdapterFilter(searchList)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        edtSearch = findViewById(R.id.edtSearch)
    }

    private fun setAdapter() {
        // Selection is only ever set to true, never cleared; the filtered list holds the same
        // objects, so flags set here carry over.
        for (i in 0 until listItems.size) {
            if (!listItems[i]?.phoneCode.isNullOrEmpty()) {
                if (listItems[i].phoneCode.equals(countyCode)) {
                    listItems[i].selected = true
                }
            }
        }
        adapter = CountryListAdapter(listItems, this)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = WrapContentLinearLayoutManager(this)
        recyclerView?.addItemDecoration(
            SimpleDividerItemDecoration(this)
        )

    }

    private fun setAdapterFilter(searchList: ArrayList<CountryCode>) {
        for (i in 0 until searchList.size) {
            if (!searchList[i]?.phoneCode.isNullOrEmpty()) {
                if (searchList[i].phoneCode.equals(countyCode)) {
                    searchList[i].selected = true
                }
            }
        }
        adapter = CountryListAdapter(searchList, this)

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = WrapContentLinearLayoutManager(this)
        recyclerView?.addItemDecoration(
            SimpleDividerItemDecoration(this)
        )
    }

    private fun getCountryList(): ArrayList<CountryCode>? {
        // The whole resource is copied byte by byte into memory; if an IOException occurs,
        // whatever bytes were read so far are still parsed.
        val inputStream = this.resources.openRawResource(R.raw.country_code)
        val writer = ByteArrayOutputStream()
        try {
            var ch = inputStream.read()
            while (ch != -1) {
                writer.write(ch)
                ch = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // ByteArrayOutputStream.toString() decodes the bytes with the platform default charset.
        val jsonString = writer.toString()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CountryCode objects rather than maps.
        val itemType = object : TypeToken<ArrayList<CountryCode>>() {}.type
        return Gson().fromJson(jsonString, itemType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llMain -> {
                // The tag is cast to a nullable type, so a tapped row without a CountryCode tag is
                // ignored.
                val item = v.tag as CountryCode?
                if (item != null) {
                    val intent = Intent()
                    // Putting a CountryCode as an extra requires it to be Serializable or
                    // Parcelable.
                    intent.putExtra("DATA", item)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun getDrawableFromCountryCode(countryCode: String): Int {

        val flagID: Int
        try {
            // Android resource names cannot be Java keywords, so "do" is looked up as do_flag
            // while other codes are used as-is.
            val flagName = if (countryCode.equals(
                    "do",
                    ignoreCase = true
                )
            ) "do_flag" else countryCode

            // getIdentifier returns 0 when no drawable has that name; both 0 and a thrown
            // exception fall back to flag_placeholder.
            flagID = resources.getIdentifier(
                flagName,

                "drawable",

                packageName
            )

        } catch (exc: Exception) {

            return R.drawable.flag_placeholder
        }

        if (flagID == 0) {

            return R.drawable.flag_placeholder
        }

        return flagID

    }

    companion object {

        private val TAG = CountryListActivity::class.java
            .simpleName

        /**
         * Sends no phone code and is not for result, so nothing is preselected and the chosen
         * country is not delivered back to the caller.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, CountryListActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * The caller's onActivityResult receives the chosen CountryCode under "DATA" along with
         * this requestCode.
         */
        fun startActivityForResult(activity: Activity, phone_code: String, requestCode: Int) {
            val intent = Intent(activity, CountryListActivity::class.java)
            intent.putExtra("phone_code", phone_code)
            activity.startActivityForResult(intent, requestCode)
        }

    }
}
