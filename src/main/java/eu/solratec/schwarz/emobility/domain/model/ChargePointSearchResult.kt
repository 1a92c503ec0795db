/*
 * Holds one charge point found by a search and lets Android pass it between components as a
 * Parcelable. writeToParcel and createFromParcel must handle the same fields in the same order,
 * because a parcel carries no field names.
 */
package eu.solratec.schwarz.emobility.domain.model

import android.os.Parcel
import android.os.Parcelable
import dorvatix.model.Provider

data class ChargePointSearchResult(
	val chargePointId: String,
	val latitude: Double,
	val longitude: Double,
	val provider: Provider,
	val publicName: String,
	val address: String,
	val distance: Float?
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(chargePointId)
		out.writeDouble(latitude)
		out.writeDouble(longitude)
		// Provider is stored by its enum name and restored with valueOf, so the name read back
		// must match a Provider constant or valueOf throws.
		out.writeString(provider.name)
		out.writeString(publicName)
		out.writeString(address)
		// The optional distance is written as a flag int followed by the float: null writes only
		// 0, while 2.5f writes 1 and then 2.5.
		if (distance == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeFloat(distance)
		}
	}

	override fun describeContents(): Int =
		0

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ChargePointSearchResult> = ChargePointSearchResultCreator()

	}

	class ChargePointSearchResultCreator : Parcelable.Creator<ChargePointSearchResult> {

		override fun createFromParcel(parcel: Parcel): ChargePointSearchResult {
			// The non-null assertions throw if the parcel holds a null string at these positions.
			val chargePointId = parcel.readString()!!
			val latitude = parcel.readDouble()
			val longitude = parcel.readDouble()
			val providerString = parcel.readString()!!
			val name = parcel.readString()!!
			val address = parcel.readString()!!
			val distance = if (parcel.readInt() == 0) {
				null
			} else {
				parcel.readFloat()
			}

			return ChargePointSearchResult(
				chargePointId = chargePointId,
				latitude = latitude,
				longitude = longitude,
				provider = Provider.valueOf(providerString),
				publicName = name,
				address = address,
				distance = distance
			)
		}

		override fun newArray(size: Int): Array<ChargePointSearchResult?> =
			arrayOfNulls(size)

	}

}
