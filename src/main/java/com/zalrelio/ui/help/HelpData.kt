/*
 * Carries one help page's title, message, drawable resource id and page name, and flattens them
 * into a Parcel so a page can travel in fragment arguments; Creator rebuilds it by reading the
 * same four values back.
 */
package com.zalrelio.ui.help

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class HelpData(
    val title: String,
    val message: String,
    @DrawableRes
    val image: Int,
    val pageName: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Values are written as title, message, image, pageName, and createFromParcel reads them in
     * exactly this order, so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(image)
        parcel.writeString(pageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpData> = Creator()
    }

    class Creator: Parcelable.Creator<HelpData> {
        override fun createFromParcel(parcel: Parcel): HelpData {
            return HelpData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HelpData?> {
            return arrayOfNulls(size)
        }
    }
}
