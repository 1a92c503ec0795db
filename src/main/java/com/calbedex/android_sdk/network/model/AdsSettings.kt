/*
 * Holds ad-label and ad-playback settings that fromJson builds from a JSON object and that can be
 * passed through an Android Parcel. writeToParcel and Creator.createFromParcel must handle the six
 * fields in the same order: three strings, then the skip flag, minAutoAdvance and the font size as
 * ints.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

data class AdsSettings(
    val adLabel: String,
    val adLabelBackground: String,
    val adLabelColor: String,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(adLabel)
            writeString(adLabelBackground)
            writeString(adLabelColor)
            // Parcel has no Boolean slot here, so the flag is stored as 1 for true and 0 for
            // false; createFromParcel reads any nonzero int back as true.
            writeInt(if (allowAdSkip) 1 else 0)
            writeInt(minAutoAdvance)
            writeInt(adLabelFontSize)
        }
    }

    class Creator : Parcelable.Creator<AdsSettings> {
        override fun createFromParcel(parcel: Parcel): AdsSettings {
            // Reads follow writeToParcel's order exactly; the !! calls throw if a string slot
            // holds null, which writeToParcel does not write since the three labels are non-null.
            return AdsSettings(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdsSettings?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsSettings> = Creator()

        fun fromJson(json: JSONObject): AdsSettings {
            // Defaults are empty string, false and 0; the trailing ?: "" also turns a null result
            // from the parser into an empty string, so no field is left null.
            val adLabel = CalbedexMeJsonParser.parseString(json, "adLabel", "") ?: ""
            val adLabelBackground = CalbedexMeJsonParser.parseString(json, "adLabelBackground", "") ?: ""
            val adLabelColor = CalbedexMeJsonParser.parseString(json, "adLabelColor", "") ?: ""
            val allowAdSkip = CalbedexMeJsonParser.parseBoolean(json, "allowAdSkip", false)
            val minAutoAdvance = CalbedexMeJsonParser.parseInt(json,"minAutoAdvance", 0)
            val adLabelFontSize = CalbedexMeJsonParser.parseInt(json, "adLabelFontSize", 0)

            return AdsSettings(
                adLabel = adLabel,
                adLabelBackground = adLabelBackground,
                adLabelColor = adLabelColor,
                allowAdSkip = allowAdSkip,
                minAutoAdvance = minAutoAdvance,
                adLabelFontSize = adLabelFontSize
            )
        }
    }
}
