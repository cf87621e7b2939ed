/*
 * Supplies promotion banner pages to a ViewPager, one page per Promotion in the list. Each page
 * inflates a banner layout and sizes its image to the screen width at a 16:9 height. It stores the
 * Promotion as the image's tag and sends clicks to the shared listener. The inflated view is
 * itself the page key, so destroyItem and isViewFromObject work on it directly.
 */
package com.brarenor.adapters

import android.content.Context
import android.graphics.Point
import android.os.Parcelable
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.brarenor.R
import com.brarenor.model.Promotion
import com.brarenor.utils.ImageSetter

class PromotionBannerAdapter(private val context: Context, private val listItems: ArrayList<Promotion>, private val mListener: View.OnClickListener) : PagerAdapter() {

    private val inflater: LayoutInflater
    private var height = 0
    private var width = 0

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return listItems.size
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    /**
     * The page is added at index 0 of the container and returned as its own key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = inflater.inflate(R.layout.item_promotion_banner, container, false)
        val imageView = v.findViewById<ImageView>(R.id.ivStory)
        val layout = v.findViewById<CardView>(R.id.llStore);
        // Recomputes width and height from the current screen before the image request below uses
        // them.
        setImageLayoutHeightForLinearLayout(layout)

        val item: Promotion = listItems.get(position)
        imageView.setOnClickListener(mListener)
        // The listener receives the ImageView, so it reads the Promotion back through getTag.
        imageView.setTag(item)

        // A null or empty image is never passed on; the else branch calls with an empty path but
        // the same placeholder and size.
        if (item.image != null && item.image !!.isNotEmpty()) {
            ImageSetter.loadBannerImageHome(v.context, item.image!!, R.mipmap.placeholder_315, width, height, imageView)
        } else {
            ImageSetter.loadBannerImageHome(v.context, "", R.mipmap.placeholder_315, width, height, imageView)
        }
        container.addView(v, 0)
        return v
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun setImageLayoutHeightForLinearLayout(layout: View) {
        width = getScreenSize().x
        // Integer 16:9 height, e.g. a 1080-pixel width gives 1080 * 9 / 16 = 607.
        height = width * 9 / 16
    }

    fun getScreenSize(): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        val size = Point()
        display.getSize(size)
        return size
    }


}
