/*
 * Lists the overlay workflow kinds and makes them Parcelable by writing each constant's name and
 * restoring it by that name.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

enum class BCOverlayWorkflowType : Parcelable {

    SDD_MANDATE_MIGRATION,

    UNKNOWN_WORKFLOW;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCOverlayWorkflowType> = Creator()
    }

    class Creator : Parcelable.Creator<BCOverlayWorkflowType> {
        override fun createFromParcel(parcel: Parcel): BCOverlayWorkflowType {
            // valueOf throws if the stored name matches no constant, and the !! throws on a null
            // string, so writer and reader must share constant names.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BCOverlayWorkflowType?> {
            return arrayOfNulls(size)
        }
    }
}
