/*
 * Carries one game entry with its metadata and optional category, type and image list, and lets
 * Android pass it between components as a Parcel. writeToParcel writes the fields in declaration
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so adding, removing
 * or reordering a field means changing both methods together. Nullable parts start with an integer
 * flag, and the image list also starts with its size, so the reader knows how many records follow.
 */
package com.dorvifen.bailong.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GameApp(
    val id: Int,
    val cid: Int,
    val tid: Int,
    val name: String,
    val path: String,
    val logo: String,
    val logoRectangle: String,
    val thumbnailSquare: String,
    val thumbnailRectangle: String,
    val description: String = "",
    val order: Int,
    val uid: Int,
    val status: String,
    val createdAt: String,
    val updatedAt: String,
    val category: Category?,
    val type: Type?,
    val images: List<Image>?
) : Parcelable {

    /**
     * The strings here are non-null Kotlin types, so each writeString stores a real value, which
     * the non-null assertions in createFromParcel rely on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(cid)
        parcel.writeInt(tid)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(logo)
        parcel.writeString(logoRectangle)
        parcel.writeString(thumbnailSquare)
        parcel.writeString(thumbnailRectangle)
        parcel.writeString(description)
        parcel.writeInt(order)
        parcel.writeInt(uid)
        parcel.writeString(status)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Nullable fields are preceded by a presence flag (1 = present, 0 = null)
        if (category != null) {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (type != null) {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Two images write 1, then 2, then two image records. An empty list writes 1 then 0 and
        // nothing more, while null writes only 0.
        if (images != null) {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must take values from the parcel in the same sequence writeToParcel produced, because
     * one misplaced read shifts every later value.
     */
    companion object CREATOR : Parcelable.Creator<GameApp> {
        override fun createFromParcel(parcel: Parcel): GameApp {
            val id = parcel.readInt()
            val cid = parcel.readInt()
            val tid = parcel.readInt()
            val name = parcel.readString()
            val path = parcel.readString()
            val logo = parcel.readString()
            val logoRectangle = parcel.readString()
            val thumbnailSquare = parcel.readString()
            val thumbnailRectangle = parcel.readString()
            val description = parcel.readString()
            val order = parcel.readInt()
            val uid = parcel.readInt()
            val status = parcel.readString()
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            val hasCategory = parcel.readInt()
            var category: Category? = null
            if (hasCategory != 0) {
                // Category and Type are written by their own writeToParcel but read through the
                // creator that the parcelize helper finds, so both sides must agree on the same
                // record layout.
                category = parcelableCreator<Category>().createFromParcel(parcel)
            }
            val hasType = parcel.readInt()
            var type: Type? = null
            if (hasType != 0) {
                type = parcelableCreator<Type>().createFromParcel(parcel)
            }
            val hasImages = parcel.readInt()
            var images: MutableList<Image>? = null
            if (hasImages != 0) {
                // This size sets how many Image records follow, and the list is preallocated to
                // it.
                val size = parcel.readInt()
                images = ArrayList<Image>(size)
                repeat(size) {
                    images.add(Image.CREATOR.createFromParcel(parcel))
                }
            }
            // Each non-null assertion throws NullPointerException if the parcel held a null string
            // at that position, for example a parcel not produced by writeToParcel.
            return GameApp(
                id = id,
                cid = cid,
                tid = tid,
                name = name!!,
                path = path!!,
                logo = logo!!,
                logoRectangle = logoRectangle!!,
                thumbnailSquare = thumbnailSquare!!,
                thumbnailRectangle = thumbnailRectangle!!,
                description = description!!,
                order = order,
                uid = uid,
                status = status!!,
                createdAt = createdAt!!,
                updatedAt = updatedAt!!,
                category = category,
                type = type, images = images
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<GameApp?> {
            return arrayOfNulls(size)
        }
    }
}
