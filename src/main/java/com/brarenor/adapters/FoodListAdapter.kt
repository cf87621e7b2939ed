/*
 * Pages a list of images in a ViewPager, where each page shows one image with the same food title
 * and description. instantiateItem builds each page view and returns it as its own page key, which
 * isViewFromObject and destroyItem rely on. A click on the page goes to the outside listener with
 * the Images entry as the view's tag. A click on the image itself is handled here: it shows a
 * suggestion dialog and, for a positive food id, reports the click through the API service.
 */
package com.brarenor.adapters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.brarenor.R
import com.brarenor.model.Food
import com.brarenor.model.Images
import com.brarenor.model.request.Signup
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class FoodListAdapter(
    private var context: Context,
    listItems: ArrayList<Images>,
    private var mListener: View.OnClickListener,
    foodData: Food?
) : PagerAdapter(), View.OnClickListener {

	private var listItems = ArrayList<Images>()
	private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
	/**
	 * Shared by every page for the title and description, and its id drives the click report; when
	 * it is null the texts are set to null and no report is sent.
	 */
	private var foodData: Food? = null

    init {
        this.listItems = listItems
        this.foodData = foodData
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
		container.removeView(`object` as View)
	}

	override fun getCount(): Int {
		return listItems.size
	}

	override fun instantiateItem(view: ViewGroup, position: Int): Any {
		val imageLayout: View
		val item_data: Images?
		imageLayout = inflater.inflate(R.layout.item_food_list, view, false)

        val ivStory = imageLayout.findViewById(R.id.ivStory) as ImageView
        // Image clicks come to this adapter's onClick, not to mListener, while the rest of the
        // page goes to mListener.
        ivStory.setOnClickListener(this)

        val tvDescription = imageLayout.findViewById(R.id.tvDescription) as TextView

        val tvTagName = imageLayout.findViewById(R.id.tvTagName) as TextView
		setImageLayoutHeightForLinearLayout(ivStory)

        item_data = listItems[position]

		if (item_data != null) {
            tvDescription.text = foodData?.description
            tvTagName.text = foodData?.title
            imageLayout.setOnClickListener(mListener)
            imageLayout.tag = item_data
            // Target height for the image load, 9/16 of the device width; a width of 1080 gives
            // 607 after integer division.
            val progressHeight = MyApplication.deviceWidth * 9 / 16
            ImageSetter.loadBannerImageResize(
                imageLayout.context,
                item_data.image!!,
                R.drawable.banner_placeholder,
                MyApplication.deviceWidth,
                progressHeight,
                ivStory
            )
			view.addView(imageLayout, 0)
		}
		// The view itself is the page key handed back to isViewFromObject and destroyItem.
		return imageLayout
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == obj
	}

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

	}

	/**
	 * No pager state is kept, so after recreation pages are rebuilt from listItems.
	 */
	override fun saveState(): Parcelable? {
		return null
	}

    override fun onClick(v: View?) {
        // The dialog opens before any report is sent, and the report needs a non-null, positive
        // food id.
        if (v!!.id == R.id.ivStory) {
            showStartToPickupDialog()
            val foodId = foodData?.id
            if (foodId != null && foodId > 0) {
                callLoginAPI(foodId)
            }
        }
    }

    private fun showStartToPickupDialog() {
        val dialog = Dialog(context, R.style.ThemeDialog)
        dialog.setCancelable(false)
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_suggestion)
        dialog.setCancelable(false)

        // The dialog is not cancelable, so this button is the only way to close it.
        val cvOk = dialog.findViewById<Button>(R.id.btnOk)
        cvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * Sets the view height to 9/16 of the screen width
     */
    fun setImageLayoutHeightForLinearLayout(layout: View) {
        // Uses the live display width on each call; a zero result leaves the layout params
        // untouched.
        val heightTemp = this.screenSize.x * 9 / 16
        if (heightTemp > 0) {
            // The cast requires the view's parent layout to be a LinearLayout.
            val params = layout.layoutParams as LinearLayout.LayoutParams
            params.height = heightTemp
            layout.layoutParams = params
        }
    }

    /**
     * Get current device display screen size
     */
    private val screenSize: Point
        get() {
            val wManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }


    private fun callLoginAPI(foodId: Int?) {
        // The report is sent only when Utils.isOnline returns true; the request runs on an IO
        // thread and its callbacks run on the main thread.
        if (Utils.isOnline(context)) {
            MyApplication.apiService!!.foodSuggestionsClick(fillLoginData("" + foodId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    },
                    {
                    }
                )
        }
    }

    private fun fillLoginData(food_suggestion_id: String): Signup {
        val signup = Signup()
        // The id arrives as a string, so food id 42 is sent as "42" and is the only field set.
        signup.food_suggestion_id = food_suggestion_id
        return signup
    }

}
