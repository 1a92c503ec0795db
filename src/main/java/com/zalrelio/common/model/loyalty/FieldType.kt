/*
 * Carries a field's view type, data type and option list, and writes them to and rebuilds them
 * from an Android Parcel in one fixed order. The order is view type, data type, then a presence
 * flag for the option list, followed when set by its size and each option's own parcel data.
 * writeToParcel and Creator.createFromParcel must use the same sequence, since a Parcel has no
 * field names.
 */
package com.zalrelio.common.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Type of a field.
 * @param viewType View type of the field
 * @param dataType Type of value of the field
 * @param fieldOptions Options of the field
 */
data class FieldType(
    @SerializedName("view") val viewType: String? = null,
    @SerializedName("dataType") val dataType: String? = null,
    @SerializedName("content") val fieldOptions: List<FieldOption>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldType> = Creator()
    }

    class Creator : Parcelable.Creator<FieldType> {
        override fun createFromParcel(source: Parcel): FieldType {
            val viewType = source.readString()
            val dataType = source.readString()
            val fieldOptions: ArrayList<FieldOption>?
            // a leading 0 marks a null list
            if (source.readInt() == 0) {
                fieldOptions = null
            } else {
                // Only reached when the flag is non-zero. The size read here is the count written
                // by writeToParcel; for example, two options give flag 1, size 2, then two strings
                // per option.
                val size = source.readInt()
                fieldOptions = ArrayList(size)
                for (i in 0 until size) {
                    fieldOptions.add(FieldOption.CREATOR.createFromParcel(source))
                }
            }
            return FieldType(viewType, dataType, fieldOptions)
        }

        override fun newArray(size: Int): Array<FieldType?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType)
        dest.writeString(dataType)
        val options = fieldOptions
        if (options == null) {
            dest.writeInt(0)
        } else {
            // Writes 1 as the presence flag, so an empty list comes back as an empty list rather
            // than null. The size follows and sets the length of the reading loop.
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }
    }
}
