/*
 * Makes the placeholder type Parcelable so it can be placed in a Bundle, writing each constant as
 * its ordinal.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked

import android.os.Parcel
import android.os.Parcelable

enum class PlaceHolderEnum : Parcelable {
    PENDING,
    ;


    override fun describeContents(): Int = 0

    override fun writeToParcel(destination: Parcel, flags: Int) = destination.writeInt(this.ordinal)

    companion object CREATOR : Parcelable.Creator<PlaceHolderEnum> {
        override fun createFromParcel(parcel: Parcel): PlaceHolderEnum {
            // Indexes entries by the ordinal that writeToParcel wrote, so reordering the constants
            // changes what a stored value decodes to.
            return PlaceHolderEnum.entries[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<PlaceHolderEnum?> {
            return arrayOfNulls(size)
        }
    }


}
