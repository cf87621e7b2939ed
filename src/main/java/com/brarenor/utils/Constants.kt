/*
 * Holds the app's shared keys and fixed values in one object with three nested groups, so the code
 * that writes a bundle, intent extra, analytics event or deep-link parameter and the code that
 * reads it use the same literal. Every member except the locale is a compile-time const, which
 * Kotlin copies into each caller, so changing a value needs its callers rebuilt. Several names
 * repeat across the groups with different values, so which group a caller picks matters.
 */
package com.brarenor.utils

object Constants {
    const val TWITTER_PACKAGE = "com.twitter.android"
    const val PLAYSTORE_APP_LINK =
        "https://play.google.com/store/apps/details?id=com.twitter.android&hl=en"
    const val PLAYSTORE_APP_LINK_APP =
        "https://play.google.com/store/apps/details?id=com.brarenor&hl=en"

    /**
     * A zero amount written as text with two decimal places.
     */
    const val ZERO = "0.00"
    const val COUNTRY_CODE = "60"
    const val COUNTRY_CODE1 = "MY"
    const val BULLET = "\u2022"

    const val CURRENCY = "RM"
    const val KM = "KM"

    /**
     * Ends at the id parameter, so a package name must be appended to form a full store page
     * address.
     */
    const val APP_LINK = "https://play.google.com/store/apps/details?id="
    /**
     * Name and ID hold the same text, so an event built from both gets identical name and id
     * values.
     */
    const val ANALYTICS_PLACE_ORDER_NAME = "Place an order"
    const val ANALYTICS_PLACE_ORDER_ID = "Place an order"

    const val CONTENT_TYPE_Click = "Click"
    const val PURCHASE = "Purchase"
    const val CATEGORY_TYPE = "category_type"
    const val SCREEN_NAME = "screen_name"
    const val TYPE = "type"
    const val ID = "ID"
    const val PRICE = "price"
    const val TITLE = "title"
    const val QUANTITY = "quantity"
    const val SHOP = "shop"
    const val IS_FINISH = "is_finish"
    /**
     * The value is uppercase, while IntentConstants.SHOP_ID and BranchIOConstant.SHOP_ID both hold
     * lowercase shop_id. An extra written with one of them and read with another is not found.
     * MENU_ID and FROM below differ from their nested twins in the same way.
     */
    const val SHOP_ID = "SHOP_ID"
    const val ADMIN = "ADMIN"

    const val IS_BUY_FROM_ANY_WHERE = "is_buy_from_any_where"

    const val MENU_ID = "MENU_ID"
    const val FROM = "FROM"
    const val ORDER_SOURCE = "APP"
    const val PHONE_CODE = "phone_code"
    const val SHOP_UUID = "shop_uuid"
    const val PT = "pt"

    /**
     * Falls in the 5xx server-error range of HTTP status numbers, apart from the standard codes
     * below.
     */
    const val NETWORK_CONNECT_TIMEOUT_ERROR = 599

    const val MAX_RADIUS = 100

    const val STATUS_SUCCESS = 200
    const val STATUS_CREATED = 201
    const val STATUS_UNAUTHORIZED = 401
    /**
     * Holds the standard HTTP Forbidden code under a name for the email-verification case.
     */
    const val VERIFY_YOUR_EMAIL = 403
    const val NOTIFICATION_COUNT = "1K+"

    const val DOWNLOAD_URL = "download_url"

    const val DATA = "DATA"
    const val FILE = "FILE"
    const val POINTS = "POINTS"
    const val NUMBER = "NUMBER"
    const val URL = "URL"
    const val SEARCH_TYPE = "SEARCH_TYPE"
    const val MERCHANT_ID = "merchant_id"

