/*
 * Gathers delivery scheduling settings: a minimum and a maximum date-time as strings, an interval,
 * now and later option values, an info button's visibility, title and message, a category and its
 * parent, and a timing message. All twelve fields travel through a Parcel, and the Parcel
 * constructor must read them in the same order that writeToParcel writes them.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class DeliveryConfig() : Parcelable {
	var minimum_datetime: String? = ""
	var maximum_datetime: String? = ""
	var time_intervel: Int? = 0
	var delivery_now_option: String? = ""
	var delivery_later_option: String? = ""
	var i_button_visible: String? = ""
	var i_button_message: String? = ""
	var i_button_title: String? = ""
	var category: HomeCategory? = null
	var parent_category: HomeCategory? = null
	var show_timing_message: String? = ""
	var timing_message: String? = ""

	constructor(parcel: Parcel) : this() {
		minimum_datetime = parcel.readString()
		maximum_datetime = parcel.readString()
		// The interval goes through readValue with a safe cast, so null stays null and a non-Int
		// entry also yields null.
		time_intervel = parcel.readValue(Int::class.java.classLoader) as? Int
		delivery_now_option = parcel.readString()
		delivery_later_option = parcel.readString()
		i_button_visible = parcel.readString()
		i_button_message = parcel.readString()
		i_button_title = parcel.readString()
		// Both categories are nested Parcelables read with the HomeCategory class loader, and a
		// null written by writeParcelable reads back as null.
		category = parcel.readParcelable(HomeCategory::class.java.classLoader)
		parent_category = parcel.readParcelable(HomeCategory::class.java.classLoader)
		show_timing_message = parcel.readString()
		timing_message = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(minimum_datetime)
		parcel.writeString(maximum_datetime)
		parcel.writeValue(time_intervel)
		parcel.writeString(delivery_now_option)
		parcel.writeString(delivery_later_option)
		parcel.writeString(i_button_visible)
		parcel.writeString(i_button_message)
		parcel.writeString(i_button_title)
		parcel.writeParcelable(category, flags)
		parcel.writeParcelable(parent_category, flags)
		parcel.writeString(show_timing_message)
		parcel.writeString(timing_message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeliveryConfig> {
		override fun createFromParcel(parcel: Parcel): DeliveryConfig {
			return DeliveryConfig(parcel)
		}

		override fun newArray(size: Int): Array<DeliveryConfig?> {
			return arrayOfNulls(size)
		}
	}
}
