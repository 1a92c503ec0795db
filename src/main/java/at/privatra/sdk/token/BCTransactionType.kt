/*
 * Enumerates transaction kinds with their string values, and parcels a constant by writing its
 * name, which createFromParcel turns back via valueOf.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

enum class BCTransactionType(val value : String) : Parcelable {
	UNKNOWN("unknown"),
	ECM("ecom"),
	POS("pos"),
	VMT("vending");

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
	}

	companion object CREATOR : Parcelable.Creator<BCTransactionType> {
		override fun createFromParcel(parcel: Parcel): BCTransactionType {
			// Throws if the read string is null or names no constant.
			return BCTransactionType.valueOf(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<BCTransactionType?> {
			return arrayOfNulls(size)
		}
	}
}
