/*
 * Carries one intro page's title, message, drawable resource id and page name, and turns them into
 * a Parcel and back through CREATOR.
 */
package com.zalrelio.ui.intro

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class IntroPageData(val title: String, val message: String, @DrawableRes val image: Int, val pageName: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in a fixed order (title, message, image, pageName); createFromParcel reads
     * them back in that same order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeInt(image)
        out.writeString(pageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroPageData> = object : Parcelable.Creator<IntroPageData> {


            override fun createFromParcel(parcel: Parcel): IntroPageData {
                // The !! makes a null string read from the parcel throw NullPointerException.
                return IntroPageData(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<IntroPageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
