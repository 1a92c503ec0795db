/*
 * Typed arguments for the consent activity, with conversions to and from both Bundle and
 * SavedStateHandle. The two fields use the keys "tosConsentProvided" and "consent_trigger" in
 * every conversion. Both keys are required, but the trigger may be stored as null.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MarketplaceConsentActivityArgs(
    val tosConsentProvided: Boolean,
    val consentTrigger: String?
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("tosConsentProvided", this@MarketplaceConsentActivityArgs.tosConsentProvided)
        putString("consent_trigger", this@MarketplaceConsentActivityArgs.consentTrigger)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("tosConsentProvided", this@MarketplaceConsentActivityArgs.tosConsentProvided)
        set("consent_trigger", this@MarketplaceConsentActivityArgs.consentTrigger)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceConsentActivityArgs {
            // The class loader is set before the bundle is read.
            bundle.classLoader = MarketplaceConsentActivityArgs::class.java.classLoader
            val tosConsentProvided: Boolean = if (bundle.containsKey("tosConsentProvided")) {
                bundle.getBoolean("tosConsentProvided")
            } else {
                throw IllegalArgumentException("Required argument \"tosConsentProvided\" is missing and does not have an android:defaultValue")
            }
            // The key must be present, but its value may be null, so a bundle holding
            // consent_trigger=null still passes.
            val consentTrigger: String? = if (bundle.containsKey("consent_trigger")) {
                bundle.getString("consent_trigger")
            } else {
                throw IllegalArgumentException("Required argument \"consent_trigger\" is missing and does not have an android:defaultValue")
            }
            return MarketplaceConsentActivityArgs(tosConsentProvided, consentTrigger)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceConsentActivityArgs {
            // Unlike fromBundle, this rejects a stored null for the flag as well as a missing key.
            val tosConsentProvided : Boolean = if (savedStateHandle.contains("tosConsentProvided")) {
                savedStateHandle["tosConsentProvided"] ?:
                throw IllegalArgumentException("Argument \"tosConsentProvided\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"tosConsentProvided\" is missing and does not have an android:defaultValue")
            }
            val consentTrigger : String? = if (savedStateHandle.contains("consent_trigger")) {
                savedStateHandle["consent_trigger"]
            } else {
                throw IllegalArgumentException("Required argument \"consent_trigger\" is missing and does not have an android:defaultValue")
            }
            return MarketplaceConsentActivityArgs(tosConsentProvided, consentTrigger)
        }
    }
}
