/*
 * Holds an optional wallet section and an optional list of card sections, and parcels them with a
 * flag-then-value layout. A 0/1 flag comes before each nullable field, and the size comes before
 * the list elements.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BCCardMenu(
    val walletSection: BCCardMenuSection?,
    val cardSection: List<BCCardMenuSection>?
) : Parcelable, Serializable {
    override fun describeContents() =  0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (walletSection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            walletSection.writeToParcel(dest, flags)
        }
        if (cardSection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardSection.size)
            // Elements are written in list order and read back in the same order, so a round trip
            // keeps the section order.
            cardSection.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCCardMenu> =
            object : Parcelable.Creator<BCCardMenu> {
                override fun createFromParcel(input: Parcel): BCCardMenu {
                    // The wallet section is read first and the card list second, matching
                    // writeToParcel; a null list comes back as null, not as an empty list.
                    return BCCardMenu(
                        if (input.readInt() != 0) BCCardMenuSection.CREATOR.createFromParcel(input) else null,
                        if (input.readInt() != 0) input.readInt().let { size ->
                            ArrayList<BCCardMenuSection>(size)
                                .apply { repeat(size) { add(BCCardMenuSection.CREATOR.createFromParcel(input)) } }
                        } else null,
                    )
                }

                override fun newArray(size: Int): Array<BCCardMenu?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
