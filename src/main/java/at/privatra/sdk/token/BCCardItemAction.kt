package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Definition of an action which is shown on a card item
 */
public data class BCCardItemAction(

    /** The label of the action */
    public val label: String,

    /** the url of the action */
    public val url: String? = null,

    /** the type of action, [BCCardItemActionType] for details */
    public var actionType: BCCardItemActionType

) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(url)
        // The action type writes itself into the same parcel after url. createFromParcel reads it
        // back with its CREATOR at that position, so both orders must change together.
        actionType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    public companion object CREATOR : Parcelable.Creator<BCCardItemAction> {
        override fun createFromParcel(parcel: Parcel): BCCardItemAction {
            return BCCardItemAction(
                label = parcel.readString()!!,
                url = parcel.readString(),
                actionType = BCCardItemActionType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BCCardItemAction?> {
            return arrayOfNulls(size)
        }
    }
}
