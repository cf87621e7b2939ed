/*
 * Declares the app's HTTP API for Retrofit and builds the client that calls it. Each interface
 * method maps to one server endpoint. Retrofit turns each path, query, path-variable, JSON body or
 * multipart annotation into a request. `create()` builds a Retrofit instance over an
 * `OkHttpClient` from `initHttpClient()`. On every request, that client adds the bearer token from
 * `getAccessToken()` and fixed app headers, then logs the headers. Every method returns
 * `Observable<Result<T>>`, so network and HTTP failures reach the subscriber as a `Result` value
 * rather than through `onError`.
 */
package com.brarenor.webservices

import com.brarenor.model.AddBankCardResponse
import com.brarenor.model.AddToCartResponse
import com.brarenor.model.AppHelpResponse
import com.brarenor.model.BankCardListResponse
import com.brarenor.model.BankListResponse
import com.brarenor.model.BaseResponse
import com.brarenor.model.CartAddResponse
import com.brarenor.model.CartItemCountResponse
import com.brarenor.model.CartShopDataResponce
import com.brarenor.model.CategoryListResponse
import com.brarenor.model.CategoryMenuResponse
import com.brarenor.model.ChangeNumberResponse
import com.brarenor.model.CurrentPointsResponse
import com.brarenor.model.FactsListResponse
import com.brarenor.model.FareCalculateResponse
import com.brarenor.model.GoogleResponse
import com.brarenor.model.HomeResponse
import com.brarenor.model.InboxListResponse
import com.brarenor.model.LoginBannerResponse
import com.brarenor.model.LoyaltyMyRewardsDetailsResponse
import com.brarenor.model.LoyaltyPointsCategoryResponse
import com.brarenor.model.LoyaltyPointsHistoryResponse
import com.brarenor.model.LoyaltyRewardsDetailsResponse
import com.brarenor.model.LoyaltyRewardsListResponse
import com.brarenor.model.MapSearchResponse
import com.brarenor.model.MenuDetailsResponse
import com.brarenor.model.MessageHistoryResponse
import com.brarenor.model.MyFavouriteRidersResponse
import com.brarenor.model.MyLocationResponse
import com.brarenor.model.MyOrderResponse
import com.brarenor.model.MyRewardsResponse
import com.brarenor.model.MyWalletResponse
import com.brarenor.model.NextSurveyResponse
import com.brarenor.model.NotificationCountResponse
import com.brarenor.model.NotificationsResponse
import com.brarenor.model.OrderResponse
import com.brarenor.model.PlaceDetailResponse
import com.brarenor.model.PriceOptionResponse
import com.brarenor.model.PromoCodeResponse
import com.brarenor.model.PromotionListResponse
import com.brarenor.model.RecentLocation
import com.brarenor.model.RecentLocationResponse
import com.brarenor.model.RecentSearchResponse
import com.brarenor.model.ReferralResponse
import com.brarenor.model.RideTypeListResponse
import com.brarenor.model.RiderDetailsResponse
import com.brarenor.model.RouteResponse
import com.brarenor.model.SavedLocationsReq
import com.brarenor.model.ShopListResponse
import com.brarenor.model.ShopResponse
import com.brarenor.model.ShopTimingResponse
import com.brarenor.model.SignupResponse
import com.brarenor.model.SuggestionResponse
import com.brarenor.model.SurveysResponse
import com.brarenor.model.TimeLineResponse
import com.brarenor.model.URLResponse
import com.brarenor.model.UserListResponse
import com.brarenor.model.ValidateItemsResponse
import com.brarenor.model.VersionResponse
import com.brarenor.model.WalletResponse
import com.brarenor.model.WithdrawConfigResponse
import com.brarenor.model.WithdrawDetailsResponse
import com.brarenor.model.WithdrawResponse
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.BaseReq
import com.brarenor.model.request.CampaignMenuReq
import com.brarenor.model.request.CancelOrderReq
import com.brarenor.model.request.CheckoutBuyReq
import com.brarenor.model.request.CheckoutReq
import com.brarenor.model.request.ClearCartReq
import com.brarenor.model.request.ComplainReq
import com.brarenor.model.request.DeliveryConfigReq
import com.brarenor.model.request.DeviceRegDereg
import com.brarenor.model.request.FavouriteRiderReq
import com.brarenor.model.request.FeedbackReq
import com.brarenor.model.request.InboxReq
import com.brarenor.model.request.MessageHistoryReq
import com.brarenor.model.request.NearByReq
import com.brarenor.model.request.NotificationReq
import com.brarenor.model.request.OrderCommonReq
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.PayByWalletCardReq
import com.brarenor.model.request.PaymentMethodReq
import com.brarenor.model.request.PostMessage
import com.brarenor.model.request.PromoCodeReq
import com.brarenor.model.request.PromotionReq
import com.brarenor.model.request.PromotionValidateItemReq
import com.brarenor.model.request.PurchaseEventReq
import com.brarenor.model.request.ReBlastOrderReq
import com.brarenor.model.request.RecentLocationReq
import com.brarenor.model.request.RemoveCartItemReq
import com.brarenor.model.request.SaveRiderReq
import com.brarenor.model.request.ScheduleDeliveryLaterReq
import com.brarenor.model.request.SearchDataReq
import com.brarenor.model.request.ShopListReq
import com.brarenor.model.request.ShopReq
import com.brarenor.model.request.Signup
import com.brarenor.model.request.SuggestionsReq
import com.brarenor.model.request.SurveysDataReq
import com.brarenor.model.request.TokenReq
import com.brarenor.model.request.UpdateRecurringOrderTimeReq
import com.brarenor.model.request.ValidateQRReq
import com.brarenor.model.request.ValidateUserReq
import com.brarenor.model.request.Version
import com.brarenor.model.request.WithdrawReq
import com.brarenor.model.response.AdsResponse
import com.brarenor.model.response.CampaignListResponse
import com.brarenor.model.response.CashlessResponse
import com.brarenor.model.response.FeedbackTypeListResponse
import com.brarenor.model.response.MerchantListByCampaignResponse
import com.brarenor.model.response.MoreAboutRiderListResponse
import com.brarenor.model.response.RecurringOrdersResponse
import com.brarenor.rider.model.CancelReasonsResponse
import com.brarenor.rider.model.DeliveryConfigResponse
import com.brarenor.utils.Prefs
import com.brarenor.utils.Constants

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime. Each returned `Observable` is cold: no request is
 * sent until it is subscribed, and each new subscription sends a new request. `Result` wraps
 * either a `Response` or a thrown error. Callers must check both `isError()` and the response's
 * HTTP status. Bodies are written and parsed with a default Gson, which skips null fields when
 * writing.
 */
