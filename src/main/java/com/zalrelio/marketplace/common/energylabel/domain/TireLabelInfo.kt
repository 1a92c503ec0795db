/*
 * Carries four tire label flags and lets Android flatten them into a Parcel and rebuild them from
 * it.
 */
package com.zalrelio.marketplace.common.energylabel.domain

import android.os.Parcel
import android.os.Parcelable

data class TireLabelInfo(
    val hasExternalRollingNoiseDecibel: Boolean,
    val hasIceGrip: Boolean,
    val hasSnowGrip: Boolean,
    val hasWetGrip: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Each flag is written as an int, 1 for true and 0 for false, in declaration order.
        dest.writeInt(if (hasExternalRollingNoiseDecibel) 1 else 0)
        dest.writeInt(if (hasIceGrip) 1 else 0)
        dest.writeInt(if (hasSnowGrip) 1 else 0)
        dest.writeInt(if (hasWetGrip) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TireLabelInfo> = object : Parcelable.Creator<TireLabelInfo> {
            override fun createFromParcel(parcel: Parcel): TireLabelInfo {
                // Reads the four ints in the same order writeToParcel wrote them, and any nonzero
                // value becomes true, so changing either order alone would mix up the flags.
                return TireLabelInfo(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<TireLabelInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
