/*
 * Carries one leaflet's details, its pages and its navigation destination between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order: six nullable strings, then a presence flag for pages followed by their count and
 * each page as a Serializable, then the destination's enum name.
 */
package com.zalrelio.zalrelio.tip.leafletv2.model

import android.os.Parcel
import android.os.Parcelable

import com.zalrelio.common.model.tip.LeafletPageData
import com.zalrelio.zalrelio.tip.leafletv2.LeafletDestination

data class LeafletScreenData(
    val id: String?,
    val flyerUrl: String?,
    val name: String?,
    val type: String?,
    val offerStartDate: String?,
    val offerEndDate: String?,
    val pages: List<LeafletPageData>?,
    val destination: LeafletDestination = LeafletDestination.HOME
) : Parcelable {
    companion object {
        /**
         * This is the static CREATOR field that the Parcelable contract requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeafletScreenData> = Creator()
    }

    class Creator : Parcelable.Creator<LeafletScreenData> {
        override fun createFromParcel(parcel: Parcel): LeafletScreenData {
            val id = parcel.readString()
            val flyerUrl = parcel.readString()
            val name = parcel.readString()
            val type = parcel.readString()
            val offerStartDate = parcel.readString()
            val offerEndDate = parcel.readString()
            // A flag of 0 means pages was null when written, and 1 means a count and that many
            // pages follow.
            val isPagesNull = parcel.readInt() == 0
            var pages: ArrayList<LeafletPageData>? = ArrayList<LeafletPageData>()
            if (!isPagesNull) {
                val pagesLength = parcel.readInt()
                 pages = arrayListOf()
                for (i in 0 until pagesLength) {
                    pages.add(parcel.readSerializable() as LeafletPageData)
                }
            } else {
                pages = null
            }
            // writeToParcel always writes the destination name, so the non-null assertion holds
            // for parcels it produced; valueOf throws if the name matches no LeafletDestination.
            val destination = LeafletDestination.valueOf(parcel.readString()!!)
            return LeafletScreenData(
                id,
                flyerUrl,
                name,
                type,
                offerStartDate,
                offerEndDate,
                pages,
                destination
            )
        }

        override fun newArray(size: Int): Array<LeafletScreenData?> {
            return arrayOfNulls(size)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(flyerUrl)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(offerStartDate)
        dest.writeString(offerEndDate)
        // Writing a flag before the size keeps a null list apart from an empty one: null writes
        // just 0, while an empty list writes 1 and then 0.
        if (pages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pages.size)
            pages.forEach { dest.writeSerializable(it) }
        }
        dest.writeString(destination.name)
    }

}
