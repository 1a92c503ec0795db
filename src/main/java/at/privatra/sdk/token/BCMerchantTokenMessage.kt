/*
 * Lets a merchant token message be written to and rebuilt from an Android Parcel. writeToParcel
 * and createFromParcel must stay in step. Each nullable id or state is preceded by an int flag, 0
 * for null and 1 for present, and all fields are written and read in the same order.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

data class BCMerchantTokenMessage(
    val id: Long?,
    val cardId: String?,
    val headerMessage: String?,
    val footerMessage: String?,
    val state: BCMerchantTokenState?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(cardId)
        parcel.writeString(headerMessage)
        parcel.writeString(footerMessage)
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            state.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BCMerchantTokenMessage> {
        override fun createFromParcel(parcel: Parcel): BCMerchantTokenMessage {
            // Arguments are read in constructor order, matching writeToParcel. A flag of 0 yields
            // null, and otherwise the state is read by its own creator right after its flag.
            return BCMerchantTokenMessage(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BCMerchantTokenState.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BCMerchantTokenMessage?> {
            return arrayOfNulls(size)
        }
    }
}
