/*
 * Lists merchant token states and parcels each one as its constant name. createFromParcel rebuilds
 * the constant from that name, so renaming a constant breaks parcels written earlier.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

enum class BCMerchantTokenState : Parcelable {
    ACTIVE,
    REVOKED,
    USER_CONFIRMED,
    USER_DECLINED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BCMerchantTokenState> {
        override fun createFromParcel(parcel: Parcel): BCMerchantTokenState {
            // A null or unrecognised name throws here rather than yielding a state.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BCMerchantTokenState?> {
            return arrayOfNulls(size)
        }
    }
}
