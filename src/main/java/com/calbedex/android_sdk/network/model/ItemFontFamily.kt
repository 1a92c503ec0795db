/*
 * Represents a font as a family, a type and an optional id; fromJson builds it from JSON, toString
 * writes it back as a JSON string, and it can pass through an Android Parcel. fromJson needs both
 * family and type, and the read order in Creator mirrors writeToParcel.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

data class ItemFontFamily(
    val fontFamily: String,
    val fontType: String,
    val id: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val json = JSONObject()
        json.put("family", fontFamily)
        json.put("type", fontType)
        // org.json removes a key when its value is null, so a null id leaves "id" out of the
        // output string.
        json.put("id", id)
        return json.toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(fontFamily)
            writeString(fontType)
            // id may be null; the Parcel records that, and the matching readString in Creator
            // returns null for it.
            writeString(id)
        }
    }

    class Creator : Parcelable.Creator<ItemFontFamily> {
        override fun createFromParcel(parcel: Parcel): ItemFontFamily {
            // Family and type are non-null fields, so their !! reads hold as long as the parcel
            // was written by writeToParcel.
            return ItemFontFamily(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemFontFamily?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemFontFamily> = Creator()

        /**
         * Parses the font family from JSON.
         *
         * @param json The JSON object to parse
         * @return ItemFontFamily if both family and type are present, null otherwise
         */
        fun fromJson(json: JSONObject?): ItemFontFamily? {
            if (json == null) return null

            val parser = CalbedexMeJsonParser
            val family = parser.parseString(json, "family")
            val type = parser.parseString(json, "type")

            if (family == null) {
                return null
            }

            if (type == null) {
                return null
            }

            val id = parser.parseString(json, "id")

            return ItemFontFamily(
                fontFamily = family,
                fontType = type,
                id = id
            )
        }
    }
}
