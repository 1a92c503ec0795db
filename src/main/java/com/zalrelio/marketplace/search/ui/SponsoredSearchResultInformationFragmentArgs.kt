/*
 * Holds the four nullable string arguments of the sponsored-result screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same four keys. The writers store every field,
 * nulls included. The readers require each key to be present but accept a null value. So a value
 * written and read back keeps null as null and never throws. A container built elsewhere without
 * one of the keys fails with IllegalArgumentException. Checks run in field order, so only the
 * first absent key is named.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class it gets value equality and copy. Both match on all four fields, with nulls
 * compared as equal.
 */
data class SponsoredSearchResultInformationFragmentArgs(
    val productURL: String?,
    val productName: String?,
    val advertiserName: String?,
    val adSponsorName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // putString with a null value still records the key, so a later containsKey is true and
        // fromBundle yields null instead of throwing.
        __result.putString("productURL", this.productURL)
        __result.putString("productName", this.productName)
        __result.putString("advertiserName", this.advertiserName)
        __result.putString("adSponsorName", this.adSponsorName)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // Assigning null likewise stores the key, so contains succeeds in fromSavedStateHandle.
        __result["productURL"] = this.productURL
        __result["productName"] = this.productName
        __result["advertiserName"] = this.advertiserName
        __result["adSponsorName"] = this.adSponsorName
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SponsoredSearchResultInformationFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SponsoredSearchResultInformationFragmentArgs::class.java.classLoader
            val __productURL : String?
            if (bundle.containsKey("productURL")) {
                __productURL = bundle.getString("productURL")
            } else {
                throw IllegalArgumentException("Required argument \"productURL\" is missing and does not have an android:defaultValue")
            }
            val __productName : String?
            if (bundle.containsKey("productName")) {
                __productName = bundle.getString("productName")
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            val __advertiserName : String?
            if (bundle.containsKey("advertiserName")) {
                __advertiserName = bundle.getString("advertiserName")
            } else {
                throw IllegalArgumentException("Required argument \"advertiserName\" is missing and does not have an android:defaultValue")
            }
            val __adSponsorName : String?
            if (bundle.containsKey("adSponsorName")) {
                __adSponsorName = bundle.getString("adSponsorName")
            } else {
                throw IllegalArgumentException("Required argument \"adSponsorName\" is missing and does not have an android:defaultValue")
            }
            // The constructor order must match the field order, since all four parameters share
            // the type String? and a swap would not be caught by the compiler.
            return SponsoredSearchResultInformationFragmentArgs(__productURL, __productName, __advertiserName, __adSponsorName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SponsoredSearchResultInformationFragmentArgs {
            val __productURL : String?
            if (savedStateHandle.contains("productURL")) {
                // The get type is inferred as String? from the declared local. A stored null
                // passes through unchanged.
                __productURL = savedStateHandle["productURL"]
            } else {
                throw IllegalArgumentException("Required argument \"productURL\" is missing and does not have an android:defaultValue")
            }
            val __productName : String?
            if (savedStateHandle.contains("productName")) {
                __productName = savedStateHandle["productName"]
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            val __advertiserName : String?
            if (savedStateHandle.contains("advertiserName")) {
                __advertiserName = savedStateHandle["advertiserName"]
            } else {
                throw IllegalArgumentException("Required argument \"advertiserName\" is missing and does not have an android:defaultValue")
            }
            val __adSponsorName : String?
            if (savedStateHandle.contains("adSponsorName")) {
                __adSponsorName = savedStateHandle["adSponsorName"]
            } else {
                throw IllegalArgumentException("Required argument \"adSponsorName\" is missing and does not have an android:defaultValue")
            }
            return SponsoredSearchResultInformationFragmentArgs(__productURL, __productName, __advertiserName, __adSponsorName)
        }
    }
}
