/*
 * Converts between date strings, Date values and epoch milliseconds with SimpleDateFormat, using
 * the pattern strings kept in the companion object. Most parsers read their input as UTC. Outputs
 * are variously in UTC, in the device's default zone, or formatted with no zone set. Parse
 * failures are caught and turned into fallback values (empty text, the current Date, 0, the input
 * string); convertLocalTimeToUTC is the exception and throws. The age helpers reuse
 * getFormattedDate to split a date string into year, month and day. Every member lives on the
 * companion, so the mutable pattern fields are shared by all callers.
 */
package com.brarenor.utils

import android.util.Log
import android.widget.TextView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter {
    companion object {
        /**
         * Patterns are public vars, so a reassignment from anywhere changes the result of every
         * method that reads them, such as getTimeAgo, getAge and currentYear.
         */
        var MM_str = "MM"
        var dd_MMMM_yyyy_at_str = "dd MMMM yyyy hh:mm aa"
        /**
         * The quoted '|' is printed as a literal bar between the date and the time.
         */
        var dd_MMM_yyyy_at_str = "dd MMM yyyy '|' hh:mm aa"
        var dd_MMM_yyyy_atstr = "dd MMM yyyy hh:mm aa"

        var dd_MMM_yyyy_str = "dd MMM, yyyy"
        var dd_MMM_yyyy_str1 = "dd MMMM yyyy"
        var dd_MMM_yyyy_str_new = "dd MMMM yyyy"
        var dd_MM_yyyy_str = "dd-MM-yyyy"

        var dd_str = "dd"
        var hh_str = "HH"
        var mm_str = "mm"

        const val hh_mm_aa = "hh:mm aa"
        var time_at24_str = "HH:mm:ss"
        var time_at_str = "hh:mm aa"
        var time_str = "HH:mm"

        var yyyy_MM_dd_str = "yyyy-MM-dd"
        const val dd_MM: String = "dd/MM"

        var yyyy_mm_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"
        var yyyy_mm_dd_HH_mm_ss1 = "dd-MM-yyyy HH:mm:ss"
        var yyyy_str = "yyyy"

        /**
         * Sets most of the pattern vars to the same values their declarations give; they keep
         * these values until a caller reassigns them.
         */
        init {
            dd_MMM_yyyy_str_new = "dd MMMM yyyy"

            yyyy_mm_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"
            yyyy_mm_dd_HH_mm_ss1 = "dd-MM-yyyy HH:mm:ss"

            dd_MMM_yyyy_str = "dd MMM, yyyy"
            dd_MMM_yyyy_str1 = "dd MMMM yyyy"
            dd_MM_yyyy_str = "dd-MM-yyyy"

            yyyy_MM_dd_str = "yyyy-MM-dd"
            time_at_str = "hh:mm aa"
            time_at24_str = "HH:mm:ss"

            yyyy_str = "yyyy"
            MM_str = "MM"
            dd_str = "dd"
            hh_str = "HH"
            mm_str = "mm"

            dd_MMM_yyyy_at_str = "dd MMM yyyy '|' hh:mm aa"

            time_str = "HH:mm"
            dd_MMMM_yyyy_at_str = "dd MMMM yyyy hh:mm aa"
            dd_MMM_yyyy_atstr = "dd MMM yyyy hh:mm aa"
        }


        /**
         * Decimal digits of the current epoch milliseconds; getTimeStamp1 returns the same value
         * as a Long.
         */
        fun getTimeStamp(): String {
            return java.lang.Long.toString(System.currentTimeMillis())
        }

        fun getTimeStamp1(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Parses in UTC but formats in the device's default zone, so the clock time shifts by the
         * local offset: "10:00" read and written as "HH:mm" becomes "12:00" on a UTC+2 device.
         * Returns "" on a ParseException.
         */
        fun getFormattedDate(inFormat: String, strDate: String, outFormat: String): String {
            val inFormatter = SimpleDateFormat(inFormat, Locale.ENGLISH)
            inFormatter.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date = inFormatter.parse(strDate)
                val outFormatter = SimpleDateFormat(outFormat, Locale.ENGLISH)
                return outFormatter.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * On a ParseException it returns the current moment, which a caller cannot tell apart from
         * a real parse.
         */
        fun getFormattedDate(inFormat: String, strDate: String): Date {
            val inFormatter = SimpleDateFormat(inFormat, Locale.ENGLISH)
            inFormatter.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date = inFormatter.parse(strDate)
                return date
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return Date()
        }

        /**
         * Neither formatter sets a zone, so both use the default zone and the clock time passes
         * through unchanged when the pattern changes.
         */
        fun getFormattedDateWithoutUTC(inFormat: String, strDate: String, outFormat: String): String {
            val inFormatter = SimpleDateFormat(inFormat, Locale.ENGLISH)
            try {
                val date = inFormatter.parse(strDate)
                val outFormatter = SimpleDateFormat(outFormat, Locale.ENGLISH)
                return outFormatter.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Epoch milliseconds of strDate read as UTC; a ParseException gives 0.
         */
        fun getDateInMili(inFormat: String, strDate: String): Long {
            val inFormatter = SimpleDateFormat(inFormat, Locale.ENGLISH)
            inFormatter.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date = inFormatter.parse(strDate)
                return date!!.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return 0
        }

        /**
         * Formats in UTC, not the device zone; currentYear and setDataBelow rely on this.
         */
        fun getDateToString(outFormat: String, date: Date): String {
            val outFormatter = SimpleDateFormat(outFormat, Locale.ENGLISH)
            outFormatter.timeZone = TimeZone.getTimeZone("UTC")
            return outFormatter.format(date)
        }

        /**
         * Parses with the yyyy-MM-dd HH:mm:ss pattern in UTC and the default locale, then buckets
         * the age of that moment into a label; any parse exception leaves date null.
         */
        fun getTimeAgo(OurDate: String): String {
            var date: Date? = null
            try {
                val sdf = SimpleDateFormat(yyyy_mm_dd_HH_mm_ss)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                date = sdf.parse(OurDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val current = Calendar.getInstance()
            val tc = Calendar.getInstance()
            // If parsing failed, date stays null and the text is empty.
            tc.time = date ?: return ""

            var time = tc.timeInMillis

            val temp = time

            if (temp < 1000000000000L) {
                // if timestamp given in seconds, convert to millis
                time *= 1000
            }

            val now = System.currentTimeMillis()

            // A moment in the future gives a negative diff, which is below one minute and so
            // yields "just now".
            val diff = now - time
            val minute: Long = 60 * 1000
            val hour = minute * 60
            val day = hour * 24

            // Buckets use integer division, for example 90 s gives "1 min ago", 49 min gives "49
            // mins ago", 75 min gives "1hr ago", 3 h 40 min gives "3 hrs ago", and 36 h gives "1
            // day ago".
            return if (diff < minute) {
                "just now"
            } else if (diff < 2 * minute) {
                (diff / minute).toString() + " min ago"
            } else if (diff < 50 * minute) {
                (diff / minute).toString() + " mins ago"
            } else if (diff < 90 * minute) {
                "1hr ago"
            } else if (diff < day) {
                (diff / hour).toString() + " hrs ago"
            } else if (diff < 2 * day) {
                "1 day ago"
            } else {
                val days = diff / day
                // Whole days are truncated, so 7.9 days still reads "7 days ago"; from 8 whole
                // days on, the date is printed instead.
                if (days > 7) {
                    // No zone is set here, so the absolute date is shown in the device's zone and
                    // default locale, while the input was parsed as UTC.
                    val airsdf = SimpleDateFormat(dd_MMM_yyyy_atstr)
                    airsdf.format(date)
                } else {
                    "$days days ago"
                }
            }
        }

        /**
         * Behaves like getTimeAgo(OurDate), but with a caller-supplied pattern. Its 50–90 minute
         * label is "1 hr ago", with a space.
         */
        fun getTimeAgo(formate: String, inDate: String): String {
            var date: Date? = null
            try {
                val simpleDateFormat = SimpleDateFormat(formate)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                date = simpleDateFormat.parse(inDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val current = Calendar.getInstance()
            val tc = Calendar.getInstance()
            // Same null-date behaviour as the single-argument overload: an unparseable inDate
            // gives an empty text.
            tc.time = date ?: return ""

            var time = tc.timeInMillis

            val temp = time

            if (temp < 1000000000000L) {
                // if timestamp given in seconds, convert to millis
                time *= 1000
            }

            val now = System.currentTimeMillis()

            val diff = now - time
            val minute: Long = 60 * 1000
            val hour = minute * 60
            val day = hour * 24

            return if (diff < minute) {
                "just now"
            } else if (diff < 2 * minute) {
                (diff / minute).toString() + " min ago"
            } else if (diff < 50 * minute) {
                (diff / minute).toString() + " mins ago"
            } else if (diff < 90 * minute) {
                "1 hr ago"
            } else if (diff < day) {
                (diff / hour).toString() + " hrs ago"
            } else if (diff < 2 * day) {
                "1 day ago"
            } else {
                val days = diff / day
                if (days > 7) {
                    val airsdf = SimpleDateFormat(dd_MMM_yyyy_atstr)
                    airsdf.format(date)
                } else {
                    "$days days ago"
                }
            }
        }

        /**
         * monthOfYear is zero-based, as Calendar expects. The result is the difference in calendar
         * years, minus one before this year's birthday: with a 30-year gap, today on day 60 and
         * the birthday on day 161, it returns 29. Any exception leaves the value computed so far,
         * starting from 0.
         */
        fun getAge(year: Int, monthOfYear: Int, dayOfMonth: Int): Int? {
            var age: Int? = 0
            try {
                val dob = Calendar.getInstance()
                val today = Calendar.getInstance()

                dob.set(year, monthOfYear, dayOfMonth)

                age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
                // The birthday is moved into this year, so both days of the year count the same
                // leap day; one year drops before the birthday.
                dob.set(Calendar.YEAR, today.get(Calendar.YEAR))
                if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
                    age = age!! - 1
                }

            } catch (e: Exception) {
            }

            return age
        }

        /**
         * Each part comes from getFormattedDate, which parses in UTC and prints in the device
         * zone, so a time near midnight can land on the neighbouring day. An unparseable strDate
         * gives "", parseInt throws, the exception is swallowed, and the result stays 0.
         */
        fun getAge(strDate: String, inFormat: String): Int? {
            var age: Int? = 0
            try {
                val year = Integer.parseInt(getFormattedDate(inFormat, strDate, DateFormatter.yyyy_str))
                val month = Integer.parseInt(getFormattedDate(inFormat, strDate, DateFormatter.MM_str))
                val day = Integer.parseInt(getFormattedDate(inFormat, strDate, DateFormatter.dd_str))

                val dob = Calendar.getInstance()
                val today = Calendar.getInstance()

                // "MM" is one-based; Calendar's month is zero-based.
                dob.set(year, month - 1, day)

                val years = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
                Log.e("ageage", " : " + today.get(Calendar.DAY_OF_YEAR) + " : " + dob.get(Calendar.DAY_OF_YEAR))
                // As above: the birthday in this year, and one year less before it.
                dob.set(Calendar.YEAR, today.get(Calendar.YEAR))
                // Only the day of the year is compared; the time of day that Calendar.getInstance
                // leaves in dob is ignored.
                age = if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
                    years - 1
                } else {
                    years
                }

            } catch (e: Exception) {
            }

            return age
        }

        /**
         * Puts into the TextView the date 25 years before now, in showFormat and in UTC.
         */
        fun setDataBelow(tvDob: TextView, showFormat: String) {
            val calToday = Calendar.getInstance()
            calToday.time = Date()
            calToday.add(Calendar.YEAR, -25)
            tvDob.text = getDateToString(showFormat, calToday.time)
        }

        /**
         * Recomputed on every read as the four-digit year of now in UTC, which can differ from the
         * local year around New Year.
         */
        val currentYear: String
            get() {
                val calToday = Calendar.getInstance()
                calToday.time = Date()
                return getDateToString(yyyy_str, calToday.time)
            }

        /**
         * True when the current UTC year minus selectedYear is at least 25, counting whole years
         * only, so months and days are ignored. A non-numeric selectedYear makes parseLong throw,
         * which gives false.
         */
        fun getYearDiff(selectedYear: String): Boolean? {
            var is25yearDiff: Boolean? = false
            try {
                val year = currentYear!!
                val noOfYear = java.lang.Long.parseLong(year) - java.lang.Long.parseLong(selectedYear)

                is25yearDiff = noOfYear >= 25

            } catch (e: Exception) {
            }

            return is25yearDiff
        }

        /**
         * Reads the text in the device's default zone and rewrites the same instant in UTC; on a
         * UTC+5:30 device "… 10:00:00" becomes "… 04:30:00". A ParseException propagates to the
         * caller.
         */
        @Throws(Exception::class)
        fun convertLocalTimeToUTC(p_localDateTime: String): String {

            val pstFormat = SimpleDateFormat(yyyy_mm_dd_HH_mm_ss).parse(p_localDateTime)

            val sdf = SimpleDateFormat(yyyy_mm_dd_HH_mm_ss)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val p_city = sdf.format(pstFormat)
            Log.e("convertLocalTimeToUTC: ", "p_city:  The Date in the UTC time zone $p_city")
            return p_city
        }

        /**
         * Milliseconds from dateStart to dateStop, negative when dateStop is earlier. Any failure
         * returns 0, the same value as two equal times.
         */
        fun getDiffMili(dateStart: String, dateStop: String): Long {
            val format = SimpleDateFormat(yyyy_mm_dd_HH_mm_ss)
            format.timeZone = TimeZone.getTimeZone("UTC")
            val diff: Long
            try {
                val d1 = format.parse(dateStart)
                val d2 = format.parse(dateStop)
                diff = d2.time - d1.time
            } catch (e: Exception) {
                return 0
            }

            return diff
        }

        /**
         * UTC text to the device zone; when parsing fails, the input string is returned unchanged.
         */
        fun getFormattedDateUTCToLocal(inFormat: String, date: String, outFormat: String): String {
            var formatDate: Date? = null
            try {
                val inputFormat = SimpleDateFormat(inFormat, Locale.ENGLISH)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                formatDate = inputFormat.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (formatDate != null) {
                val outFormatter = SimpleDateFormat(outFormat, Locale.ENGLISH)
                outFormatter.timeZone = TimeZone.getDefault()
                return outFormatter.format(formatDate)
            }
            return date
        }

        /**
         * Parses in the device zone and formats in UTC; a ParseException leaves date as the
         * current moment, so the output is now in UTC.
         */
        fun getDateTimeInUTC(inFormat: String, dateString: String, outFormat: String): String {
            val inputFormat = SimpleDateFormat(inFormat, Locale.ENGLISH)
            var date = Date()
            try {
                date = inputFormat.parse(dateString)!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val outFormatter = SimpleDateFormat(outFormat, Locale.ENGLISH)
            outFormatter.timeZone = TimeZone.getTimeZone("UTC")
            return outFormatter.format(date)
        }
    }

}
