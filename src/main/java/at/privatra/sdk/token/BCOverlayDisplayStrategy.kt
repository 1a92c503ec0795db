/*
 * Enumerates how an overlay is displayed, parcelling each constant as its name string.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

enum class BCOverlayDisplayStrategy : Parcelable {
    ICON,

    IMMEDIATE,

    PAYMENT_SUCCESS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BCOverlayDisplayStrategy> {
        /**
         * Reads that name back with valueOf; a missing or unknown name throws rather than giving
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BCOverlayDisplayStrategy?>(size)
    }
}
