package com.zalrelio.umbrella.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * One masked credential of a breach (name such as "email", "telephone" or "password", and its
 * masked value). Parcelable in the shape of BreachData, which writes and reads its masked values
 * through writeToParcel and CREATOR. Written from its callers.
 */
data class MaskedValue(
    val name: String,
    val value: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MaskedValue> {
            override fun createFromParcel(parcel: Parcel) = MaskedValue(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MaskedValue>(size)
        }
    }
}
