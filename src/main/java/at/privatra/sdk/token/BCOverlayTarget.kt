/*
 * Enumerates the target values a button may carry, parcelled by constant name.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

enum class BCOverlayTarget : Parcelable {
    EXTERNAL_BROWSER,

    INTERNAL_BROWSER,

    DEEP_LINK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BCOverlayTarget> {
        /**
         * The !! and valueOf make a null or unknown name throw, so a renamed constant cannot read
         * a parcel written with the old name.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BCOverlayTarget?>(size)
    }
}
