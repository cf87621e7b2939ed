/*
 * Keeps app-wide session data and settings in one private SharedPreferences file, with each value
 * exposed as a Kotlin property. Each getter reads its key, and each setter writes it with apply(),
 * which saves to disk asynchronously. Model objects such as the token response, the user response
 * and the help content are stored as Gson JSON strings and parsed back on every read. Primitive
 * values are stored directly and fall back to fixed defaults when unset. The object is built on
 * first access, so MyApplication.instance and its context must already exist by then.
 */
package com.brarenor.utils

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import com.brarenor.model.AppHelpResponse
import com.brarenor.model.BaseResponse
import com.brarenor.model.UserInfo
import com.brarenor.model.UserResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Prefs {
    private const val PREFS_FILENAME = "Brarenor"

    /**
     * Mode 0 is Context.MODE_PRIVATE. Either !! throws when Prefs is first touched if the
     * application instance or its context is still null.
     */
    private val prefs: SharedPreferences = MyApplication.instance!!.applicationContext!!
        .getSharedPreferences(PREFS_FILENAME, 0)
    /**
     * This one Gson instance serves the JSON-backed properties accessToken, userResponse and
     * appHelp.
     */
    val gson = Gson()

    private const val ACCESS_TOKEN = "access_token"
    private const val DEVICE_TOKEN = "device_token"
    private const val USER_OBJ = "user_obj"
    private const val REFERRAL = "referral"
    private const val REGISTER = "register"
    private const val APP_LOCALE = "app_locale"
    private const val MY_LOCATION = "my_location"
    private const val MY_LATITUDE = "my_latitude"
    private const val MY_LONGITUDE = "my_longitude"
    private const val LATEST_ORDER_ID = "latest_order_id"
    private const val APP_HELP = "app_help"
    /**
     * This is a prefix, not a whole key. For a version string v, saveUpdateSkip and getUpdateSkip
     * use the key "upgrade_" + v, so each version keeps its own skip flag.
     */
    private const val UPGRADE = "upgrade_"
    private const val DEV_URL_PATH = "DEV_URL_PATH"
    private const val KEY_ISLOGIN = "KEY_ISLOGIN"
    private const val KEY_USER_INFO = "KEY_USER_INFO"
    private const val KEY_RATE = "is_key_rate"
    private const val APP_SEARCH_SCREENING_TIMING = "app_search_screening_timing"
    private const val PAYMENT_COMMISSION_MODE = "payment_commission_mode"
    private const val DELIVER_TO_LOCATION = "deliver_to_location"
    private const val DELIVER_TO_LATITUDE = "deliver_to_latitude"
    private const val DELIVER_TO_LONGITUDE = "deliver_to_longitude"
    private const val DELIVER_TO_NAME = "deliver_to_name"
    private const val DELIVER_TO_POSTAL_CODE = "deliver_to_postal_code"
    private const val DELIVER_TO_CONTECT = "deliver_to_contect"
    private const val PLACE_ORDER_JUST = "place_order_just"
    private const val SCREEN_CLICKED = "screen_clicked"
    private const val ON_BOARDER = "on_boarder"
    private const val IS_UPDATE_SKIPPED = "is_update_skipped"
    private const val SELECTED_RADIUS = "selected_radius"

    /**
     * Before the first set, getString returns null and Gson's fromJson on a null string returns
     * null. Assigning null stores the text "null", which parses back to null.
     */
    var accessToken: BaseResponse?
        get() = gson.fromJson(prefs.getString(ACCESS_TOKEN, null), BaseResponse::class.java)
        set(value) = prefs.edit().putString(ACCESS_TOKEN, gson.toJson(value)).apply()

    var userResponse: UserResponse?
        get() = gson.fromJson(prefs.getString(USER_OBJ, null), UserResponse::class.java)
        set(value) = prefs.edit().putString(USER_OBJ, gson.toJson(value)).apply()

    /**
     * A non-null default is passed to getString, so the value is present for an unset key and the
     * !! can pass. An unset device token reads as "".
     */
    var deviceToken: String
        get() = prefs.getString(DEVICE_TOKEN, "")!!
        set(value) = prefs.edit().putString(DEVICE_TOKEN, value).apply()

    var referralPricePerOrder: String
        get() = prefs.getString(REFERRAL, "")!!
        set(value) = prefs.edit().putString(REFERRAL, value).apply()

    var registrationCheck: Boolean
        get() = prefs.getBoolean(REGISTER, false)
        set(value) = prefs.edit().putBoolean(REGISTER, value).apply()

    /**
     * The locale code falls back to "en" until one is stored.
     */
    var appLocale: String
        get() = prefs.getString(APP_LOCALE, "en")!!
        set(value) = prefs.edit().putString(APP_LOCALE, value).apply()

    var myLocation: String
        get() = prefs.getString(MY_LOCATION, "")!!
        set(value) = prefs.edit().putString(MY_LOCATION, value).apply()

    /**
     * Coordinates are stored as text, and both default to "0.0" when unset. Callers must parse
     * them into numbers.
     */
    var myLatitude: String
        get() = prefs.getString(MY_LATITUDE, "0.0")!!
        set(value) = prefs.edit().putString(MY_LATITUDE, value).apply()

    var myLongitude: String
        get() = prefs.getString(MY_LONGITUDE, "0.0")!!
        set(value) = prefs.edit().putString(MY_LONGITUDE, value).apply()

    // latest order placed
    var latestOrderId: String
        get() = prefs.getString(LATEST_ORDER_ID, "-")!!
        set(value) = prefs.edit().putString(LATEST_ORDER_ID, value).apply()

    var appHelp: AppHelpResponse?
        get() = gson.fromJson(prefs.getString(APP_HELP, null), AppHelpResponse::class.java)
        set(value) = prefs.edit().putString(APP_HELP, gson.toJson(value)).apply()

    var isLogin: Boolean
        get() = prefs.getBoolean(KEY_ISLOGIN, false)
        set(value) = prefs.edit().putBoolean(KEY_ISLOGIN, value).apply()

    /**
     * This property is read-only here, with no setter. The getter parses KEY_USER_INFO on every
     * access using a fresh Gson. Any exception from parsing, such as malformed JSON, is swallowed
     * and replaced by a default UserInfo().
     */
    val userInfo: UserInfo
        get() {
            return try {
                Gson().fromJson(prefs.getString(KEY_USER_INFO, ""), UserInfo::class.java)
            } catch (e: Exception) {
                UserInfo()
            }
        }

    /**
     * This property returns null when the key is absent, when it holds empty text, or when parsing
     * fails; a failure is logged rather than thrown. The setter writes a JSON array, for example
     * ["Home","Cart"].
     */
    var screenNames: ArrayList<String>?
        get() {
            try {
                val gson = Gson()
                val name = prefs.getString(SCREEN_CLICKED, null)
                // The null check lets the compiler treat name as non-null. isEmpty then skips
                // parsing for "".
                if (name != null && !TextUtils.isEmpty(name))
                    // The anonymous TypeToken keeps the generic element type, so Gson builds an
                    // ArrayList of String rather than a raw list.
                    return gson.fromJson(name, object : TypeToken<ArrayList<String>>() {}.type)
            } catch (e: Exception) {
                Log.e("Prefs", e.toString())
            }
            return null
        }
        set(value) {
            val prefsEditor = prefs.edit()
            val gson = Gson()
            prefsEditor.putString(SCREEN_CLICKED, gson.toJson(value))
            prefsEditor.apply()
        }

    /**
     * This property uses the same SCREEN_CLICKED key as screenNames, but as raw text. After
     * screenNames = ["a"], it returns the JSON text ["a"]. Writing non-JSON text here makes the
     * screenNames getter fail to parse and return null.
     */
    var screenClicked: String
        get() = prefs.getString(SCREEN_CLICKED, "")!!
        set(value) = prefs.edit().putString(SCREEN_CLICKED, value).apply()

    var isPlaceOrderJust: Boolean
        get() = prefs.getBoolean(PLACE_ORDER_JUST, false)
        set(value) = prefs.edit().putBoolean(PLACE_ORDER_JUST, value).apply()

    var isRate: Boolean
        get() = prefs.getBoolean(KEY_RATE, false)
        set(value) = prefs.edit().putBoolean(KEY_RATE, value).apply()

    var isOnBoarderShown: Boolean
        get() = prefs.getBoolean(ON_BOARDER, false)
        set(value) = prefs.edit().putBoolean(ON_BOARDER, value).apply()

    fun saveUpdateSkip(version: String) {
        prefs.edit().putBoolean(UPGRADE + version, true).apply()
    }

    fun getUpdateSkip(version: String): Boolean {
        return prefs.getBoolean(UPGRADE + version, false)
    }

    /**
     * The value reads as 4 until something is stored.
     */
    var screeningTiming: Int
        get() = prefs.getInt(APP_SEARCH_SCREENING_TIMING, 4)
        set(value) = prefs.edit().putInt(APP_SEARCH_SCREENING_TIMING, value).apply()

    /**
     * The value reads as 100 until something is stored.
     */
    var selectedRadius: Int
        get() = prefs.getInt(SELECTED_RADIUS, 100)
        set(value) = prefs.edit().putInt(SELECTED_RADIUS, value).apply()

    var paymentCommissionMode: String
        get() = prefs.getString(PAYMENT_COMMISSION_MODE, "")!!
        set(value) = prefs.edit().putString(PAYMENT_COMMISSION_MODE, value).apply()

    var deliverToLocation: String
        get() = prefs.getString(DELIVER_TO_LOCATION, "")!!
        set(value) = prefs.edit().putString(DELIVER_TO_LOCATION, value).apply()

    var deliverToLatitude: String
        get() = prefs.getString(DELIVER_TO_LATITUDE, "0.0")!!
        set(value) = prefs.edit().putString(DELIVER_TO_LATITUDE, value).apply()

    var deliverToLongitude: String
        get() = prefs.getString(DELIVER_TO_LONGITUDE, "0.0")!!
        set(value) = prefs.edit().putString(DELIVER_TO_LONGITUDE, value).apply()

    /**
     * Unlike the other delivery fields, this one reads as null when unset. Assigning null removes
     * the key, because SharedPreferences treats putString with a null value as remove.
     */
    var deliverToPostalCode: String?
        get() = prefs.getString(DELIVER_TO_POSTAL_CODE, null)
        set(value) = prefs.edit().putString(DELIVER_TO_POSTAL_CODE, value).apply()

    var deliverToName: String
        get() = prefs.getString(DELIVER_TO_NAME, "")!!
        set(value) = prefs.edit().putString(DELIVER_TO_NAME, value).apply()

    /**
     * The value reads as "" when unset. It is stored under its own key, separate from
     * deliverToName.
     */
    var deliverToContect: String
        get() = prefs.getString(DELIVER_TO_CONTECT, "")!!
        set(value) = prefs.edit().putString(DELIVER_TO_CONTECT, value).apply()

    /**
     * The backend base URL that ApiService.create() uses; falls back to the default backend until
     * the environment dialog stores another one.
     */
    var devUrl: String
        get() = prefs.getString(DEV_URL_PATH, "https://api.service.example/")!!
        set(value) = prefs.edit().putString(DEV_URL_PATH, value).apply()
}
