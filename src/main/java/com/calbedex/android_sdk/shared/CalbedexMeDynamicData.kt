/*
 * Bundles an integration id with a JSON payload so both can pass through a Parcel. The payload is
 * written as its string form and parsed back into a JSONObject on read.
 */
package com.calbedex.android_sdk.shared

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class CalbedexMeDynamicData(
    val dynamicIntegrationId: String,
    val data: JSONObject
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A null id becomes an empty string,
     * and a null payload becomes an empty JSON object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        JSONObject(parcel.readString() ?: "{}")
    )

    // Equality is decided by the integration id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalbedexMeDynamicData) return false
        return dynamicIntegrationId == other.dynamicIntegrationId
    }

    /**
     * Hashes only the id, so it stays consistent with equals.
     */
    override fun hashCode(): Int = dynamicIntegrationId.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dynamicIntegrationId)
        parcel.writeString(data.toString())
    }

    companion object CREATOR : Parcelable.Creator<CalbedexMeDynamicData> {
        override fun createFromParcel(parcel: Parcel) = CalbedexMeDynamicData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CalbedexMeDynamicData>(size)
    }
}
