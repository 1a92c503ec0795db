/*
 * Holds the arguments of the coupons screen and converts them to and from a Bundle and a
 * SavedStateHandle, using each property's name as its key. The two writers and the two readers
 * must agree on those keys, and each reader falls back to the same default as the constructor when
 * a key is absent. A key that is present is trusted: it is read as is, and a null under a non-null
 * argument throws instead of falling back. The two object-typed arguments are only stored or
 * accepted if their classes implement Parcelable or Serializable.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import java.io.Serializable

/**
 * Each default here is repeated in the else branches of both fromBundle and fromSavedStateHandle,
 * so changing one default means editing three places.
 */
data class CouponsFragmentArgs(
    val hideBack: Boolean = true,
    val openActivated: Boolean = false,
    val selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
    val couponGCN: String? = null,
    val backToHome: Boolean = false,
    val entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
) : NavArgs {
    /**
     * Writes every property under its own name, so fromBundle can restore an equal instance from
     * the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hideBack", this.hideBack)
        result.putBoolean("openActivated", this.openActivated)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, the key is left out and readers fall back to
        // LoyaltyCoupons.
        if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
            result.putParcelable("selectedCouponType", this.selectedCouponType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
            result.putSerializable("selectedCouponType", this.selectedCouponType)
        }

        // A null couponGCN is still written as a key, so fromBundle finds the key and getString
        // returns null, and null survives the round trip.
        result.putString("couponGCN", this.couponGCN)
        result.putBoolean("backToHome", this.backToHome)
        if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
            result.putParcelable("entryPoint", this.entryPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
            result.putSerializable("entryPoint", this.entryPoint)
        }

        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable order, for
     * use with fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["hideBack"] = this.hideBack
        result["openActivated"] = this.openActivated
        if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
            result["selectedCouponType"] = this.selectedCouponType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
            result["selectedCouponType"] = this.selectedCouponType
        }

        // Storing null here makes contains("couponGCN") true later, and the reader then gets null
        // back, which the nullable property accepts.
        result["couponGCN"] = this.couponGCN
        result["backToHome"] = this.backToHome
        if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
            result["entryPoint"] = this.entryPoint as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
            result["entryPoint"] = this.entryPoint
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponsFragmentArgs {
            // The class loader is set before any read, so Parcelable values can be unmarshalled
            // with classes this class can see.
            bundle.classLoader = CouponsFragmentArgs::class.java.classLoader
            // For example, an empty Bundle yields hideBack true, openActivated false,
            // LoyaltyCoupons, a null couponGCN, backToHome false and OTHER.
            val hideBack =
                if (bundle.containsKey("hideBack")) bundle.getBoolean("hideBack") else true
            val openActivated = if (bundle.containsKey("openActivated")) bundle.getBoolean("openActivated") else false
            val couponType: SelectedCouponType
            if (bundle.containsKey("selectedCouponType")) {
                // Only runs when the key is present, so a type implementing neither interface
                // still works through the default.
                if (!Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)
                    && !Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SelectedCouponType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null throws rather than defaulting; only a missing key
                // gives LoyaltyCoupons. A value of another type fails the cast with
                // ClassCastException.
                val selectedCouponType = bundle.get("selectedCouponType") as SelectedCouponType?
                if (selectedCouponType == null) {
                    throw IllegalArgumentException("Argument \"selectedCouponType\" is marked as non-null but was passed a null value.")
                }
                couponType = selectedCouponType
            } else {
                couponType = SelectedCouponType.LoyaltyCoupons
            }

            // Both a missing key and a stored null give null here.
            val couponGCN: String? = if (bundle.containsKey("couponGCN")) bundle.getString("couponGCN") else null
            val backToHome = if (bundle.containsKey("backToHome")) bundle.getBoolean("backToHome") else false
            val point: CouponEntryPoint
            if (bundle.containsKey("entryPoint")) {
                if (!Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)
                    && !Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CouponEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same rule as selectedCouponType: a present null throws, and a missing key gives
                // OTHER.
                val entryPoint = bundle.get("entryPoint") as CouponEntryPoint?
                if (entryPoint == null) {
                    throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.")
                }
                point = entryPoint
            } else {
                point = CouponEntryPoint.OTHER
            }

            return CouponsFragmentArgs(hideBack, openActivated, couponType, couponGCN, backToHome, point)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponsFragmentArgs {
            val hideBack: Boolean
            if (savedStateHandle.contains("hideBack")) {
                // For example, a handle holding hideBack = null throws instead of using the
                // default true.
                hideBack = savedStateHandle["hideBack"] ?: throw IllegalArgumentException("Argument \"hideBack\" of type boolean does not support null values")
            } else {
                hideBack = true
            }

            val openActivated: Boolean
            if (savedStateHandle.contains("openActivated")) {
                openActivated =
                    savedStateHandle["openActivated"] ?: throw IllegalArgumentException("Argument \"openActivated\" of type boolean does not support null values")
            } else {
                openActivated = false
            }

            val couponType: SelectedCouponType
            if (savedStateHandle.contains("selectedCouponType")) {
                if (!Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)
                    && !Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SelectedCouponType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast accepts null, so the explicit null check below is what enforces the
                // non-null rule.
                val selectedCouponType = savedStateHandle["selectedCouponType"] as SelectedCouponType?
                if (selectedCouponType == null) {
                    throw IllegalArgumentException("Argument \"selectedCouponType\" is marked as non-null but was passed a null value")
                }
                couponType = selectedCouponType
            } else {
                couponType = SelectedCouponType.LoyaltyCoupons
            }

            // The value comes back as String?, so a stored null passes through unchecked.
            val couponGCN: String? = if (savedStateHandle.contains("couponGCN")) savedStateHandle["couponGCN"] else null
            val backToHome: Boolean
            if (savedStateHandle.contains("backToHome")) {
                backToHome =
                    savedStateHandle["backToHome"] ?: throw IllegalArgumentException("Argument \"backToHome\" of type boolean does not support null values")
            } else {
                backToHome = false
            }

            val point: CouponEntryPoint
            if (savedStateHandle.contains("entryPoint")) {
                if (!Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)
                    && !Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CouponEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present null throws; a missing key falls back to OTHER below.
                val entryPoint = savedStateHandle["entryPoint"] as CouponEntryPoint?
                if (entryPoint == null) {
                    throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value")
                }
                point = entryPoint
            } else {
                point = CouponEntryPoint.OTHER
            }

            // The arguments are positional and must stay in the constructor's order: hideBack,
            // openActivated, selectedCouponType, couponGCN, backToHome, entryPoint.
            return CouponsFragmentArgs(hideBack, openActivated, couponType, couponGCN, backToHome, point)
        }
    }
}
