/*
 * Wraps a list of IntroPageData so the whole list can travel as one Parcelable. writeToParcel
 * writes a count and then each item in turn, and CREATOR reads the count back and rebuilds that
 * many items in order.
 */
package com.zalrelio.ui.intro

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapper class for [IntroPageData] list
 */
data class IntroPageDataList(val list: List<IntroPageData>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many items to read; an empty list writes just
        // 0.
        out.writeInt(list.size)
        list.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntroPageDataList> {
            override fun createFromParcel(parcel: Parcel): IntroPageDataList {
                val count = parcel.readInt()
                val list: MutableList<IntroPageData> = ArrayList(count)
                repeat(count) {
                    // Each call consumes one item's four fields, leaving the parcel at the start
                    // of the next item.
                    list.add(IntroPageData.CREATOR.createFromParcel(parcel))
                }
                return IntroPageDataList(list)
            }

            override fun newArray(size: Int): Array<IntroPageDataList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
