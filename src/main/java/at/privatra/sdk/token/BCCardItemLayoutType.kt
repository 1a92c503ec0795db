package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum defining the possible layout of a card item; the names match the settings menu layouts.
 */
public enum class BCCardItemLayoutType(val value: String) : Parcelable {
    /**
     * A balance row.
     */
    BALANCE("balance");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the enum constant name, such as "BALANCE", not the lowercase value string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }


    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BCCardItemLayoutType> =
            object : Parcelable.Creator<BCCardItemLayoutType> {
                override fun createFromParcel(input: Parcel): BCCardItemLayoutType {
                    // valueOf throws if the parcel holds a name that is not a constant of this
                    // enum.
                    return BCCardItemLayoutType.valueOf(input.readString()!!)
                }

                override fun newArray(size: Int): Array<BCCardItemLayoutType?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Looks up by the lowercase value, so "balance" gives BALANCE; returns null for an unknown
         * value.
         */
        fun fromValue(value: String): BCCardItemLayoutType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
