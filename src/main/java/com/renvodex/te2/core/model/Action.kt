package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * What tapping a tag does: an action type and its value, such as a link. Parcelable by hand,
 * like Tag.
 */
@JsonClass(generateAdapter = true)
data class Action @JvmOverloads constructor(
        var type: String? = null,
        var value: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        value = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(parcel)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }
}
