package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Menu item kind, parcelled by its constant name.
 */
public enum class BCCardMenuItemType : Parcelable {
    /**
     * Display simple information to the user on when the user clicks on this item.
     */
    INFO,

    /**
     * Interact with an url.
     */
    URL,

    /**
     * Toggle settings for this item.
     */
    TOGGLE,

    /**
     * Custom triggers action for the provider.
     */
    CUSTOM_ACTION,

    /**
     * Custom triggers action for the provider, but shows a warning.
     */
    CUSTOM_ACTION_WARNING,

    ;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name is written, so renaming a constant breaks reading parcels that still carry the old
     * name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCCardMenuItemType?> =
            object : Parcelable.Creator<BCCardMenuItemType?> {
                // valueOf throws on an unknown or renamed constant name.
                override fun createFromParcel(input: Parcel): BCCardMenuItemType {
                    return BCCardMenuItemType.valueOf(input.readString()!!)
                }

                override fun newArray(size: Int): Array<BCCardMenuItemType?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
