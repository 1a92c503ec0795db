/*
 * Lets a dialog mode pass through a Parcel by writing each constant as its name and looking it up
 * again on read.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.os.Parcel
import android.os.Parcelable

internal enum class CustomDialogMode : Parcelable {
    ADD_PAYMENT_METHOD,
    EXPIRED_PAYMENT_METHOD;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CustomDialogMode> {
        override fun createFromParcel(parcel: Parcel): CustomDialogMode {
            // Lookup is by name, so reordering constants is harmless. An unknown name makes
            // valueOf throw, and a null string fails at !!.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomDialogMode?> {
            return arrayOfNulls(size)
        }
    }
}
