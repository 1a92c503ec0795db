/*
 * Wraps an ordered list of help pages and parcels it as a count followed by each page's own
 * fields, delegating every page to HelpData's writeToParcel and CREATOR.
 */
package com.zalrelio.ui.help

import android.os.Parcel
import android.os.Parcelable

data class HelpDataList(
    val list: List<HelpData>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many pages follow; for example, two pages write 2,
        // then four values for each page.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpDataList> = Creator()
    }

    class Creator: Parcelable.Creator<HelpDataList> {
        override fun createFromParcel(parcel: Parcel): HelpDataList {
            val size = parcel.readInt()
            val data = mutableListOf<HelpData>()
            repeat(size) {
                data.add(HelpData.CREATOR.createFromParcel(parcel))
            }
            return HelpDataList(data)
        }

        override fun newArray(size: Int): Array<HelpDataList?> {
            return arrayOfNulls(size)
        }
    }
}
