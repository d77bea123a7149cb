/*
 * Holds one image URL. A generated Moshi adapter reads it from JSON, and it is written to and read
 * from a Parcel by hand.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A tag's icon, or one of its images (Image), by its URL. Parcelable by hand, like Tag.
 */
@JsonClass(generateAdapter = true)
data class Icon @JvmOverloads constructor(
        var url: String? = null
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel writes; a null URL comes back as null.
     */
    private constructor(parcel: Parcel) : this() {
        url = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Icon> {
            override fun createFromParcel(parcel: Parcel): Icon {
                return Icon(parcel)
            }

            override fun newArray(size: Int): Array<Icon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
