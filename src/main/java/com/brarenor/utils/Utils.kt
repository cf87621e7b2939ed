package com.brarenor.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.ItemData
import com.brarenor.model.Order
import com.brarenor.model.ReminderTime
import com.brarenor.model.UserResponse
import com.brarenor.model.VehicleType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.floor

/**
 * Helpers shared by the screens: network state, toasts, request keys, number formatting and the
 * stored user and locations.
 */
object Utils {

    /** The stored current and deliver-to coordinates; 0.0 until a location is stored in Prefs. */
    val myLatitude: Double get() = Prefs.myLatitude.toDoubleOrNull() ?: 0.0
    val myLongitude: Double get() = Prefs.myLongitude.toDoubleOrNull() ?: 0.0
    val deliverToLatitude: Double get() = Prefs.deliverToLatitude.toDoubleOrNull() ?: 0.0
    val deliverToLongitude: Double get() = Prefs.deliverToLongitude.toDoubleOrNull() ?: 0.0

    /**
     * Reminder choices in hours before a recurring order; the last entry takes a custom value.
     * Shared: screens copy the entries, not the objects.
     */
    val reminderTimeList: ArrayList<ReminderTime> = arrayListOf(1, 2, 3, 6, 12, 0).mapTo(ArrayList()) { hours ->
        ReminderTime().apply { value = hours; isCustom = hours == 0 }
    }

    @Suppress("DEPRECATION")
    fun isOnline(context: Context?): Boolean {
        // A null context or a missing service counts as offline.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /** isLong shows the message for the long duration (used for errors). */
    fun showToast(context: Context?, message: String?, isLong: Boolean) {
        // Silent for a null context or an empty message.
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** Lower-case hex MD5 of the text, as the request keys are signed. */
    fun getMd5For(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // %032x pads with leading zeros, which BigInteger drops. Without the padding, a digest
        // with a leading zero byte would give fewer than 32 digits.
        return String.format("%032x", BigInteger(1, digest))
    }

    /** Two decimals without grouping, e.g. 1234.5 gives "1234.50"; also sent to the server. */
    fun getFormatted(value: Double): String = String.format(Locale.US, "%.2f", value)

    /** For display: grouped, at most two decimals, e.g. 1234.5 gives "1,234.5". */
    fun getFormattedNew(value: Double): String = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(value)

    /**
     * Skips a null part and trims, so a first name alone has no trailing space. Both null gives
     * "".
     */
    fun getFullName(user: UserResponse?): String =
        listOfNotNull(user?.first_name, user?.last_name).joinToString(" ").trim()

    fun hideSoftKeyBoard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the text underlined, as a link. */
    fun textWithLine(text: String?, textView: TextView) {
        // A null text shows as empty. The span covers the whole text.
        val content = SpannableString(text.orEmpty())
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        textView.text = content
    }

    /** Stores the signed-in user. */
    fun setUserData(user: UserResponse?) {
        Prefs.userResponse = user
    }

    /**
     * Null counts as 0. For example, 2 miles gives 3.218688 km.
     */
    fun milesToKilometers(miles: Double?): Double = (miles ?: 0.0) * 1.609344

    /**
     * The whole string must match, so surrounding spaces fail.
     */
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Short count: 999 stays "999", 1500 gives "1.5k", 2000000 gives "2m"; iteration is the first suffix. */
    fun coolFormat(n: Int, iteration: Int): String = if (n < 1000) "$n" else coolFormat(n / 1000.0, iteration)

    /**
     * Divides by 1000 and moves one suffix on while d is 1000 or more, stopping at "t". It rounds
     * down to one decimal: 1999 gives "1.9k", not "2k". iteration must be 0 to 3.
     */
    private fun coolFormat(d: Double, iteration: Int): String =
        if (d >= 1000 && iteration < 3) coolFormat(d / 1000, iteration + 1)
        else DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(floor(d * 10) / 10) + "kmbt"[iteration]

    /**
     * Fills a chat receipt: one row per item of the message (a JSON list of receipt items; when it
     * is not one, the order's own receipt items), then the transaction fee and the total to pay.
     */
    fun getOrderReceiptView(message: String, context: Context, parent: LinearLayout, order: Order?) {
        // A message that is not a JSON list, or that parses to null, falls back to the order's
        // receipt items, then to none.
        val items: List<ItemData> = try {
            Gson().fromJson<ArrayList<ItemData>>(message, object : TypeToken<ArrayList<ItemData>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: order?.order_receipt_items ?: emptyList()
        val inflater = LayoutInflater.from(context)
        var total = 0.0
        for (item in items) {
            val row = inflater.inflate(R.layout.item_receipt, parent, false)
            // A null quantity counts as 1. The name gets "xN" only when the quantity is above 1.
            val qty = item.quantity ?: 1
            row.findViewById<TextView>(R.id.tvName).text = if (qty > 1) "${item.name.orEmpty()} x$qty" else item.name.orEmpty()
            row.findViewById<TextView>(R.id.tvPrice).text = "RM" + getFormatted(item.price ?: 0.0)
            // Each row's price is added once, not multiplied by quantity.
            total += item.price ?: 0.0
            parent.addView(row)
        }
        val fee = order?.itemPaymentTransactionFee ?: 0.0
        val fare = inflater.inflate(R.layout.item_receipt_fair, parent, false)
        // The fee row shows only for a positive fee.
        fare.findViewById<View>(R.id.rlFare).visibility = if (fee > 0) View.VISIBLE else View.GONE
        fare.findViewById<TextView>(R.id.tvTotalFair).text = "RM" + getFormatted(fee)
        // A positive order payment amount wins. Otherwise the amount is items plus fee, e.g. 10.00
        // + 2.50 gives 12.50.
        val amount = if (order != null && order.itemPaymentAmount > 0) order.itemPaymentAmount else total + fee
        fare.findViewById<TextView>(R.id.tvTotalAmount).text = "RM" + getFormatted(amount)
        parent.addView(fare)
    }

    /** Tints a status badge's background (shape, gradient or plain colour) with a colour resource. */
    fun setBgColor(context: Context, drawable: Drawable, colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        // Any other drawable type is left untouched.
        when (drawable) {
            is ShapeDrawable -> drawable.paint.color = color
            is GradientDrawable -> drawable.setColor(color)
            is ColorDrawable -> drawable.color = color
        }
    }

    /** True when no process of this app runs in the foreground. */
    fun isAppIsInBackground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background.
        return am.runningAppProcesses?.none {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.pkgList.contains(context.packageName)
        } ?: true
    }

    /** One chilli per level. */
    fun getChilliLevel(level: Int?): String = "\uD83C\uDF36".repeat(level ?: 0)

    /** The manpower option is hidden unless the vehicle asks for it and allows at least one. */
    fun hideMainPower(vehicleType: VehicleType): Boolean =
        vehicleType.ask_for_man_power_required != Enums.Type.Y.toString() || (vehicleType.max_manpower_allowed ?: 0) <= 0

    /** Opens a WhatsApp chat with the support number. */
    fun openWhatsApp(context: Context) {
        // The link takes digits only, so "+" and spaces are removed, e.g. "+60 12" gives "6012".
        val number = context.getString(R.string.support_no).replace("+", "").replace(" ", "")
        // startActivity throws ActivityNotFoundException when nothing can open the link.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$number")))
    }
}