    /**
     * Deep-link parameter keys and values. SHOP_DETAIL's value reads STORE_DETAIL, not
     * SHOP_DETAIL, so compare against the constant rather than its name.
     */
    object BranchIOConstant {
        const val NAV_TO = "nav_to"
        const val SHOP_DETAIL = "STORE_DETAIL"
        const val MENU_DETAIL = "MENU_DETAIL"
        const val SHOP_ID = "shop_id"
        const val MENU_ID = "menu_id"
        const val SHARE_SMALL = "share"
        /**
         * The leading plus sign is part of the key and must be kept when matching.
         */
        const val CLICKED_BRANCH_LINK = "+clicked_branch_link"
        const val APPSTORE_APP_LINK =
            "http://itunes.apple.com/my/app/brarenor/id1354412174"
        const val DESKTOP_APP_LINK = "https://shop-app.example/"
    }

    /**
     * Keys for intent and bundle extras. Most values are lowercase, unlike the same-named
     * top-level keys.
     */
    object IntentConstants {
        const val CART_DATA = "cart_data_list"
        const val LIST = "list"
        const val ORDER = "order"
        const val UPDATE_CART_VIEW = "UPDATE_CART_VIEW"
        const val IMAGE_LIST = "image_list"
        const val ID = "id"
        const val NAME = "name"
        const val VEHICLE_TYPE = "vehicle_type"
        const val HAS_INCENTIVE = "has_incentive"
        const val SOCIAL_TYPE = "social_type"
        const val SOCIAL_NAME = "social_name"
        const val SOCIAL_EMAIL = "social_email"
        const val SOCIAL_ID = "social_id"
        const val RAINING = "raining"
        const val DISCOUNT_AMT = "discount_amt"
        /**
         * The value carries a _CART suffix that the name lacks, as does ACTION_TYPE, so lookups
         * must go through the constant.
         */
        const val QTY = "QTY_CART"
        const val DATE = "date"
        const val PUSH_NOTIFICATION = "PUSH_NOTIFICATION"
        const val RECURRING_ORDER_PUSH_NOTIFICATION =
            "RECURRING_ORDER_PUSH_NOTIFICATION"
        const val SHOP = "shop"
        const val CATEGORY_ID = "category_id"
        const val CATEGORY_HOME = "category_home"
        const val ADDRESS_TITLE = "address_title"
        const val MESSAGE = "message"
        const val CART_ID = "CART_ID"
        const val CATEGORY_TYPE = "category_type"
        const val SELECTED_PROMO_CODE = "selected_promo_code"
        const val FARE = "fare"
        const val DISTANCE = "distance"
        const val FARE_RAIN = "fare_rain"
        const val MENU_ID = "menu_id"
        const val ORDER_ID = "order_id"
        const val FROM = "from"
        const val TYPE_ID = "type_id"
        const val ORDER_TYPE = "order_type"
        const val DESCRIPTION = "description"
        const val ADDRESS = "address"
        const val VARIANT = "variant"
        const val MENU_LIST = "menu_list"
        const val SHOP_ID = "shop_id"
        const val TYPE = "type"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val RECURRING_REQ = "recurring_req"
        const val ACTION_TYPE = "ACTION_TYPE_CART"
        const val NOTIFICATION_TYPE = "notification_type"
        const val ADD_TIP = "add_tip"
        const val FROM_USER_ID = "from_user_id"
        const val FEEDBACK_TYPE = "feedback_type"
        const val POSITION = "position"
        const val MANPOWER_AMOUNT = "manpower_amount"
        const val MANPOWER = "manpower"
        const val ADDRESS_LABEL = "address_label"
        const val FROM_GOOGLE = "from_google"
        const val POSTAL_CODE = "postal_code"
        const val UNIT_NO = "unit_no"
        const val STREET_NAME = "street_name"
        const val NOTIFICATION_ID = "notification_id"
    }

    /**
     * app_locale is not a const: it is captured when this object initializes. A locale saved to
     * Prefs after that is not seen here until the process starts again.
     */
    object AppConstants {
        const val app_version = "10.2.1"
        const val user_type = "CUSTOMER"
        const val platform = "ANDROID"
        const val token_type = "Bearer"
        const val PLAY_STORE = "playstore"
        const val HUAWEI = "huawei"
        // Read once when the object is first accessed
        val app_locale = Prefs.appLocale
    }
}
