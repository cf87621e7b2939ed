/*
 * Base for fragments that share an empty-result panel, an offline panel and two progress overlays,
 * and that forward response checks to the host activity. A subclass first calls initViewList or
 * initViewListFood with its root view to bind the panels. After that, setNoResult, setNoResultFood
 * and showNoInternet act on the cached views; before binding they do nothing. The progress methods
 * find and cache their own overlay. The context captured in onAttach must be a BaseActivity,
 * because checkResponse and getErrorCode cast it and delegate to it.
 */
package com.brarenor.fragment

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarenor.R
import com.brarenor.activity.BaseActivity
import retrofit2.adapter.rxjava2.Result

open class BaseFragment : Fragment() {
  /**
   * Set in onAttach and null before attachment, when the BaseActivity casts below would throw.
   */
  var mContext: Context? = null
  private var llNoResult: LinearLayout? = null
  private var llOfflineScreen: LinearLayout? = null
  protected var imgNoResult: ImageView? = null
  protected var tvDesNoResult: TextView? = null
  private var tvTitleNoResult: TextView? = null
  private var rlProgressBar: RelativeLayout? = null
  private var rlProgressBarLoadMore: RelativeLayout? = null
  private var btnRetry: Button? = null
  private var btnNoResultSearch: Button? = null

  fun initViewList(view: View, listener: View.OnClickListener) {
    llNoResult = view.findViewById(R.id.llNoResult)
    imgNoResult = view.findViewById(R.id.imgNoResult)
    tvTitleNoResult = view.findViewById(R.id.tvTitleNoResult)
    tvDesNoResult = view.findViewById(R.id.tvDesNoResult)
    llOfflineScreen = view.findViewById(R.id.llOfflineScreen)
    btnRetry = view.findViewById(R.id.btnRetry)
    // Throws if the layout has no btnRetry. Retry and any other bound buttons share this one
    // listener, which tells them apart by view id.
    btnRetry!!.setOnClickListener(listener)
  }

  fun initViewListFood(view: View, listener: View.OnClickListener) {
    llNoResult = view.findViewById(R.id.llNoResult)
    imgNoResult = view.findViewById(R.id.imgNoResult)
    tvTitleNoResult = view.findViewById(R.id.tvTitleNoResult)
    tvDesNoResult = view.findViewById(R.id.tvDesNoResult)
    llOfflineScreen = view.findViewById(R.id.llOfflineScreen)
    btnRetry = view.findViewById(R.id.btnRetry)
    btnRetry!!.setOnClickListener(listener)
    // Same binding as initViewList, plus the search button, which this variant requires and wires
    // to the same listener.
    btnNoResultSearch = view.findViewById(R.id.btnNoResultSearch)
    btnNoResultSearch!!.setOnClickListener(listener)
  }

  fun setNoResult(size: Int, image: Int, title: String, des: String) {
    // Skipped when no panel was bound. The image and title are set even when the panel ends up
    // hidden: size 0 shows it, and size 3 hides it.
    llNoResult?.let {
      imgNoResult!!.setImageResource(image)
      tvTitleNoResult!!.setText(title)
      llNoResult?.visibility = if (size == 0) View.VISIBLE else View.GONE
    }
  }

  fun setNoResultFood(size: Int, image: Int, title: String, des: String) {
    llNoResult?.let {
      imgNoResult!!.setImageResource(image)
      tvTitleNoResult!!.setText(title)
      llNoResult?.visibility = if (size == 0) View.VISIBLE else View.GONE
    }
    // Here des becomes the search button's label.
    btnNoResultSearch?.let {
      it.setText(des)
    }
  }

  fun showNoInternet(isShow: Boolean) {
    llOfflineScreen?.visibility = if (isShow) View.VISIBLE else View.GONE
  }

  /**
   * The overlay is looked up from each non-null view and cached, so later calls may pass null; if
   * a lookup finds nothing, the cached overlay is kept and later calls retry.
   */
  fun showProgress(isShow: Boolean, view: View?) {
    view?.findViewById<RelativeLayout>(R.id.rlProgressBar)?.let {
      rlProgressBar = it
    }
    rlProgressBar?.visibility = if (isShow) View.VISIBLE else View.GONE

  }

  fun showProgressLoadMore(isShow: Boolean, view: View?) {
    view?.findViewById<RelativeLayout>(R.id.rlProgressBarLoadMore)?.let {
      rlProgressBarLoadMore = it
    }
    rlProgressBarLoadMore?.visibility = if (isShow) View.VISIBLE else View.GONE
  }


  override fun onAttach(context: Context) {
    super.onAttach(context)
    mContext = context
  }

  protected fun checkResponse(result: Result<out Any?>?, showMsg: Boolean, fromLogin: Boolean): Boolean {
    return (mContext as BaseActivity).checkResponse(result, showMsg, fromLogin)
  }

  fun getErrorCode(error: Throwable?): String {
    return (mContext as BaseActivity).getErrorCode(error)
  }

}
