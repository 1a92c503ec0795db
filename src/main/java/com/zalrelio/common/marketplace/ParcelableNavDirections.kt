/*
 * Wraps a navigation action in a data class that can also be parcelled, so its action id, argument
 * Bundle and optional source can be carried across a Bundle or Intent and rebuilt. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.zalrelio.common.marketplace

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections

data class ParcelableNavDirections(
    override val actionId: Int,
    override val arguments: Bundle,
    val source: String? = null,
) : NavDirections, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readBundle(ParcelableNavDirections::class.java.classLoader)!!,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(actionId)
        dest.writeBundle(arguments)
        dest.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is itself the creator; CREATOR only points at it, so Android finds a
     * static field by that name.
     */
    companion object _CREATOR : Parcelable.Creator<ParcelableNavDirections> {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableNavDirections> = this

        override fun createFromParcel(parcel: Parcel): ParcelableNavDirections {
            return ParcelableNavDirections(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableNavDirections?> {
            return arrayOfNulls(size)
        }

    }
}