interface ApiService {

    /**
     * Several endpoints share `Signup` as their body. Since Gson leaves out null fields, only the
     * fields set on the instance reach the server. That lets one type carry different field sets
     * for signup, login, OTP and password calls.
     */
    @POST("users/signup")
        fun usersSignup(
                                @Body directory: Signup
        ): Observable<Result<BaseResponse>>

    @POST("users/login_v33")
    fun usersLogin(
                                @Body directory: Signup
    ): Observable<Result<BaseResponse>>

    /**
     * OTP validation and resend both parse the reply as `ChangeNumberResponse`, the same model
     * `changeNumber` uses, so a change to that model affects all three calls.
     */
    @POST("users/validate_otp")
    fun validateOTP(
                                @Body directory: Signup
    ): Observable<Result<ChangeNumberResponse>>

    @POST("users/resend_otp")
    fun resendOTP(
                                @Body directory: Signup
    ): Observable<Result<ChangeNumberResponse>>

    /**
     * This path starts with the singular `user/` prefix, unlike the `users/` calls around it; each
     * path is sent exactly as written.
     */
    @POST("user/resend_verification_link")
    fun resendVerificationLink(
        @Body directory: Signup
    ): Observable<Result<BaseResponse>>

    @POST("users/forgot_password")
    fun forgotPassword(
                                @Body user: Signup
    ): Observable<Result<BaseResponse>>

    @POST("users/change_password")
    fun changePassword(
                                @Body user: Signup
    ): Observable<Result<BaseResponse>>

    @POST("users/change_number")
    fun changeNumber(
                                @Body directory: Signup
    ): Observable<Result<ChangeNumberResponse>>

    /**
     * The social login reply is parsed into `NotificationsResponse`, not `BaseResponse`, so only
     * the fields of that model are read from it.
     */
    @POST("users/social_login")
    fun usersSocialLogin(
        @Body directory: Signup
    ): Observable<Result<NotificationsResponse>>

    @GET("core/app_homepage_sliders")
    fun getAppHomePageSliders(
    ): Observable<Result<LoginBannerResponse>>


    /**
     * Has no parameters and calls the `all` path. It shares its Kotlin name with the next method,
     * which hits a different path and returns `HomeResponse`. Kotlin picks between them by the
     * arguments passed.
     */
    @GET("shops/master_category/all")
    fun getMasterCategory(
    ): Observable<Result<CategoryListResponse>>


    @GET("shops/master_category")
    fun getMasterCategory(
        @Query("category_id") category_id: String,
        @Query("comefrom") comefrom: String,
        @Query("parent_category_id") parent_category_id: String
    ): Observable<Result<HomeResponse>>


    /**
     * `typesv2` returns the home layout model, while `getShopsTypesList` below calls `types` with
     * the same `type` query and gets a category list instead.
     */
    @GET("shops/typesv2")
    fun getHome(
        @Query("type") type: String
    ): Observable<Result<HomeResponse>>


    @GET("shops/types")
    fun getShopsTypesList(
        @Query("type") type: String
    ): Observable<Result<CategoryListResponse>>

    @GET("core/app_help_messages")
    fun appHelpMessages(
    ): Observable<Result<AppHelpResponse>>

    @POST("core/check_version_customer_v2")
    fun forceUpgradeV2(
        @Body user: Version
    ): Observable<Result<VersionResponse>>

    @GET("core/facts")
    fun getFactsList(
    ): Observable<Result<FactsListResponse>>


    @GET("core/app_settings")
    fun getReferral(
    ): Observable<Result<ReferralResponse>>


    /**
     * Retrofit converts `Double` query values with `toString`. So lat 3.1 and lng 101.6 with type
     * "a" produce `lat=3.1&lng=101.6&type=a`. Very small values can switch to exponent form, such
     * as `1.0E-4`.
     */
    @GET("core/reverse-geocode")
    fun getCoreReverseGeocode(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("type") type: String
    ): Observable<Result<MapSearchResponse>>


