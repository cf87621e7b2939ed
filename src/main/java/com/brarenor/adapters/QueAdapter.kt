/*
 * Supplies square banner pages for QuestionData items to a ViewPager. Each page inflates a banner
 * layout and loads the empty_banner placeholder at the screen width on both sides. The image is
 * tagged with its item, and clicks go to the shared listener. The inflated view doubles as the
 * page key for destroyItem and isViewFromObject. A separate private path posts a food-suggestion
 * click when Utils.isOnline reports a connection.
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
import com.brarenor.model.BaseResponse
import com.brarenor.model.QuestionData
import com.brarenor.model.request.Signup
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class QueAdapter(private val context: Context, private val listItems: ArrayList<QuestionData>, private val mListener: View.OnClickListener) : PagerAdapter() {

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
     * The image request passes the screen width as both width and height, giving a square image.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = inflater.inflate(R.layout.item_home_banner_squ, container, false)
        val imageView = v.findViewById<ImageView>(R.id.ivStory)
        val layout = v.findViewById<CardView>(R.id.llStore)

        setImageLayoutHeightForLinearLayout(layout)

        val item: QuestionData = listItems.get(position)
        imageView.setOnClickListener(mListener)
        // The item reaches click handling only through this tag; no item field feeds the image.
        imageView.setTag(item)

        ImageSetter.loadBannerImageResize(v.context, "", R.mipmap.empty_banner, width, width, imageView)
        // Inserted at index 0, and the view itself is returned as the page key.
        container.addView(v, 0)
        return v
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun setImageLayoutHeightForLinearLayout(layout: View) {
        width = getScreenSize().x
        // e.g. a 720-pixel width gives 720 * 9 / 16 = 405.
        height = width * 9 / 16
    }

    /**
     * Queries the default display on each call, so every instantiated page reads the current size
     * in pixels.
     */
    fun getScreenSize(): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        val size = Point()
        display.getSize(size)
        return size
    }

    /**
     * Reports a click on a food suggestion; the result is ignored.
     */
    private fun callLoginAPI(id: Int?) {
        // Offline, nothing is sent; otherwise the request runs on the io scheduler and is observed
        // on the main thread.
        if (Utils.isOnline(context)) {
            MyApplication.apiService!!.foodSuggestionsClick(fillLoginData("" + id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response: Result<BaseResponse> ->
            },
                    { error: Throwable ->
                    })
        }
    }

    /**
     * Builds a Signup carrying only the food suggestion id, passed as a string.
     */
    private fun fillLoginData(foodSuggestionId: String): Signup {
        val signup = Signup()
        signup.food_suggestion_id = foodSuggestionId
        return signup
    }

}
