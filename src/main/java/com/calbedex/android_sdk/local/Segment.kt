/*
 * A named list of tags that passes between components as a Parcelable and renders itself as a
 * query parameter, with value equality on name and items.
 */
package com.calbedex.android_sdk.local

import android.os.Parcel
import android.os.Parcelable

class Segment(val name: String, val items: ArrayList<String>) : Parcelable {

    /**
     * Return the segment as [key]=["item1","item2"]
     */
    fun toQueryParam(): String =
        if (!items.isEmpty()) "$name=[${toString()}]"
        else ""

    /**
     * Reads in the order writeToParcel writes, name then list; nulls become empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: arrayListOf()
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Segment) return false

        if (name != other.name) return false
        // Lists compare by contents in order.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String = items.map { "\"$it\"" }.joinToString(",")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(items)
    }

    companion object CREATOR : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel): Segment = Segment(parcel)
        override fun newArray(size: Int): Array<Segment?> = arrayOfNulls(size)
    }

}
