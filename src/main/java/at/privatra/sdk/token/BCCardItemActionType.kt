package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum defining the possible type of an action on a card item; the names match the settings menu actions.
 */
public enum class BCCardItemActionType(val value: String) : Parcelable {
    /**
     * Opens the url of the action.
     */
    OPEN_URL("openUrl"),

    /**
     * An action this SDK version does not know.
     */
    UNKNOWN_MENU_ITEM_ACTION("unknownMenuItemAction");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the enum constant name, such as "OPEN_URL", not the lowercase value string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }


    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BCCardItemActionType> =
            object : Parcelable.Creator<BCCardItemActionType> {
                override fun createFromParcel(input: Parcel): BCCardItemActionType {
                    // valueOf throws if the parcel holds a name that is not a constant of this
                    // enum.
                    return BCCardItemActionType.valueOf(input.readString()!!)
                }

                override fun newArray(size: Int): Array<BCCardItemActionType?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Looks up by the lowercase value, so "openUrl" gives OPEN_URL; returns null for an unknown
         * value.
         */
        fun fromValue(value: String): BCCardItemActionType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
