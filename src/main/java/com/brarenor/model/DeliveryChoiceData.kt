/*
 * Describes one selectable delivery option by its type and title, with a flag for whether it is
 * checked, and passes all three through a Parcel in field order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class DeliveryChoiceData() : Parcelable {

	var type: String? = ""

	var title: String? = ""

	var isCheck: Boolean? = false

	constructor(parcel: Parcel) : this() {
		type = parcel.readString()
		title = parcel.readString()
		// The flag goes through readValue, so a null written by writeValue survives the round trip
		// instead of being forced to false.
		isCheck = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeString(title)
		parcel.writeValue(isCheck)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeliveryChoiceData> {
		override fun createFromParcel(parcel: Parcel): DeliveryChoiceData {
			return DeliveryChoiceData(parcel)
		}

		override fun newArray(size: Int): Array<DeliveryChoiceData?> {
			return arrayOfNulls(size)
		}
	}
}
