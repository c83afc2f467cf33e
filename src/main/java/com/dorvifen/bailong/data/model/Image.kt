/*
 * Holds an image record whose fields may all be null, and makes it Parcelable by hand so it can be
 * passed in an Android Bundle or Intent. writeToParcel writes the fields in a fixed order, with
 * each nullable Int written as a 0 or 1 presence flag followed by the value when present. Creator
 * reads them back in that same order, so the two must stay in step or every later field shifts.
 */
package com.dorvifen.bailong.data.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val id: Int?,
    val name: String?,
    val path: String?,
    val order: Int?,
    val applicationId: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 5 writes 1 then 5, while a null id writes only 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(path)
        if (order != null) {
            parcel.writeInt(1)
            parcel.writeInt(order)
        } else {
            parcel.writeInt(0)
        }
        if (applicationId != null) {
            parcel.writeInt(1)
            parcel.writeInt(applicationId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Nullable ints are written as a presence flag followed by the value
            return Image(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }
}
