package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import java.io.Serializable

/**
 * The data class for a menu section item.
 * @property itemId unique item id
 * @property layout layout specifics for the item
 * @property banner banner specifics for the item
 * @property iconUrl menu item icon for light mode
 * @property iconDarkModeUrl menu item icon for dark mode
 * @property menuItemUrl url link of the menu item
 * @property displayTitle title of menu section item
 * @property displayMessage subtitle/description of menu section item
 * @property itemType menu item related type
 * @property toggleEnabled whether the menu item toggle is enabled
 * @property customActionBlock optional custom action of the item
 */
data class BCCardMenuSectionItem(
    val itemId: String? = null,
    val layout: BCCardItemLayout? = null,
    val banner: BCCardItemBanner? = null,
    val iconUrl: String?,
    val iconDarkModeUrl: String?,
    val menuItemUrl: String? = null,
    val displayTitle: String?,
    val displayMessage: String? = null,
    val itemType: BCCardMenuItemType,
    var toggleEnabled: Boolean = false
) : Parcelable, Serializable {
    /**
     * Kept out of the parcel, so a parceled copy comes back with no action. Declared in the body,
     * so equals, hashCode and copy ignore it.
     */
    @IgnoredOnParcel
    var customActionBlock: (() -> Unit)? = null

    /**
     * Reads must follow the exact order and types written by writeToParcel. Any change there must
     * be mirrored here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            BCCardItemLayout.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            BCCardItemBanner.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        BCCardMenuItemType.CREATOR.createFromParcel(parcel)!!,
        parcel.readInt() != 0,
    )

    /**
     * Icon URLs are compared without their query, so "a.png?v=1" equals "a.png?v=2". layout,
     * banner and menuItemUrl are not compared.
     */
    fun compare(other: BCCardMenuSectionItem): Boolean {
        return itemId == other.itemId &&
            iconUrl?.substringBefore("?") == other.iconUrl?.substringBefore("?") &&
            iconDarkModeUrl?.substringBefore("?") == other.iconDarkModeUrl?.substringBefore("?") &&
            displayTitle == other.displayTitle &&
            displayMessage == other.displayMessage &&
            itemType == other.itemType &&
            toggleEnabled == other.toggleEnabled
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        // A presence flag precedes each nullable nested object so the reader knows whether to
        // parse it.
        if (layout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            layout.writeToParcel(dest, flags)
        }

        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banner.writeToParcel(dest, flags)
        }

        dest.writeString(iconUrl)
        dest.writeString(iconDarkModeUrl)
        dest.writeString(menuItemUrl)
        dest.writeString(displayTitle)
        dest.writeString(displayMessage)
        itemType.writeToParcel(dest, flags)
        // Booleans are written as 1 or 0. Any nonzero value reads back as true.
        dest.writeInt(if (toggleEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BCCardMenuSectionItem> {
        override fun createFromParcel(parcel: Parcel): BCCardMenuSectionItem {
            return BCCardMenuSectionItem(parcel)
        }

        override fun newArray(size: Int): Array<BCCardMenuSectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
