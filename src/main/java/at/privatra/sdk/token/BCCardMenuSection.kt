/*
 * Makes the menu section parcelable by hand. writeToParcel writes the three strings, then a
 * presence flag for the item list, then its size and each item. The private Parcel constructor
 * reads these back in the same order, and CREATOR hands that constructor to Android.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A menu section. Each section can contain list items.
 *
 * @see BCCardMenuSectionItem
 */
data class BCCardMenuSection(
    val uniqueId: String?,
    val displayName: String? = null,
    var iconUrl: String? = null,
    val items: List<BCCardMenuSectionItem>?
) : Parcelable, Serializable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            List(parcel.readInt()) { BCCardMenuSectionItem.CREATOR.createFromParcel(parcel) }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        dest.writeString(displayName)
        dest.writeString(iconUrl)
        // Fields must be written in the exact order the private constructor reads them. Otherwise
        // later values are read from the wrong positions.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BCCardMenuSection> {
            override fun createFromParcel(parcel: Parcel): BCCardMenuSection {
                return BCCardMenuSection(parcel)
            }

            override fun newArray(size: Int): Array<BCCardMenuSection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
