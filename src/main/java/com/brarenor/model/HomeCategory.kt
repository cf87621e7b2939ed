/*
 * Parcelable category node with display strings, two Boolean flags, its own id and a parent id.
 * list holds child categories of the same type. Ten fields go through the parcel in a fixed order
 * that the constructor mirrors. list is not written, so a rebuilt category has list null.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class HomeCategory() : Parcelable {


    var list: ArrayList<HomeCategory>? = null
    var id:Int?=0
    var type:String?=""
    var name:String?=""
    var image_android:String?=""
    var icon:String?=""
    var push_mode:String?=""
    var isCheck:Boolean?=false
    var is_new:String?=""
    var parent_category_id:Int?=0
    var can_select:Boolean?=false

    constructor(parcel: Parcel) : this() {
        // The nullable Int and Boolean fields use writeValue/readValue, which keep null apart from
        // a value. For example, an id of null is written as a null tag and reads back null, while
        // the default 0 reads back as 0.
        id = when(val readValue = parcel.readValue(Int::class.java.classLoader)){
            is Int -> readValue
            else -> null
        }
        type = parcel.readString()
        name = parcel.readString()
        image_android = parcel.readString()
        icon = parcel.readString()
        push_mode = parcel.readString()
        // isCheck sits between push_mode and is_new in both methods. Moving it in only one of them
        // would shift every later read.
        isCheck = when(val readValue = parcel.readValue(Boolean::class.java.classLoader)){
            is Boolean -> readValue
            else -> null
        }
        is_new = parcel.readString()
        parent_category_id = when(val readValue = parcel.readValue(Int::class.java.classLoader)){
            is Int -> readValue
            else -> null
        }
        can_select = when(val readValue = parcel.readValue(Boolean::class.java.classLoader)){
            is Boolean -> readValue
            else -> null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(image_android)
        parcel.writeString(icon)
        parcel.writeString(push_mode)
        parcel.writeValue(isCheck)
        parcel.writeString(is_new)
        parcel.writeValue(parent_category_id)
        parcel.writeValue(can_select)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeCategory> {
        override fun createFromParcel(parcel: Parcel): HomeCategory {
            return HomeCategory(parcel)
        }

        override fun newArray(size: Int): Array<HomeCategory?> {
            return arrayOfNulls(size)
        }
    }
}
