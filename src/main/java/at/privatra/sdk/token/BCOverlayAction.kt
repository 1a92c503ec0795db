/*
 * Enumerates the action values a BCOverlayButton may carry, parcelling each constant as its name
 * string.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

enum class BCOverlayAction : Parcelable {
    HIDE,

    ONBOARD,

    OPEN_URL,

    CUSTOM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BCOverlayAction> {
        /**
         * Reads the name back with valueOf; a null or unknown name throws instead of yielding
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BCOverlayAction?>(size)
    }
}
