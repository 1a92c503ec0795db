/*
 * Holds one ad placement configuration, built from a JSON object by fromJson and passed between
 * Android components as a Parcelable. fromJson flattens the nested "settings" and "config" objects
 * into flat fields and fills in defaults when either one is absent. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order and types. Booleans
 * travel as the ints 1 or 0, and the provider travels as its enum constant name.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

data class AdsConfig(
    val provider: AdsConfigProvider,
    val startAdsAt: Int,
    val frequency: Int,
    val maxCount: Int,
    val enabled: Boolean,
    val adLabel: String,
    val adLabelBackground: String,
    val adLabelColor: String,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int,
    val adUnitPath: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The provider is written as its enum constant name, which createFromParcel turns back
        // into the constant with enumValueOf.
        parcel.writeString(provider.name)
        parcel.writeInt(startAdsAt)
        parcel.writeInt(frequency)
        parcel.writeInt(maxCount)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(adLabel)
        parcel.writeString(adLabelBackground)
        parcel.writeString(adLabelColor)
        parcel.writeInt(if (allowAdSkip) 1 else 0)
        parcel.writeInt(minAutoAdvance)
        parcel.writeInt(adLabelFontSize)
        parcel.writeString(adUnitPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdsConfig> {
        override fun createFromParcel(parcel: Parcel): AdsConfig {
            return AdsConfig(
                enumValueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdsConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfig> = Creator()

        fun fromJson(json: JSONObject): AdsConfig {
            // A missing provider, or one that AdsConfigProvider.parse does not recognise, falls
            // back to STORIFYME.
            val provider: AdsConfigProvider = AdsConfigProvider.parse(CalbedexMeJsonParser.parseString(json,"provider")) ?: AdsConfigProvider.STORIFYME
            val config = CalbedexMeJsonParser.parseJson(json, "config") { it?.let { j -> AdsConfigUnitPath.fromJson(j) } }
            val settings = CalbedexMeJsonParser.parseJson(json, "settings") { it?.let { j -> AdsSettings.fromJson(j) } }

            // With no "settings" object, the label strings become empty, ad skip is allowed,
            // auto-advance is 10 and font size is 12. The three counters default to 0, enabled
            // defaults to false, and a missing "config" leaves adUnitPath empty.
            return AdsConfig(
                provider,
                json.optInt("startAdsAt", 0),
                json.optInt("frequency", 0),
                json.optInt("maxCount", 0),
                json.optBoolean("enabled", false),
                settings?.adLabel ?: "",
                settings?.adLabelBackground ?: "",
                settings?.adLabelColor ?: "",
                settings?.allowAdSkip ?: true,
                settings?.minAutoAdvance ?: 10,
                settings?.adLabelFontSize ?: 12,
                config?.adUnitPath ?: ""
            )
        }
    }
}
