/*
 * Holds the three navigation arguments of the consent screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. Each reader requires "consentType" and
 * throws when it is absent; a missing "directions" becomes 0 and a missing "consentTriggerFrom"
 * becomes the literal string "null". The writers always store all three keys, so output of
 * toBundle passed to fromBundle, or of toSavedStateHandle passed to fromSavedStateHandle, gives
 * back an equal object.
 */
package com.zalrelio.marketplace.consent.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These defaults must match the fallbacks used by both readers, otherwise an object built with
 * defaults would not survive a round trip unchanged.
 */
data class ConsentFragmentArgs(val consentType: Int, val directions: Int = 0, val consentTriggerFrom: String = "null") : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("consentType", this.consentType)
        result.putInt("directions", this.directions)
        result.putString("consentTriggerFrom", this.consentTriggerFrom)
        return result
    }

    /**
     * Uses exactly the keys of toBundle, so either container holds the same three entries.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("consentType", this.consentType)
        result.set("directions", this.directions)
        result.set("consentTriggerFrom", this.consentTriggerFrom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsentFragmentArgs {
            // Setting the class loader before any read lets the Bundle resolve parcelled values
            // with this class's loader.
            bundle.classLoader = ConsentFragmentArgs::class.java.classLoader
            val consentType: Int
            // Only consentType is mandatory; without it the else branch throws instead of building
            // an object.
            if (bundle.containsKey("consentType")) {
                consentType = bundle.getInt("consentType")
                val directions: Int
                if (bundle.containsKey("directions")) {
                    directions = bundle.getInt("directions")
                } else {
                    directions = 0
                }

                val consentTriggerFrom: String
                if (bundle.containsKey("consentTriggerFrom")) {
                    // A key that is present but holds null is rejected, while an absent key falls
                    // back to "null" below.
                    consentTriggerFrom = bundle.getString("consentTriggerFrom")
                        ?: throw IllegalArgumentException("Argument \"consentTriggerFrom\" is marked as non-null but was passed a null value.")
                } else {
                    // Example: a bundle holding only consentType = 2 yields ConsentFragmentArgs(2,
                    // 0, "null").
                    consentTriggerFrom = "null"
                }

                return ConsentFragmentArgs(consentType, directions, consentTriggerFrom)
            } else {
                throw IllegalArgumentException("Required argument \"consentType\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConsentFragmentArgs {
            val consentType: Int
            if (savedStateHandle.contains("consentType")) {
                // A stored null is rejected here because an Int argument cannot be null.
                consentType = savedStateHandle.get<Int>("consentType")
                    ?: throw IllegalArgumentException("Argument \"consentType\" of type integer does not support null values")
                val directions: Int
                if (savedStateHandle.contains("directions")) {
                    // As with consentType, a present key holding null throws rather than
                    // defaulting to 0.
                    directions = savedStateHandle.get<Int>("directions")
                        ?: throw IllegalArgumentException("Argument \"directions\" of type integer does not support null values")
                } else {
                    directions = 0
                }

                val consentTriggerFrom: String
                if (savedStateHandle.contains("consentTriggerFrom")) {
                    consentTriggerFrom = savedStateHandle.get<String>("consentTriggerFrom")
                        ?: throw IllegalArgumentException("Argument \"consentTriggerFrom\" is marked as non-null but was passed a null value")
                } else {
                    consentTriggerFrom = "null"
                }

                return ConsentFragmentArgs(consentType, directions, consentTriggerFrom)
            } else {
                throw IllegalArgumentException("Required argument \"consentType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
