/*
 * Supplies ViewPager pages that each show one ad. Each page is inflated from item_home_ads and
 * filled with the ad's image, title, description and an action label. The page's card is tagged
 * with its Ads object so that the shared click listener can tell which ad was tapped. Pages are
 * added to and removed from the container directly, and the page view itself serves as the pager's
 * key object. Image size comes from the width and height fields, which stay 0 until
 * setImageLayoutHeightForLinearLayout runs.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.brarenor.R
import com.brarenor.model.Ads
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter

import java.util.ArrayList

class HomeAdsAdapter(
        private var context: Context, listItem1: ArrayList<Ads>, private var mListener: View.OnClickListener) : PagerAdapter() {
    private lateinit var inflater: LayoutInflater
    private var listItems: ArrayList<Ads>
    private var height = 0
    private var width = 0
    override fun getCount(): Int {
        return listItems.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Returning null, together with the empty restoreState, means the pager keeps no adapter state
     * across restarts.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The view is not attached here because it is added to the container below at index 0.
        val view = inflater.inflate(R.layout.item_home_ads, container, false)
        val ivAdImage = view.findViewById<View>(R.id.ivAdImage) as ImageView
        val adTitleText = view.findViewById<View>(R.id.adTitleText) as TextView
        val adMessageText = view.findViewById<View>(R.id.adMessageText) as TextView
        val orderNowText = view.findViewById<View>(R.id.orderNowText) as TextView
        val adsCardView = view.findViewById<View>(R.id.adsCardView) as CardView

        val ad = listItems[position]
        adsCardView.setOnClickListener(mListener)
        // The listener reads this tag to get the tapped Ads object.
        adsCardView.tag = ad
        // The width and height passed here are 0 unless setImageLayoutHeightForLinearLayout has
        // run before this page was built.
        ImageSetter.loadBannerImageHome(view.context, ad.image, R.mipmap.placeholder_315, width, height, ivAdImage)
        adTitleText.text = if (ad.name.isNullOrEmpty()) "" else ad.name
        adMessageText.text = if (ad.description.isNullOrEmpty()) "" else ad.description

        // "Learn more" is shown only when type equals the URL promotion type's string; a null,
        // empty or any other type gives "order now".
        orderNowText.text = if (ad.type.isNullOrEmpty()) context.getString(R.string.order_now) else
        if (ad.type == Enums.HomePromotionType.URL.toString()) context.getString(R.string.learn_more) else context.getString(R.string.order_now)

        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Queries the default display's size in pixels on every read, so rotation is reflected the
     * next time it is read.
     */
    val screenSize: Point
        get() {
            val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

    /**
     * Sets height to 9/16 of the screen width using integer division, so a width of 1080 gives
     * 607. The view's params must be RelativeLayout.LayoutParams for the cast to succeed.
     */
    fun setImageLayoutHeightForLinearLayout(layout: View) {
        val size = screenSize
        width = size.x
        height = width * 9 / 16
        // A screen width that reads as 0 leaves the layout untouched.
        if (height > 0) {
            var params: RelativeLayout.LayoutParams? = layout.layoutParams as RelativeLayout.LayoutParams
            if (params == null) params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height) else params.height = height
            layout.layoutParams = params
        }
    }

    init {
        // The inflater is fetched once here and reused for every page.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.listItems = listItem1
    }
}