    /**
     * All six parameters are non-null, so each one is always placed in the query string. An empty
     * keyword is sent as `keyword=`.
     */
    @GET("core/search_place_from_google_v2")
    fun getGoogleListV2(
        @Query("keyword") keyword: String,
        @Query("country_code") country_code: String,
        @Query("sessiontoken") sessiontoken: String,
        @Query("include_shops") includeShops: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Observable<Result<GoogleResponse>>


    /**
     * Takes a `place_id` and the same kind of `sessiontoken` query as the search call above. Both
     * appear only as query parameters.
     */
    @GET("core/geocode")
    fun getGooglePlaceDetailsV2(
        @Query("place_id") place_id: String,
        @Query("sessiontoken") sessiontoken: String
    ): Observable<Result<PlaceDetailResponse>>

    /**
     * Despite the `get` name, this is a POST. The filter travels in a JSON `PromotionReq` body,
     * the same request type the promotion and shop list calls use.
     */
    @POST("user/recent_locations")
    fun getUserRecentLocations(
        @Body directory: PromotionReq
    ): Observable<Result<RecentLocationResponse>>

    @POST("orders/add_recent_location_v2")
    fun addRecentLocation(
        @Body directory: RecentLocation
    ): Observable<Result<BaseResponse>>


    @POST("shops/promotion/list_v3")
    fun getPromotionListV3(
        @Body promotionReq: PromotionReq
    ): Observable<Result<PromotionListResponse>>


    @POST("shops/list_v3")
    fun getShopsListV3(
        @Body directory: PromotionReq
    ): Observable<Result<ShopListResponse>>

    @POST("shops/promotion/free_delivery")
    fun getFreeDeliveryShop(
        @Body promotionReq: PromotionReq
    ): Observable<Result<ShopListResponse>>


    /**
     * Shop details and the category menu, timings and reorder calls below all send a `ShopReq`
     * body. Adding a field to that type sends it to every one of them whenever it is set.
     */
    @POST("shops/details_v2")
    fun ordersShopDetailsV2(
        @Body orderReq: ShopReq
    ): Observable<Result<ShopResponse>>


    /**
     * `timestamp` and `key` are plain query strings here and are sent unchanged. The same pair
     * appears on the cart, card and my-rewards calls.
     */
    @GET("shops/menues/details")
    fun getMenuDetails(
        @Query("menu_id") menu_id: Int,
        @Query("timestamp") timestamp: String,
        @Query("key") key: String
    ): Observable<Result<MenuDetailsResponse>>


    @GET("shops/menues/price_option_with_menu_id_v2")
    fun getPriceOptionWithMenuID(
        @Query("shop_id") shop_id: Int,
        @Query("menu_id") menu_id: Int,
        @Query("promotion_id") promotion_id: String
    ): Observable<Result<PriceOptionResponse>>

    @POST("shops/category/menues")
    fun getShopItem(
        @Body directory: ShopReq
    ): Observable<Result<CategoryMenuResponse>>

    @POST("shops/promotion/click")
    fun promotionCheck(
        @Body user: PromotionValidateItemReq
    ): Observable<Result<BaseResponse>>

    @POST("shops/promotion/validate_items")
    fun promotionValidateItemsV2(
        @Body orderReq: PromotionValidateItemReq
    ): Observable<Result<ValidateItemsResponse>>


    /**
     * Declared on one line, but it works like the others: a `ShopListReq` JSON body posted to the
     * path.
     */
    @POST("shops/find-with-coordinate")
    fun getShopListByLatAndLng(@Body req: ShopListReq): Observable<Result<ShopListResponse>>


    /**
     * The three `getShopTrendingItem` overloads share one path and differ only in how many query
     * parameters they send.
     */
    @GET("shops/menues/trending")
    fun getShopTrendingItem(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Observable<Result<CategoryMenuResponse>>


    /**
     * `used_by` is nullable. Retrofit leaves a null query value out of the URL, so passing null
     * here sends the same request as the two-argument overload.
     */
    @GET("shops/menues/trending")
    fun getShopTrendingItem(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("used_by") used_by: String?
    ): Observable<Result<CategoryMenuResponse>>

    /**
     * The widest overload adds `radius`, `offset` and `top_items_show_all`. Only `used_by` may be
     * null and dropped, so the other three are always sent.
     */
    @GET("shops/menues/trending")
    fun getShopTrendingItem(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("used_by") used_by: String?,
        @Query("radius") radius: Int,
        @Query("offset") offset: Int,
        @Query("top_items_show_all") top_items_show_all: String
    ): Observable<Result<CategoryMenuResponse>>


    /**
     * Has the same eight parameters as `getSimilarByMenu` below; only the path differs. Arguments
     * are matched by query name, not by position on the server.
     */
    @GET("shops/menues/explore_with_menu_id")
    fun getExploreWithMenu(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("shop_id") shop_id: Int,
        @Query("offset") offset: Int,
        @Query("sub_filter") sub_filter: String,
        @Query("delivery_option") delivery_option: String,
        @Query("radius") radius: Int,
        @Query("menu_id") menu_id: Int
    ): Observable<Result<CategoryMenuResponse>>


    @GET("shops/menues/explore_similar_by_menu_id")
    fun getSimilarByMenu(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("shop_id") shop_id: Int,
        @Query("offset") offset: Int,
        @Query("sub_filter") sub_filter: String,
        @Query("delivery_option") delivery_option: String,
        @Query("radius") radius: Int,
        @Query("menu_id") menu_id: Int
    ): Observable<Result<CategoryMenuResponse>>


    /**
     * Sends 15 non-null query parameters on every call. Empty strings are not dropped, so
     * `keywords=` and `sub_category_ids=` still appear when no filter is chosen.
     */
    @GET("shops/menues/list_with_category_id")
    fun getFoodItemWithCategoryID(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("category_id") category_id: Int,
        @Query("parent_category_id") parent_category_id: Int,
        @Query("offset") offset: Int,
        @Query("sub_filter") sub_filter: String,
        @Query("delivery_option") delivery_option: String,
        @Query("category_type") category_type: String,
        @Query("radius") radius: Int,
        @Query("keywords") keywords: String,
        @Query("is_open_now") is_open_now: String,
        @Query("is_pre_order_allowed") is_pre_order_allowed: String,
        @Query("sub_category_ids") sub_category_ids: String,
        @Query("free_delivery") free_delivery: String,
        @Query("cashless") cashless: String
    ): Observable<Result<CategoryMenuResponse>>


    @POST("user/saved_locations/add")
    fun savedLocations(
        @Body user: SavedLocationsReq
    ): Observable<Result<BaseResponse>>


    /**
     * `id` is URL-encoded and substituted into the path. An id of "12" gives `users/surveys/12`,
     * and `surveysSubmit` then posts to `users/surveys/12/submit`.
     */
    @GET("users/surveys/{id}")
    fun getUsersSurveys(
        @Path("id") id: String
    ): Observable<Result<SurveysResponse>>


    @POST("users/surveys/{id}/submit")
    fun surveysSubmit(
        @Path("id") id: String,
        @Body orderReq: SurveysDataReq
    ): Observable<Result<BaseResponse>>

    @GET("users/next-survey")
    fun getUsersNextSurvey(
    ): Observable<Result<NextSurveyResponse>>


    /**
     * Order history, inbox, wallet and notification lists all post an `InboxReq` body, so paging
     * fields added there reach all four endpoints.
     */
    @POST("orders/customers/my_orders")
    fun getCustomersMyOrders(
        @Body directory: InboxReq
    ): Observable<Result<MyOrderResponse>>


    @POST("orders/details")
    fun ordersDetails(
        @Body orderReq: OrderReq
    ): Observable<Result<OrderResponse>>

    @POST("feedback/write_app_feedback")
    fun feedbackReq(
        @Body directory: FeedbackReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/complain")
    fun ordersComplain(
        @Body directory: ComplainReq
    ): Observable<Result<BaseResponse>>

    @POST("feedback/order_feedback")
    fun feedbackOrderFeedback(
        @Body directory: FeedbackReq
    ): Observable<Result<BaseResponse>>


    /**
     * A multipart form. The annotation name `order_id`, not the Kotlin parameter name, is the form
     * field the server receives. The unnamed `MultipartBody.Part` must carry its own name and file
     * name, because Retrofit takes none from the annotation.
     */
    @Multipart
    @POST("orders/upload_image")
    fun ordersUploadImage(
        @Part("order_id") sub_vehicletype: RequestBody,
        @Part file1: MultipartBody.Part
    ): Observable<Result<BaseResponse>>

    @POST("users/resigter_device_token")
    fun registerDeregister(
        @Body directory: DeviceRegDereg
    ): Observable<Result<BaseResponse>>

    @POST("orders/customers/check_order_accepted")
    fun checkOrderAccepted(
        @Body orderReq: OrderCommonReq
    ): Observable<Result<OrderResponse>>


    @POST("orders/customers/check_reorder_status")
    fun checkReorderStatus(
        @Body user: OrderReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/customers/mark_as_completed")
    fun customersMarkAsCompleted(
        @Body directory: OrderReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/customers/delete")
    fun ordersCustomersDelete(
        @Body directory: OrderCommonReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/validate_order")
    fun validateOrder(
        @Body orderReq: OrderReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/update_additional_address")
    fun ordersUpdateAdditionalAddress(
        @Body orderReq: OrderReq
    ): Observable<Result<BaseResponse>>


    /**
     * Adding to the cart returns `CartAddResponse`, while reading the cart back returns
     * `AddToCartResponse`. The two are separate models.
     */
    @POST("orders/add_to_cart")
    fun ordersAddToCart(
        @Body user: AddCartReq
    ): Observable<Result<CartAddResponse>>


    /**
     * `shopId` is nullable. When it is null the `shop_id` parameter is left out entirely, instead
     * of being sent empty.
     */
    @GET("orders/cart")
    fun getOrderCartList(
        @Query("key") key: String,
        @Query("timestamp") timestamp: String,
        @Query("shop_id") shopId: String?
    ): Observable<Result<AddToCartResponse>>


    @GET("orders/cart_item_count")
    fun getCartItemCount(
        @Query("key") key: String,
        @Query("timestamp") timestamp: String
    ): Observable<Result<CartItemCountResponse>>


    @POST("orders/remove_item_from_cart")
    fun removeItemFromCart(
        @Body directory: RemoveCartItemReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/cart_clear")
    fun getCartClear(
        @Body directory: ClearCartReq
    ): Observable<Result<BaseResponse>>


    /**
     * Order creation takes the same `OrderReq` body as validation, fare calculation, tips,
     * re-blast and vehicle type changes. Which fields matter to each endpoint is up to the server.
     */
    @POST("orders/create_order_v47")
    fun createOrderV47(
        @Body orderReq: OrderReq
    ): Observable<Result<OrderResponse>>

    /**
     * The three ids are strings, so a number must be turned into text by the caller before it is
     * placed in the query.
     */
    @GET("core/states/vehicle_type_for_orders")
    fun getRideTypeList(
        @Query("state_id") state_id: String,
        @Query("order_shop_type") order_shop_type: String,
        @Query("shop_id") shop_id: String
    ): Observable<Result<RideTypeListResponse>>


    @GET("orders/timeline")
    fun getTimeLineList(
        @Query("order_id") order_id: String
    ): Observable<Result<TimeLineResponse>>


    @POST("orders/customers/validate_qr")
    fun validateQR(
        @Body user: ValidateQRReq
    ): Observable<Result<OrderResponse>>


    @POST("orders/customers/pay-qr")
    fun payValidateQR(
        @Body user: OrderReq
    ): Observable<Result<BaseResponse>>


    /**
     * Card and wallet payment send the same `PayByWalletCardReq` body and differ only in the path.
     */
    @POST("orders/customers/pay-with-card")
    fun payByCard(
        @Body request: PayByWalletCardReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/customers/pay-with-wallet")
    fun payByWallet(
        @Body request: PayByWalletCardReq
    ): Observable<Result<BaseResponse>>


    @POST("fare/calculate_v23")
    fun fareCalculate23(
        @Body orderReq: OrderReq
    ): Observable<Result<FareCalculateResponse>>


    /**
     * The reply is parsed into `CancelReasonsResponse` from the rider model package, not the
     * customer `com.brarenor.model` package.
     */
    @POST("orders/cancel_reasons")
    fun getCancelReasonsList(
        @Body directory: BaseReq
    ): Observable<Result<CancelReasonsResponse>>


    @POST("orders/cancel_v2")
    fun ordersCancel(
        @Body request: CancelOrderReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/change_vehicle_type_v2")
    fun changeVehicleTypeV2(
        @Body orderReq: OrderReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/re-blast")
    fun ordersReBlast(
        @Body directory: OrderReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/re-blast-only")
    fun reBlastOrder(
        @Body request: ReBlastOrderReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/add_tips")
    fun ordersAddTips(
        @Body orderReq: OrderReq
    ): Observable<Result<BaseResponse>>


    @POST("orders/apply_promo_code_v2")
    fun applyPromoCodeV2(
        @Body orderReq: PromoCodeReq
    ): Observable<Result<PromoCodeResponse>>


    @POST("orders/driver_location_v2")
    fun getOrdersDriverLocation(
        @Body directory: OrderReq
    ): Observable<Result<SignupResponse>>


    @POST("orders/driver_eta")
    fun getOrdersDriverEta(
        @Body directory: OrderReq
    ): Observable<Result<SignupResponse>>


    /**
     * The same `cancel_v3` path can be called two ways: as a JSON `CancelOrderReq` here, or as the
     * multipart form below when a file is attached.
     */
    @POST("orders/cancel_v3")
    fun ordersCancelV3(
        @Body request: CancelOrderReq
    ): Observable<Result<BaseResponse>>


    /**
     * Multipart cannot carry a JSON body. So every field here, including `key`, `timestamp` and
     * the app version and language, travels as its own text part next to the file part.
     */
    @Multipart
    @POST("orders/cancel_v3")
    fun postCancelV3(
        @Part("user_type") userType: RequestBody,
        @Part("timestamp") timestamp: RequestBody,
        @Part("key") key: RequestBody,
        @Part("reason") reason: RequestBody,
        @Part("platform") platform: RequestBody,
        @Part("app_language") appLanguage: RequestBody,
        @Part("app_version") appVersion: RequestBody,
        @Part("order_id") orderId: RequestBody,
        @Part file: MultipartBody.Part
    ): Observable<Result<BaseResponse>>


    /**
     * Needs two coordinate pairs. Given (1.5, 2.5) and (3.5, 4.5), the query reads
     * `first_lat=1.5&first_lng=2.5&second_lat=3.5&second_lng=4.5`.
     */
    @GET("orders/map_route_with_lat_lng")
    fun getRouteList(
        @Query("first_lat") first_lat: Double,
        @Query("first_lng") first_lng: Double,
        @Query("second_lat") second_lat: Double,
        @Query("second_lng") second_lng: Double
    ): Observable<Result<RouteResponse>>


    @POST("users/access_token_from_user_id")
    fun accessTokenFromUserId(
        @Body directory: TokenReq
    ): Observable<Result<BaseResponse>>


    /**
     * Takes no arguments: the user is identified only by the `Authorization` header that
     * `HeaderInterceptor` adds.
     */
    @GET("users/me")
    fun getUserDetails(
    ): Observable<Result<SignupResponse>>


    @GET("users/current_points")
    fun getCurrentPoints(
    ): Observable<Result<CurrentPointsResponse>>

    @POST("users/update")
    fun usersEditProfile(
        @Body directory: Signup
    ): Observable<Result<BaseResponse>>

    /**
     * The single file part must carry its own form name, because the annotation names none.
     */
    @Multipart
    @POST("users/upload_user_image")
    fun uploadUserImageFile(
        @Part file: MultipartBody.Part
    ): Observable<Result<BaseResponse>>


    @POST("chats/inbox")
    fun getInboxList(
        @Body directory: InboxReq
    ): Observable<Result<InboxListResponse>>

    @POST("chats/message_history")
    fun getMessageHistory(
        @Body user: MessageHistoryReq
    ): Observable<Result<MessageHistoryResponse>>


    /**
     * `offset` is an `Int` here, while the points and withdrawal lists take it as a `String`. Both
     * end up as the same text in the URL.
     */
    @GET("favorite-riders")
    fun getFavoriteRidersList(
        @Query("offset") offset: Int
    ): Observable<Result<MyFavouriteRidersResponse>>


    @POST("customers/near_by_riders")
    fun getNearByRidersList(
        @Body request: NearByReq
    ): Observable<Result<UserListResponse>>


    /**
     * The `favorite-riders` path serves three calls: POST adds a rider, DELETE with `rider_id`
     * removes one, and GET with `rider_id` reads one.
     */
    @POST("favorite-riders")
    fun getRiderSave(
        @Body saveRiderReq: SaveRiderReq
    ): Observable<Result<RiderDetailsResponse>>


    @DELETE("favorite-riders/{rider_id}")
    fun getRiderDelete(
        @Path("rider_id") rider_id: String
    ): Observable<Result<BaseResponse>>


    @POST("user/saved_locations")
    fun savedLocationsList(
        @Body user: SavedLocationsReq
    ): Observable<Result<MyLocationResponse>>


    @POST("riders/credit-points/buy")
    fun ridersCreditPointsBuy(
        @Body user: CheckoutReq
    ): Observable<Result<BaseResponse>>


    @GET("users/points/recent_search")
    fun getRecentSearchList(
        @Query("offset") offset: String
    ): Observable<Result<RecentSearchResponse>>


    @POST("users/points/validate_user")
    fun validateUserPoints(
        @Body user: ValidateUserReq
    ): Observable<Result<SignupResponse>>

    /**
     * Deletion goes through POST to a `delete` sub-path with the `uuid` in the URL. The recurring
     * order and card delete calls follow the same pattern.
     */
    @POST("user/saved_locations/{uuid}/delete")
    fun usersDeleteAddress(
        @Path("uuid") uuid: String
    ): Observable<Result<BaseResponse>>


    @POST("users/points/send")
    fun usersPointsSend(
        @Body user: ValidateUserReq
    ): Observable<Result<BaseResponse>>


    @GET("riders/credit-points/withdrawal-config")
    fun getWithdrawalConfig(
    ): Observable<Result<WithdrawConfigResponse>>


    /**
     * The `withdrawal` path is used twice: POST submits a `WithdrawReq`, and
     * `getWithdrawalDetails` uses GET with an `id` query.
     */
    @POST("riders/credit-points/withdrawal")
    fun sendWithdrawal(
        @Body user: WithdrawReq
    ): Observable<Result<BaseResponse>>


    @GET("riders/credit-points/withdrawal-list")
    fun getWithdrawHistoryList(
        @Query("offset") offset: String
    ): Observable<Result<WithdrawResponse>>


    @GET("riders/credit-points/withdrawal")
    fun getWithdrawalDetails(
        @Query("id") id: String
    ): Observable<Result<WithdrawDetailsResponse>>


    @POST("user/wallet")
    fun userWallet(
        @Body directory: InboxReq
    ): Observable<Result<MyWalletResponse>>


    @GET("users/points/recent_transactions")
    fun getRecentTransactionsList(
        @Query("offset") offset: String,
        @Query("to_user_id") to_user_id: String
    ): Observable<Result<MyWalletResponse>>


    @GET("users/points/transaction_details")
    fun getTransactionDetails(
        @Query("transaction_id") transaction_id: String
    ): Observable<Result<WalletResponse>>


    @POST("notifications/list")
    fun getNotification(
        @Body directory: InboxReq
    ): Observable<Result<NotificationsResponse>>


    @POST("notifications/mark_as_read")
    fun notificationsMarkAsRead(
        @Body directory: NotificationReq
    ): Observable<Result<BaseResponse>>


    /**
     * Shares its Kotlin name with the method above. The no-argument form goes to
     * `mark_as_read_all`, the one with a `NotificationReq` body to `mark_as_read`.
     */
    @POST("notifications/mark_as_read_all")
    fun notificationsMarkAsRead(
    ): Observable<Result<BaseResponse>>


    @POST("notifications/unread_count")
    fun notificationsUnreadCount(
    ): Observable<Result<NotificationCountResponse>>

    /**
     * Part names come from the annotations, not the Kotlin names. `profilePic` is sent as
     * `to_user_id`, `email` as `type`, `password` as `platform`, `mobile_number` as `app_version`
     * and `device_token` as `app_locale`.
     */
    @Multipart
    @POST("chats/post_message_image")
    fun postMessageImage(
        @Part("order_id") sub_vehicletype: RequestBody,
        @Part("to_user_id") profilePic: RequestBody,
        @Part("type") email: RequestBody,
        @Part("platform") password: RequestBody,
        @Part("app_version") mobile_number: RequestBody,
        @Part("app_locale") device_token: RequestBody,
        @Part file1: MultipartBody.Part
    ): Observable<Result<BaseResponse>>


    @POST("chats/post_message")
    fun postMessage(
        @Body user: PostMessage
    ): Observable<Result<BaseResponse>>

    @POST("user/app_tracking_logs")
    fun appTrackingLogs(
        @Body directory: PurchaseEventReq
    ): Observable<Result<BaseResponse>>


    @GET("favorite-riders/{rider_id}")
    fun getRiderDetails(
        @Path("rider_id") rider_id: String
    ): Observable<Result<RiderDetailsResponse>>


    @POST("order/favorite-riders")
    fun getFavouriteRiderInfo(
        @Body request: FavouriteRiderReq
    ): Observable<Result<CashlessResponse>>


    @POST("order/payment-method")
    fun getPaymentMethod(
        @Body request: PaymentMethodReq
    ): Observable<Result<CashlessResponse>>


    @POST("user/make_favorite_recent_location")
    fun makeFavoriteRecentLocation(
        @Body directory: RecentLocationReq
    ): Observable<Result<BaseResponse>>


    @POST("riders/credit-points/get_credit_buy")
    fun getCreditBuy(
        @Body user: CheckoutBuyReq
    ): Observable<Result<URLResponse>>


    @POST("users/promotion_campaigns/{uuid}/products")
    fun getCampaignPromotionalProducts(
        @Path("uuid") uuid: String,
        @Body request: CampaignMenuReq
    ): Observable<Result<CategoryMenuResponse>>


    @POST("food-suggestions/list")
    fun getSuggestionsList(
        @Body directory: SuggestionsReq
    ): Observable<Result<SuggestionResponse>>

    @POST("food-suggestions/click")
    fun foodSuggestionsClick(
        @Body directory: Signup
    ): Observable<Result<BaseResponse>>


    /**
     * As with chat images, the form fields are the annotation names. `profilePic` is sent as
     * `description`, `email` as `type` and `password` as `screen_name`.
     */
    @Multipart
    @POST("feedbacks")
    fun sendAdminFeedback(
        @Part("subject_id") sub_vehicletype: RequestBody,
        @Part("description") profilePic: RequestBody,
        @Part("type") email: RequestBody,
        @Part("screen_name") password: RequestBody,
        @Part file1: MultipartBody.Part
    ): Observable<Result<BaseResponse>>


    @GET("feedbacks/subjects")
    fun getFeedbackTypeList(
    ): Observable<Result<FeedbackTypeListResponse>>


    /**
     * Posts an order reference to `add_to_cart_with_order_id` and parses the reply as
     * `CartShopDataResponce`, the type name as it stands.
     */
    @POST("orders/add_to_cart_with_order_id")
    fun getReOrderCartList(
        @Body orderReq: ShopReq
    ): Observable<Result<CartShopDataResponce>>


    @POST("shops/timings")
    fun shopsTimings(
        @Body orderReq: ShopReq
    ): Observable<Result<ShopTimingResponse>>


    @POST("orders/delivery_later_config")
    fun ordersDeliveryConfig(
        @Body orderReq: DeliveryConfigReq
    ): Observable<Result<DeliveryConfigResponse>>


    @POST("orders/check_schedule_delivery_later")
    fun checkScheduleDeliveryLater(
        @Body orderReq: ScheduleDeliveryLaterReq
    ): Observable<Result<BaseResponse>>


    @POST("users/search_data/keywords")
    fun addSearchData(
        @Body directory: SearchDataReq
    ): Observable<Result<BaseResponse>>


    @GET("loyalty_rewards/categories")
    fun getLoyaltyRewardsCategories(
    ): Observable<Result<LoyaltyPointsCategoryResponse>>


    @GET("loyalty_rewards/details/{uuid}")
    fun getLoyaltyRewardsDetails(
        @Path("uuid") uuid: String
    ): Observable<Result<LoyaltyRewardsDetailsResponse>>


    @GET("loyalty_rewards/dashboard")
    fun getLoyaltyRewardsDashboard(
    ): Observable<Result<LoyaltyPointsCategoryResponse>>


    /**
     * `uuid` goes into the path, while `timestamp` and `key` are added as query parameters on the
     * same request.
     */
    @GET("loyalty_rewards/my-rewards/{uuid}")
    fun getLoyaltyMyRewardsDetails(
        @Path("uuid") uuid: String,
        @Query("timestamp") timestamp: String, @Query("key") key: String
    ): Observable<Result<LoyaltyMyRewardsDetailsResponse>>


    @GET("loyalty_rewards/points")
    fun getLoyaltyRewardsPoints(
        @Query("type") type: String,
        @Query("offset") offset: Int
    ): Observable<Result<LoyaltyPointsHistoryResponse>>

    @GET("loyalty_rewards/my-rewards")
    fun getLoyaltyMyRewards(
        @Query("type") type: String,
        @Query("offset") offset: Int, @Query("timestamp") timestamp: String, @Query("key") key: String
    ): Observable<Result<MyRewardsResponse>>

    /**
     * Delete and edit both POST to a sub-path of `recurring_orders/{id}`. Edit also carries an
     * `UpdateRecurringOrderTimeReq` body.
     */
    @POST("users/recurring_orders/{id}/delete")
    fun deleteRecurringSubOrder(
        @Path("id") id: String
    ): Observable<Result<BaseResponse>>


    @POST("users/recurring_orders/{id}/edit")
    fun updateRecurringSubOrderTime(
        @Path("id") id: String,
        @Body request: UpdateRecurringOrderTimeReq
    ): Observable<Result<BaseResponse>>


    @GET("users/recurring_orders")
    fun getRecurringOrderList(
        @Query("offset") offset: Int
    ): Observable<Result<RecurringOrdersResponse>>


    @GET("loyalty_rewards/list_with_category/{uuid}")
    fun getLoyaltyWithCategory(
        @Path("uuid") uuid: String,
        @Query("offset") offset: Int
    ): Observable<Result<LoyaltyRewardsListResponse>>


    /**
     * Redeem and claim differ only in their last path segment. Both send a `Signup` body, so only
     * its non-null fields reach the server.
     */
    @POST("loyalty_rewards/my-rewards/{uuid}/redeem")
    fun redeemApi(
        @Path("uuid") uuid: String,
        @Body user: Signup
    ): Observable<Result<BaseResponse>>


    @POST("loyalty_rewards/my-rewards/{uuid}/claim")
    fun claimApi(
        @Path("uuid") uuid: String,
        @Body user: Signup
    ): Observable<Result<BaseResponse>>


    /**
     * Click and impression tracking use GET with the campaign `uuid` in the path. Each
     * subscription sends one request, so subscribing twice records two hits.
     */
    @GET("users/merchant_campaign/{uuid}/click")
    fun adsClick(
        @Path("uuid") uuid: String
    ): Observable<Result<BaseResponse>>


    @GET("users/merchant_campaign")
    fun getAds(
        @Query("position") position: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Observable<Result<AdsResponse>>


    @GET("users/merchant_campaign/{uuid}/impression")
    fun merchantCampaignImpression(
        @Path("uuid") uuid: String
    ): Observable<Result<BaseResponse>>


    @GET("users/admin_promotion_campaigns")
    fun getCampaignHome(
    ): Observable<Result<CampaignListResponse>>


    @GET("users/promotion_campaigns/{uuid}")
    fun getMerchantListCampaignHome(
        @Path("uuid") uuid: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Observable<Result<MerchantListByCampaignResponse>>

    @POST("users/cards/add")
    fun usersCardsAdd(
        @Body user: Signup
    ): Observable<Result<AddBankCardResponse>>


    /**
     * Card deletion puts the card `uuid` in the path and still posts a `Signup` body with it.
     */
    @POST("users/cards/{uuid}/delete")
    fun usersCardsDelete(
        @Path("uuid") uuid: String,
        @Body user: Signup
    ): Observable<Result<BaseResponse>>


    @GET("users/cards")
    fun usersCardsList(
        @Query("key") key: String,
        @Query("timestamp") timestamp: String
    ): Observable<Result<BankCardListResponse>>


    @GET("core/banks")
    fun getBankList(
    ): Observable<Result<BankListResponse>>


    /**
     * The order id is placed inside the path, between `order/` and `/rider`.
     */
    @GET("order/{order_id}/rider")
    fun getMoreAboutRiderList(
        @Path("order_id") orderId: String
    ): Observable<Result<MoreAboutRiderListResponse>>


    /**
     * The companion object is named `Factory`, so `ApiService.create()` and
     * `ApiService.Factory.create()` call the same builder.
     */
    companion object Factory {

        // Each call builds a new `Retrofit` and a new `OkHttpClient`. Nothing is cached here, so
        // callers that need a shared instance must hold on to the result themselves.
        fun create(): ApiService {
            // Retrofit requires the base URL to end in "/". Endpoint paths here have no leading
            // slash, so they resolve under it; for example "users/me" becomes the base URL
            // followed by "users/me".
            // The base URL is the stored Prefs.devUrl, read on each call, so a service rebuilt
            // after the environment dialog changes it uses the new host.
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(initHttpClient())
                .baseUrl(Prefs.devUrl)
                .build()
            // Retrofit checks each method's annotations when that method is first invoked, not
            // here. So a bad path or parameter annotation fails on first use rather than at
            // creation.
            return retrofit.create(ApiService::class.java)
        }

        // Builds a client with three application interceptors, which run in the order they are
        // added: the silent logger, the header logger, then `HeaderInterceptor`.
        private fun initHttpClient(): OkHttpClient {
            val interceptor = HttpLoggingInterceptor()
            // At level `NONE`, this logger passes each request and response through without
            // writing anything.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(interceptor)
            // This is a second, separate logger. The first one logs nothing, so each exchange is
            // logged once, with headers only.
            val interceptor2 = HttpLoggingInterceptor()
            interceptor2.setLevel(HttpLoggingInterceptor.Level.HEADERS)
            // Because this logger is added before `HeaderInterceptor`, it sees the request before
            // those headers exist. The logged request headers therefore leave out `Authorization`
            // and the app headers.
            httpClient.addInterceptor(interceptor2)

            // Adds the JSON, auth, locale, version and platform headers to every request
            class HeaderInterceptor : Interceptor {
                // `newBuilder` copies the original request. `addHeader` appends rather than
                // replaces, so any header already set under one of these names would be sent
                // twice.
                override fun intercept(chain: Interceptor.Chain): Response {
                    // `getAccessToken()` runs on every request, so a token saved to `Prefs` after
                    // the client was built is used right away, with no need to rebuild it.
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Accept", "application/json")
                        .addHeader("Authorization", getAccessToken())
                        .addHeader("applocale", Constants.AppConstants.app_locale)
                        .addHeader("appversion", "10.2.1")
                        .addHeader("platform", "ANDROID")
                        .build()
                    // Hands the rebuilt request on to the rest of the chain, and on to the
                    // network, and returns whatever response comes back.
                    return chain.proceed(request)
                }
            }

            // Added last, so it runs after both loggers, and its headers are only on the request
            // that leaves this chain.
            httpClient.addInterceptor(HeaderInterceptor())
            // All three timeouts are 60 seconds. If a server stalls longer than that while a
            // response is being read, the call fails, and the failure reaches the subscriber as an
            // error inside `Result`.
            httpClient.readTimeout(60, TimeUnit.SECONDS)
            httpClient.writeTimeout(60, TimeUnit.SECONDS)
            httpClient.connectTimeout(60, TimeUnit.SECONDS)
            return httpClient.build()
        }

        // Builds the `Authorization` value from the token stored in `Prefs`. A stored
        // `access_token` of "abc" gives "Bearer abc".
        fun getAccessToken(): String {
            val accessToken = Prefs.accessToken
            // When no token is stored, this returns an empty string, so the `Authorization` header
            // is still added but carries no value.
            return if (accessToken != null) "Bearer " + accessToken.access_token else ""
        }
    }
}
