/*
 * Supplies ViewPager pages of square promotion banners. Each page is inflated from
 * item_home_banner_squ, and its image is tagged with its Promotion for the shared click listener.
 * Every instantiateItem call first refreshes width from the screen, so each banner loads at screen
 * width in both dimensions. A separate private path builds a Signup request and reports a food
 * suggestion click to the API service, running the call on the io scheduler and ignoring its
 * outcome. saveState returns null and restoreState is empty, so the pager keeps no adapter state.
 */
package com.brarenor.adapters

import android.content.Context
import android.graphics.Point
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.brarenor.R
import com.brarenor.model.Promotion
import com.brarenor.model.request.Signup
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class HomeBannerAdapter(
        private var context: Context, listItem1: ArrayList<Promotion>, private var mListener: View.OnClickListener) : PagerAdapter() {
    private var inflater: LayoutInflater
    private var listItems: ArrayList<Promotion>
    private var height = 0
    private var width = 0
    override fun getCount(): Int {
        return listItems.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = inflater.inflate(R.layout.item_home_banner_squ, container, false)
        val ivStory = view.findViewById<View>(R.id.ivStory) as ImageView
        val llStore = view.findViewById<View>(R.id.llStore) as CardView
        // Must run before the image load so that width holds the current screen width; the card
        // passed in is not changed.
        setImageLayoutHeightForLinearLayout(llStore)
        val ban = listItems.get(position)
        ivStory.setOnClickListener(mListener)
        // The listener reads this tag to find the tapped Promotion.
        ivStory.tag = ban

        // Square banner: the screen width is used for both dimensions
        if (ban.image != null && !ban.image!!.isEmpty())
            // A null or empty image URL takes the else branch, which loads an empty path with the
            // empty_banner drawable instead of banner_placeholder.
            ImageSetter.loadBannerImageResize(view.context, ban.image!!, R.drawable.banner_placeholder, width, width, ivStory) else
            ImageSetter.loadBannerImageResize(view.context, "", R.mipmap.empty_banner, width, width, ivStory)

        // Index 0 inserts the page at the front of the container's children; pages are found
        // through isViewFromObject, not by child order.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Only updates the width and height fields; height is 9/16 of width, so 1440 gives 810.
     */
    fun setImageLayoutHeightForLinearLayout(layout: View) {
        val size = screenSize
        width = size.x
        height = width * 9 / 16
    }

    val screenSize: Point
        get() {
            val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

    /**
     * Sends nothing when Utils.isOnline is false. The id goes through toString, so a null id is
     * sent as "null".
     */
    private fun callLoginAPI(id: Int?) {
        if (Utils.isOnline(context)) {
            // apiService is nullable, and the !! below throws if it has not been set.
            val mService = MyApplication.apiService
            // The click is only reported; the response and errors are ignored
            mService!!.foodSuggestionsClick(fillLoginData(id.toString())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { })
        }
    }

    /**
     * Builds a Signup whose only filled field is food_suggestion_id.
     */
    private fun fillLoginData(food_suggestion_id: String): Signup {
        val login = Signup()
        login.food_suggestion_id = food_suggestion_id
        return login
    }

    init {
        // The inflater is fetched once and reused for every page.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        listItems = listItem1
    }
}
