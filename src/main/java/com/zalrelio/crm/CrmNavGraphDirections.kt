/*
 * Creates navigation directions for three actions, each pairing an action id with its argument
 * Bundle. The class cannot be instantiated, so callers use the companion factories. Two factories
 * return private data classes, and the third returns an ActionOnlyNavDirections with no arguments.
 * Factory defaults equal the data class defaults, so omitted arguments are still written to the
 * Bundle.
 */
package com.zalrelio.crm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import java.io.Serializable

class CrmNavGraphDirections private constructor() {
    private data class ActionCouponsFragment(
        val hideBack: Boolean = true,
        val openActivated: Boolean = false,
        val selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
        val couponGCN: String? = null,
        val backToHome: Boolean = false,
        val entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
    ) : NavDirections {
        override val actionId: Int = R.id.actionCouponsFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, holding all six arguments under their
                // parameter names.
                val result = Bundle()
                result.putBoolean("hideBack", this.hideBack)
                result.putBoolean("openActivated", this.openActivated)
                // The coupon type is stored as Parcelable when its class implements Parcelable,
                // else as Serializable; if it implements neither, the key is left out of the
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
                    result.putParcelable("selectedCouponType", this.selectedCouponType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
                    result.putSerializable("selectedCouponType", this.selectedCouponType as Serializable)
                }
                // A null couponGCN is still stored under its key, as a null string.
                result.putString("couponGCN", this.couponGCN)
                result.putBoolean("backToHome", this.backToHome)
                // This uses the same Parcelable-first, Serializable-fallback choice as the coupon
                // type.
                if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
                    result.putSerializable("entryPoint", this.entryPoint as Serializable)
                }
                return result
            }
    }

    private data class ActionRegisterSplashFragment(
        val uiState: String = "loyalty_entry",
        val openedFrom: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.actionRegisterSplashFragment

        override val arguments: Bundle
            get() {
                // Both string arguments are always written, defaults included.
                val result = Bundle()
                result.putString("uiState", this.uiState)
                result.putString("openedFrom", this.openedFrom)
                return result
            }
    }

    companion object {
        fun actionCouponsFragment(
            hideBack: Boolean = true,
            openActivated: Boolean = false,
            selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
            couponGCN: String? = null,
            backToHome: Boolean = false,
            entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
        ): NavDirections =
            ActionCouponsFragment(hideBack, openActivated, selectedCouponType, couponGCN, backToHome, entryPoint)

        /**
         * This action carries only its id and passes no arguments.
         */
        fun actionCustomerCardFromCrm(): NavDirections =
            ActionOnlyNavDirections(R.id.actionCustomerCardFromCrm)

        fun actionRegisterSplashFragment(
            uiState: String = "loyalty_entry",
            openedFrom: String = ""
        ): NavDirections = ActionRegisterSplashFragment(uiState, openedFrom)
    }
}
