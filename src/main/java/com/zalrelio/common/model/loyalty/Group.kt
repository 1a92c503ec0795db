/*
 * Holds a group name, an optional opt-in and an optional list of input fields, and parcels them in
 * a fixed order. The order is name, opt-in flag and data, then field-list flag, size and each
 * field's data. createFromParcel reads back exactly that sequence, so any change to one side must
 * be mirrored in the other.
 */
package com.zalrelio.common.model.loyalty

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A named group of input fields.
 * @param groupName Name of the group
 * @param groupOptIn Opt-in of the group
 * @param fields Fields of the group
 */
data class Group (
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("groupOptin") val groupOptIn: GroupOptIn? = null,
    @SerializedName("fields") val fields: List<InputField>? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = Creator()
    }

    class Creator : Parcelable.Creator<Group> {
        override fun createFromParcel(source: Parcel): Group {
            val groupName = source.readString()
            // a leading 0 marks a null value
            val groupOptIn: GroupOptIn? =
                if (source.readInt() == 0) null else parcelableCreator<GroupOptIn>().createFromParcel(source)
            var fields: ArrayList<InputField>? = null
            // Any non-zero flag counts as present; writeToParcel writes 1 here.
            if (source.readInt() != 0) {
                val size = source.readInt()
                fields = ArrayList(size)
                for (i in 0 until size) {
                    fields.add(InputField.CREATOR.createFromParcel(source))
                }
            }
            return Group(groupName, groupOptIn, fields)
        }

        override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupName)
        val optIn = groupOptIn
        if (optIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The opt-in writes its own data directly after the flag, and the reader obtains
            // GroupOptIn's creator through parcelableCreator, so both sides depend on that class's
            // parcel layout.
            optIn.writeToParcel(dest, flags)
        }
        val fieldList = fields
        if (fieldList == null) {
            dest.writeInt(0)
        } else {
            // Writes flag 1 and then the size. For example, three fields write 1, 3 and then each
            // field's data through InputField's own writeToParcel.
            dest.writeInt(1)
            dest.writeInt(fieldList.size)
            for (field in fieldList) {
                field.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0
}
