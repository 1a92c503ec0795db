/*
 * Wraps the ad unit path from the "config" object that AdsConfig.fromJson parses, and passes that
 * single string through a Parcel.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

data class AdsConfigUnitPath(
    val adUnitPath: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adUnitPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdsConfigUnitPath> {
        override fun createFromParcel(parcel: Parcel): AdsConfigUnitPath {
            return AdsConfigUnitPath(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdsConfigUnitPath?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfigUnitPath> = Creator()

        fun fromJson(json: JSONObject): AdsConfigUnitPath {
            // Both a missing key and a null result from the parser yield an empty string, so
            // adUnitPath is never null and the !! in createFromParcel holds.
            return AdsConfigUnitPath(
                CalbedexMeJsonParser.parseString(json,"adUnitPath", "") ?: ""
            )
        }
    }
}
