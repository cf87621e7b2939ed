/*
 * Loads one menu item's details by the id from the intent, fills the screen with them, then starts
 * two more requests for the explore and similar strips using the item's shop id. A shimmer stays
 * on screen until the details arrive. onCartChanged keeps the shown quantity in step with the
 * cart. The plus button goes through addToCart to the price option dialog from
 * ShopCartBaseActivity. The list fields are the same lists handed to the banner and strip
 * adapters, so they are cleared and refilled in place and then the adapters are notified.
 */
package com.brarenor.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.brarenor.R
import com.brarenor.adapters.BannerAdapter
import com.brarenor.adapters.ViewHolderListAdapter
import com.brarenor.model.CategoryMenu
import com.brarenor.model.CategoryMenuResponse
import com.brarenor.model.MenuDetailsResponse
import com.brarenor.model.PriceOptionResponse
import com.brarenor.model.Promotion
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.viewholder.ExploreMenuVH
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * One menu item: images, price and offer, its quantity in the cart, its shop, and the explore and similar
 * item strips; the cart bar leads to checkout.
 */
class ShopMenuDetailsActivity : ShopCartBaseActivity() {
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var rlHomeMain: RelativeLayout
    private lateinit var viewPagerHome: ViewPager
    private lateinit var pageHomeIndicator: DotsIndicator
    private lateinit var llPager: LinearLayout
    private lateinit var tvName: TextView
    private lateinit var tvDes: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvOffer: TextView
    private lateinit var tvOfferTag: TextView
    private lateinit var tvPreOrder: TextView
    private lateinit var tvSoldCount: TextView
    private lateinit var tvLikeCounts: TextView
    private lateinit var tvCount: TextView
    private lateinit var llAddStock: LinearLayout
    private lateinit var llMinus: LinearLayout
    private lateinit var ivOutOfStock: ImageView
    private lateinit var ivShop: ImageView
    private lateinit var tvNameShop: TextView
    private lateinit var tvOpenTime: TextView
    private lateinit var tvClosed: TextView
    private lateinit var llExplore: LinearLayout
    private lateinit var llSimilar: LinearLayout
    private lateinit var rvExplore: RecyclerView
    private lateinit var rvSimilar: RecyclerView
    /**
     * Read from the MENU_ID extra, 0 when the extra is absent, and sent unchanged in the details
     * request and both strip requests.
     */
    private var menuId = 0
    /**
     * Null until the details request succeeds; click handlers and onCartChanged check it before
     * use, and its quantity and cart_id are changed in place as the cart changes.
     */
    private var menu: CategoryMenu? = null
    /**
     * Shared with the BannerAdapter built in initViews, so it must be refilled in place rather
     * than replaced.
     */
    private val promotionList = ArrayList<Promotion>()
    /**
     * Backing lists of rvExplore and rvSimilar, each adapter holding its list by reference and
     * callMenuListAPI refilling it.
     */
    private val exploreList = ArrayList<CategoryMenu>()
    private val similarList = ArrayList<CategoryMenu>()

