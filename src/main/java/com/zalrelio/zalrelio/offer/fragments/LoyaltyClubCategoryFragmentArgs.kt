/*
 * Converts the single navigation argument, a LoyaltyFragmentType, between a Bundle or
 * SavedStateHandle and a typed object. The write methods and the read methods all use the key
 * "fragmentType", so the key must stay identical in all four. When the key is absent on read,
 * LOYALTY_CLUB is used, matching the constructor default.
 */
package com.zalrelio.zalrelio.offer.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoyaltyClubCategoryFragmentArgs(
    val fragmentType: LoyaltyFragmentType = LoyaltyFragmentType.LOYALTY_CLUB
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The runtime check tries Parcelable before Serializable. A Kotlin enum extends
        // java.lang.Enum, which is Serializable, so this enum fails the first test and is stored
        // with putSerializable. If neither test held, nothing would be written and fromBundle
        // would fall back to the default.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)) {
            result.putParcelable("fragmentType", this.fragmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)) {
            result.putSerializable("fragmentType", this.fragmentType as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)) {
            result.set("fragmentType", this.fragmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)) {
            result.set("fragmentType", this.fragmentType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyClubCategoryFragmentArgs {
            // The class loader is set before reading so that the stored value resolves to this
            // app's classes.
            bundle.classLoader = LoyaltyClubCategoryFragmentArgs::class.java.classLoader
            val fragmentType: LoyaltyFragmentType?
            if (bundle.containsKey("fragmentType")) {
                if (Parcelable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)
                ) {
                    // bundle.get returns an untyped value. A value of another type under this key
                    // makes the cast throw ClassCastException.
                    fragmentType =
                        bundle.get("fragmentType") as LoyaltyFragmentType?
                } else {
                    throw UnsupportedOperationException(LoyaltyFragmentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, not defaulted. Only a missing
                // key yields LOYALTY_CLUB.
                if (fragmentType == null) {
                    throw IllegalArgumentException("Argument \"fragmentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                fragmentType = LoyaltyFragmentType.LOYALTY_CLUB
            }
            return LoyaltyClubCategoryFragmentArgs(fragmentType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyClubCategoryFragmentArgs {
            val fragmentType: LoyaltyFragmentType?
            if (savedStateHandle.contains("fragmentType")) {
                if (Parcelable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)
                ) {
                    // The type comes from the declared variable. Unlike fromBundle, no class
                    // loader is set here.
                    fragmentType = savedStateHandle["fragmentType"]
                } else {
                    throw UnsupportedOperationException(LoyaltyFragmentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (fragmentType == null) {
                    throw IllegalArgumentException("Argument \"fragmentType\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key gives the same default as the constructor, so an empty handle
                // round-trips to LOYALTY_CLUB.
                fragmentType = LoyaltyFragmentType.LOYALTY_CLUB
            }
            return LoyaltyClubCategoryFragmentArgs(fragmentType)
        }
    }
}
