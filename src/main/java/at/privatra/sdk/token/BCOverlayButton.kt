/*
 * Describes one button: a label, an optional action, URL and target. It writes its fields in a
 * fixed order, with a 0/1 flag before each nullable enum and a plain writeString for the nullable
 * strings, and CREATOR reads them back in that same order. It is Serializable as well as
 * Parcelable.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BCOverlayButton(
    val label: String?,
    val action: BCOverlayAction? = null,
    val url: String? = null,
    val target: BCOverlayTarget? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)

        // A flag of 1 is followed by the action's name string; a flag of 0 means createFromParcel
        // passes null without reading a name.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }

        // This needs no flag because Parcel.writeString accepts null and readString returns it as
        // null.
        dest.writeString(url)

        if (target == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            target.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCOverlayButton> {
        override fun createFromParcel(parcel: Parcel) = BCOverlayButton(
            label = parcel.readString(),
            action = if (parcel.readInt() == 0) {
                null
            } else {
                BCOverlayAction.CREATOR.createFromParcel(parcel)
            },
            url = parcel.readString(),
            target = if (parcel.readInt() == 0) {
                null
            } else {
                BCOverlayTarget.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<BCOverlayButton?>(size)
    }
}
