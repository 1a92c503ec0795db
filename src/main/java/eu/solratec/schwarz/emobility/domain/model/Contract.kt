/*
 * Holds a contract identifier with its tag id and two descriptions, and is a Parcelable whose four
 * strings are written and read back in the same fixed order.
 */
package eu.solratec.schwarz.emobility.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Contract(
	val contractId: String,
	val tagId: String,
	val description: String,
	val shortDescription: String
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(contractId)
		out.writeString(tagId)
		out.writeString(description)
		out.writeString(shortDescription)
	}

	override fun describeContents(): Int =
		0

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Contract> = ContractCreator()

	}

	class ContractCreator : Parcelable.Creator<Contract> {

		/**
		 * Reads the strings in the order writeToParcel wrote them. Because all four are strings,
		 * swapping two reads would silently exchange their values.
		 */
		override fun createFromParcel(parcel: Parcel): Contract {
			val contractId = parcel.readString()
			val tagId = parcel.readString()
			val description = parcel.readString()
			val shortDescription = parcel.readString()
			return Contract(
				contractId = contractId,
				tagId = tagId,
				description = description,
				shortDescription = shortDescription
			)
		}

		override fun newArray(size: Int): Array<Contract?> =
			arrayOfNulls(size)

	}

}
