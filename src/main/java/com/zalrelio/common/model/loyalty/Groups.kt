/*
 * Wraps an optional list of loyalty groups with optional legal text and makes it Parcelable by
 * hand. writeToParcel writes a presence flag, then the count and each group in turn, then the
 * legal string. The Parcel constructor reads the same fields back in the same order through
 * readGroups, so the two sides must change together. CREATOR hands that constructor to the Android
 * framework.
 */
package com.zalrelio.common.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Groups(
    @SerializedName("groups")
    val groups: List<Group>? = null,
    @SerializedName("legalInformation")
    val legalInformation: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        readGroups(source),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // a leading 0/1 flag marks a missing or present list
        val groups = groups
        if (groups == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(groups.size)
            for (group in groups) {
                group.writeToParcel(this, flags)
            }
        }
        writeString(legalInformation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Groups> = object : Parcelable.Creator<Groups> {
            override fun createFromParcel(source: Parcel): Groups = Groups(source)
            override fun newArray(size: Int): Array<Groups?> = arrayOfNulls(size)
        }

        /**
         * Reads the flag written by writeToParcel: 0 yields null, so a missing list stays distinct
         * from an empty one, which is written as flag 1 and count 0.
         */
        private fun readGroups(source: Parcel): List<Group>? {
            if (source.readInt() == 0) {
                return null
            }
            val count = source.readInt()
            val list = ArrayList<Group>(count)
            for (i in 0 until count) {
                list.add(Group.CREATOR.createFromParcel(source))
            }
            return list
        }
    }
}
