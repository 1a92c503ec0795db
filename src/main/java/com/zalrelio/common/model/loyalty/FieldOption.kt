package com.zalrelio.common.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * An option of a field.
 * @param translation Label of the option, also returned by toString
 * @param value Value of the option
 */
data class FieldOption(
    @SerializedName("translation") val translation: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FieldOption> = Creator()
    }

    class Creator : Parcelable.Creator<FieldOption> {
        /**
         * Reads translation, then value, the same order writeToParcel writes them.
         */
        override fun createFromParcel(source: Parcel): FieldOption = FieldOption(source.readString(), source.readString())
        override fun newArray(size: Int): Array<FieldOption?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * A null translation shows as an empty label rather than "null".
     */
    override fun toString(): String {
        return translation ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(translation)
        writeString(value)
    }
}
