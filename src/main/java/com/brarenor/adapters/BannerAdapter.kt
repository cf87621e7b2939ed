/*
 * Supplies one page per Promotion. Each page is inflated on demand and removed when the pager
 * drops it. The page view itself is the key object the pager tracks. The image size comes from the
 * current screen width.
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

import androidx.viewpager.widget.PagerAdapter

import com.brarenor.R
import com.brarenor.model.Promotion
import com.brarenor.utils.ImageSetter

import java.util.ArrayList

/**
 * Pager of shop menu promotion banners (item_shop_menu_banner), cropped to 9/22 of the screen
 * width like the banner layout around it; the image's tag holds its Promotion for the listener.
 */
class BannerAdapter(
    private val context: Context,
    private val listItems: ArrayList<Promotion>,
    private val mListener: View.OnClickListener
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return listItems.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Returns null, so the pager keeps no adapter state across recreation; pages are rebuilt from
     * listItems.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.item_shop_menu_banner, container, false)
        val ivStory = view.findViewById<ImageView>(R.id.ivStory)
        val item = listItems[position]
        ivStory.setOnClickListener(mListener)
        ivStory.tag = item
        val width = screenSize.x
        // The height is 9/22 of the screen width with integer division; for example, a width of
        // 1080 gives 1080 * 9 / 22 = 441. A null image address is passed as an empty string.
        ImageSetter.loadBannerShopMenu(view.context, item.image ?: "", R.drawable.banner_placeholder, width, width * 9 / 22, ivStory)
        // The view is added and also returned, so isViewFromObject can match it by identity.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Reads the display size on every access, so each page gets the width at the moment it is
     * built.
     */
    private val screenSize: Point
        get() {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            wm.defaultDisplay.getSize(size)
            return size
        }
}