    override fun getLayoutRes(): Int = R.layout.activity_shop_menu_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuId = intent.getIntExtra("MENU_ID", 0)
        setStatusBarGradiant()
        initViewList(this)
        setToolBarHome("")
        setScreenName("Shop Menu Details")
        // Views must be bound before initCartViews and the details request, because the request's
        // callbacks write to these fields through setMenu.
        initViews()
        initCartViews()
        callMenuDetailsAPI()
    }

    private fun initViews() {
        shimmerViewContainer = findViewById(R.id.shimmer_view_container)
        rlHomeMain = findViewById(R.id.rlHomeMain)
        viewPagerHome = findViewById(R.id.viewPagerHome)
        pageHomeIndicator = findViewById(R.id.pageHomeIndicator)
        llPager = findViewById(R.id.llPager)
        tvName = findViewById(R.id.tvName)
        tvDes = findViewById(R.id.tvDes)
        tvPrice = findViewById(R.id.tvPrice)
        tvOffer = findViewById(R.id.tvOffer)
        tvOfferTag = findViewById(R.id.tvOfferTag)
        tvPreOrder = findViewById(R.id.tvPreOrder)
        tvSoldCount = findViewById(R.id.tvSoldCount)
        tvLikeCounts = findViewById(R.id.tvLikeCounts)
        tvCount = findViewById(R.id.tvCount)
        llAddStock = findViewById(R.id.llAddStock)
        llMinus = findViewById(R.id.llMinus)
        ivOutOfStock = findViewById(R.id.ivOutOfStock)
        ivShop = findViewById(R.id.ivShop)
        tvNameShop = findViewById(R.id.tvNameShop)
        tvOpenTime = findViewById(R.id.tvOpenTime)
        tvClosed = findViewById(R.id.tvClosed)
        llExplore = findViewById(R.id.llExplore)
        llSimilar = findViewById(R.id.llSimilar)
        rvExplore = findViewById(R.id.rvExplore)
        rvSimilar = findViewById(R.id.rvSimilar)
        // Each of these ids gets this activity as listener and onClick tells them apart by id; the
        // banner and strip cells get the same listener through their adapters instead.
        for (id in intArrayOf(R.id.rlBack, R.id.ivShare, R.id.ivPlus, R.id.ivMinus, R.id.llShopDetail, R.id.tvExploreSeeAll, R.id.tvSimilarSeeAll)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        viewPagerHome.adapter = BannerAdapter(this, promotionList, this)
        // Both strips use one horizontal layout manager type and one cell type, so the two
        // branches of onClick for containerExplore serve both.
        for ((rv, list) in listOf(rvExplore to exploreList, rvSimilar to similarList)) {
            rv.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = ViewHolderListAdapter(list, R.layout.item_explore_menu) { ExploreMenuVH(it, this) }
        }
        // Starts with the shimmer shown and the content hidden until setMenu runs.
        setLoading(true)
    }

    /**
     * Exactly one of the shimmer and the main content is visible at a time.
     */
    private fun setLoading(loading: Boolean) {
        shimmerViewContainer.visibility = if (loading) View.VISIBLE else View.GONE
        rlHomeMain.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun callMenuDetailsAPI() {
        // Offline, no request is made; the retry button calls back in here through onClick.
        if (!Utils.isOnline(this)) {
            showNoInternet(true)
            return
        }
        showNoInternet(false)
        val timeStamp = DateFormatter.getTimeStamp()
        // Request key: MD5 of the user id, menu id and timestamp written one after another as
        // text, followed by a fixed salt; needs a stored user, since the !! throws otherwise.
        val key = Utils.getMd5For("" + Prefs.userResponse!!.id + menuId + timeStamp + "YOUR_API_SALT")
        MyApplication.apiService!!.getMenuDetails(menuId, timeStamp, key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (checkResponse(response, true, false)) {
                    // A success without a result body leaves the shimmer on screen, since only
                    // setMenu turns it off.
                    response.response()?.body()?.result?.let { setMenu(it) }
                } else if (getErrorCode(response.error()) == 599.toString()) {
                    showNoInternet(true)
                }
            }) { throwable -> checkResponse(Result.error<MenuDetailsResponse>(throwable), true, false) }
    }

    /**
     * Fills every part of the screen from one response and then starts both strip requests; it
     * runs again after each successful retry.
     */
    private fun setMenu(data: CategoryMenu) {
        menu = data
        setLoading(false)
        tvName.text = data.name ?: ""
        tvDes.text = data.short_description ?: ""
        // A discount counts only when discounted_amount is above zero. For example, price 10.0
        // with discounted_amount 8.0 shows 8.0 as the price and 10.0 struck through, while a
        // discounted_amount of 0 or null shows 10.0 and hides the struck price.
        val discounted = data.discounted_amount != null && data.discounted_amount!! > 0
        tvPrice.text = String.format(getString(R.string.menu_price), Utils.getFormattedNew(if (discounted) data.discounted_amount!! else data.price ?: 0.0))
        tvOffer.text = String.format(getString(R.string.menu_price), Utils.getFormattedNew(data.price ?: 0.0))
        tvOffer.paintFlags = tvOffer.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        showIf(tvOffer, discounted)
        tvOfferTag.text = data.discounted_percentage ?: ""
        // The percentage tag needs both a discount and a non-empty percentage text.
        showIf(tvOfferTag, discounted && !data.discounted_percentage.isNullOrEmpty())
        tvSoldCount.text = String.format(getString(R.string.sold_count), "" + (data.sold_count ?: 0))
        showIf(tvSoldCount, data.sold_count != null && data.sold_count!! > 0)
        tvLikeCounts.text = String.format(getString(R.string.likes_count), "" + (data.like_count ?: 0))
        showIf(tvLikeCounts, data.like_count != null && data.like_count!! > 0)
        // Visibility and text are set separately: the text is filled even when the label is
        // hidden, using days when pre_order_type is DAYS and hours otherwise.
        showIf(tvPreOrder, data.is_pre_order_allowed == Enums.Raining.Y.toString())
        tvPreOrder.text = if (data.pre_order_type == Enums.PreOrderType.DAYS.toString())
            String.format(getString(R.string.pre_order_time_day), data.pre_order_days ?: "")
        else String.format(getString(R.string.pre_order_time_hr), data.pre_order_hours ?: "")
        // Out-of-stock items show the out-of-stock image in place of the plus and minus block.
        val inStock = data.stock_availability == Enums.Raining.Y.toString()
        showIf(llAddStock, inStock)
        showIf(ivOutOfStock, !inStock)
        showCount()
        tvNameShop.text = data.shop_name ?: ""
        tvOpenTime.text = data.time_strip ?: ""
        // Either flag alone marks the shop as closed.
        showIf(tvClosed, data.is_closed == Enums.Raining.Y.toString() || data.shop_open_status == Enums.Status.CLOSED.toString())
        if (!data.shop_image.isNullOrEmpty()) ImageSetter.loadImage(this, data.shop_image!!, R.mipmap.placeholder_100, ivShop)
        // Item images become banner pages; the indicator is attached again after the adapter is
        // notified, and the pager strip is hidden when there are no images.
        promotionList.clear()
        data.images?.let { promotionList.addAll(it) }
        viewPagerHome.adapter!!.notifyDataSetChanged()
        pageHomeIndicator.setViewPager(viewPagerHome)
        showIf(llPager, promotionList.isNotEmpty())
        // Both strips query by the item's shop id, 0 when missing, and pass menuId as the last
        // argument.
        callMenuListAPI(MyApplication.apiService!!.getExploreWithMenu(Utils.myLatitude, Utils.myLongitude, data.shop_id ?: 0, 0, "ALL", "ALL", 500, menuId), exploreList, rvExplore, llExplore)
        callMenuListAPI(MyApplication.apiService!!.getSimilarByMenu(Utils.myLatitude, Utils.myLongitude, data.shop_id ?: 0, 0, "ALL", "ALL", 500, menuId), similarList, rvSimilar, llSimilar)
    }

    private fun showIf(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Quantity of this item already in the cart. */
    private fun showCount() {
        // A null menu or quantity counts as 0; the minus control shows only when at least one unit
        // is in the cart.
        val quantity = menu?.quantity ?: 0
        tvCount.text = "" + quantity
        showIf(llMinus, quantity > 0)
    }

    /**
     * Serves both strips. The container starts hidden, and each response empties the list before
     * refilling it, so a response that fails the check leaves the strip empty and hidden. Thrown
     * errors are only printed, which also leaves the container hidden.
     */
    private fun callMenuListAPI(api: Observable<Result<CategoryMenuResponse>>, list: ArrayList<CategoryMenu>, rv: RecyclerView, container: View) {
        container.visibility = View.GONE
        api.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                list.clear()
                if (checkResponse(response, false, false)) response.response()?.body()?.list?.let { list.addAll(it) }
                rv.adapter!!.notifyDataSetChanged()
                showIf(container, list.isNotEmpty())
            }) { it.printStackTrace() }
    }

    /**
     * Offline it returns with no message and no progress indicator. Otherwise the progress
     * indicator stays up until the response or error arrives, and the dialog opens only when
     * checkResponse accepts the response and a body is present.
     */
    private fun callPriceOptionWithMenuIDAPI(item: CategoryMenu) {
        if (!Utils.isOnline(this)) return
        showProgress(true)
        // The promotion id is sent as text only when above zero; otherwise it is sent blank.
        val promotionId = if (item.promotion_id != null && item.promotion_id!! > 0) item.promotion_id.toString() else ""
        // shop_id and id must be set, since the !! throws on null.
        MyApplication.apiService!!.getPriceOptionWithMenuID(item.shop_id!!, item.id!!, promotionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                if (checkResponse(response, true, false)) response.response()?.body()?.let { showPriceOptionDialog(item, it) }
            }) { showProgress(false) }
    }

    /**
     * A closed shop stops here with a toast. Otherwise selectedCategoryMenu is set before either
     * dialog path, so the inherited selection already points at this item when the dialog opens.
     */
    private fun addToCart(item: CategoryMenu) {
        if (item.shop_open_status == Enums.Status.CLOSED.toString()) {
            Utils.showToast(this, getString(R.string.shop_is_temporary_closed_now), true)
            return
        }
        selectedCategoryMenu = item
        // Items with price options or addons fetch their option list from the server first; plain
        // items open the dialog at once with an empty PriceOptionResponse.
        if (item.price_option == Enums.Raining.Y.toString() || item.addons == Enums.Raining.Y.toString()) {
            callPriceOptionWithMenuIDAPI(item)
        } else {
            showPriceOptionDialog(item, PriceOptionResponse())
        }
        // The ADD event with quantity 1 is logged as soon as the closed-shop check passes,
        // whichever dialog path is taken and before anything is chosen in it.
        callAddToCartEventLog(item.id!!, item.name, Enums.ActionTypeCart.ADD.toString(), item.price, 1, item.shop_id)
    }

    /**
     * Does nothing before the details load. For this item, it adds the changed quantity, or
     * subtracts it on REMOVE: quantity 2 and a REMOVE of 1 gives 1 with the new cartId, and
     * reaching 0 sets cart_id to 0. A clear-all reported for another item also resets this one to
     * zero.
     */
    override fun onCartChanged(menuId: Int, quantity: Int, actionType: String?, cartId: Int, isClearAll: Boolean) {
        val item = menu ?: return
        if (item.id == menuId) {
            val change = if (actionType == Enums.ActionTypeCart.REMOVE.toString()) -quantity else quantity
            item.quantity = (item.quantity ?: 0) + change
            item.cart_id = if (item.quantity == 0) 0 else cartId
        } else if (isClearAll) {
            item.quantity = 0
            item.cart_id = 0
        }
        showCount()
    }

    override fun onClick(v: View) {
        // Cart bar clicks are handled by the base class first; only clicks it does not consume
        // reach the cases below.
        if (onCartClick(v)) return
        val item = menu
        when (v.id) {
            R.id.btnRetry -> callMenuDetailsAPI()
            R.id.rlBack -> onBackPressed()
            R.id.ivPlus -> if (item?.id != null) addToCart(item)
            // Lines with add-ons are removed one by one in the cart popup.
            R.id.ivMinus -> callOrderCartList()
            // Only a positive shop id opens the shop screen.
            R.id.llShopDetail -> if (item?.shop_id != null && item.shop_id!! > 0) ShopDetailsNewActivity.startActivity(this, item.shop_id!!, "")
            R.id.tvExploreSeeAll -> TrendingTodayActivity.startActivity(this, 1, item?.shop_id ?: 0, menuId, "")
            R.id.tvSimilarSeeAll -> TrendingTodayActivity.startActivity(this, TrendingTodayActivity.Companion.From.SHOP_MENU_DETAILS, item?.shop_id ?: 0, menuId, "")
            // A strip cell carries its CategoryMenu as tag and opens another instance of this
            // screen for it; ids of 0 or less are ignored.
            R.id.containerExplore -> (v.tag as CategoryMenu?)?.id?.let { if (it > 0) Companion.startActivity(this, it) }
            // Banner images carry their Promotion as tag; an empty image address opens nothing.
            R.id.ivStory -> (v.tag as Promotion?)?.image?.let { if (it.isNotEmpty()) FullImageActivity.startActivity(this, it) }
            // The null-safe check means item is non-null inside this branch, so item!! below
            // cannot throw.
            R.id.ivShare -> if (!item?.share_url.isNullOrEmpty()) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, item!!.name)
                shareIntent.putExtra(Intent.EXTRA_TEXT, item.share_url)
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
        }
    }

    /**
     * Both builders put the id under MENU_ID, the key onCreate reads; startActivityOrder differs
     * only in starting for a result with the given request code.
     */
    companion object {
        fun startActivity(activity: BaseActivity, menuId: Int) {
            val intent = Intent(activity, ShopMenuDetailsActivity::class.java)
            intent.putExtra("MENU_ID", menuId)
            activity.startActivity(intent)
        }

        fun startActivityOrder(activity: BaseActivity, menuId: Int, requestCode: Int) {
            val intent = Intent(activity, ShopMenuDetailsActivity::class.java)
            intent.putExtra("MENU_ID", menuId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
