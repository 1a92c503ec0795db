/*
 * Holds a permission's type, status and terms version, filled by Gson from the serialized names
 * and passed between Android components as a Parcelable. writeToParcel writes the three strings in
 * the order type, status, version, and Creator reads them back in that same order.
 */
package com.zalrelio.common.model.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Permission(
    @field:SerializedName("type") var type: String? = null,
    @field:SerializedName("status") var status: String? = null,
    @field:SerializedName("versionOfTermsAndConditions") var version: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Permission> = Creator()
    }

    class Creator : Parcelable.Creator<Permission> {
        /**
         * The read order must match writeToParcel exactly; swapping either side silently swaps
         * field values.
         */
        override fun createFromParcel(parcel: Parcel) =
            Permission(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<Permission>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeString(status)
            writeString(version)
        }
    }
}
