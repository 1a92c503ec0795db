/*
 * Lists the banner types, each with a lowercase string value, and parcels an entry by its enum
 * name. The parcel round trip pairs name with valueOf, while fromValue matches on the value
 * string, so the two use different keys.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum defining the possible type of an item banner.
 */
public enum class BCCardItemBannerType(val value: String) : Parcelable {
    /**
     * A warning banner.
     */
    WARNING("warning"),

    /**
     * An error banner.
     */
    ERROR("error"),

    /**
     * An info banner.
     */
    INFO("info");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }


    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BCCardItemBannerType> =
            object : Parcelable.Creator<BCCardItemBannerType> {
                override fun createFromParcel(input: Parcel): BCCardItemBannerType {
                    // valueOf throws IllegalArgumentException for a string that matches no entry
                    // name.
                    return BCCardItemBannerType.valueOf(input.readString()!!)
                }

                override fun newArray(size: Int): Array<BCCardItemBannerType?> {
                    return arrayOfNulls(size)
                }
            }

        fun fromValue(value: String): BCCardItemBannerType? {
            // Returns null when no entry matches; "warning" gives WARNING, but "WARNING" gives
            // null.
            return entries.firstOrNull { it.value == value }
        }
    }
}
