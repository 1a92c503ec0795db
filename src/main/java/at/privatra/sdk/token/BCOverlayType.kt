/*
 * Enumerates the two overlay types, WARNING and BLOCKER, each parcelled as its name string.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

enum class BCOverlayType : Parcelable {
    WARNING,

    BLOCKER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BCOverlayType> {
        /**
         * valueOf rejects unknown names, so writer and reader must share the same constant set.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BCOverlayType?>(size)
    }
}
