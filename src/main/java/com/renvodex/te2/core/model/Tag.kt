/*
 * Defines a Moshi-serialised tag with an optional icon, image list and action, and implements
 * Parcelable by hand. writeToParcel and the private Parcel constructor must stay in lockstep. Both
 * handle five strings, then the visibility flag as an int, then each nullable object behind a 1/0
 * presence marker, with the list also carrying its size. CREATOR is what Android uses to rebuild a
 * Tag through that constructor.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag @JvmOverloads constructor(
        var name: String? = null,
        var label: String? = null,
        var value: String? = null,
        var valueLabel: String? = null,
        var displayOrder: String? = null,
        var uiVisible: Boolean = false,
        var icon: Icon? = null,
        var icons: MutableList<Image>? = null,
        var action: Action? = null
) : Parcelable {

    /**
     * Starts from the defaults via this(), then reads fields in exactly the write order. A 0
     * marker leaves that field null.
     */
    private constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        label = parcel.readString()
        value = parcel.readString()
        valueLabel = parcel.readString()
        displayOrder = parcel.readString()
        uiVisible = parcel.readInt() != 0
        if (parcel.readInt() != 0) {
            icon = Icon.CREATOR.createFromParcel(parcel)
        }
        if (parcel.readInt() != 0) {
            // Example: two images are written as 1, 2, image, image, and reading gives marker 1,
            // size 2, then two images. An empty list is written as 1, 0 and comes back empty, not
            // null.
            val size = parcel.readInt()
            icons = ArrayList(size)
            for (i in 0 until size) {
                icons!!.add(Image.CREATOR.createFromParcel(parcel))
            }
        }
        if (parcel.readInt() != 0) {
            action = Action.CREATOR.createFromParcel(parcel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(valueLabel)
        parcel.writeString(displayOrder)
        // The boolean is stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (uiVisible) 1 else 0)
        if (icon != null) {
            parcel.writeInt(1)
            // Nested objects are written with flags 0, whatever flags this call received.
            icon!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (icons != null) {
            parcel.writeInt(1)
            parcel.writeInt(icons!!.size)
            for (image in icons!!) {
                image.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (action != null) {
            parcel.writeInt(1)
            action!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                return Tag(parcel)
            }

            // Returns an array of the requested size, with every slot null.
            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
