/*
 * Builds the NavDirections for the coupons screen's navigation actions. Each companion factory
 * does one of three things: it wraps an action id that carries no arguments, forwards a graph-wide
 * action to CrmNavGraphDirections, or constructs one of the private data classes. Those data
 * classes only hold the argument values and build a Bundle when arguments is read. Parcelable and
 * Serializable checks decide how each object argument is stored. If a model implements neither for
 * a required argument, the arguments getter throws at navigation time, not when the directions
 * object is created.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.CrmNavGraphDirections
import com.zalrelio.crm.R
import com.zalrelio.crm.model.coupon.PartnerCoupon
import java.io.Serializable

class CouponsFragmentDirections private constructor() {
  /**
   * Holds the arguments for the coupon detail action. Because it is a data class, two instances
   * with equal fields are equal, and the defaults let callers pass only position and couponEntity.
   */
  private data class ActionCouponsFragmentToCouponDetailFragment(
    val position: Int,
    val couponEntity: Coupon?,
    val backToCoupons: Boolean = false,
    val backToHome: Boolean = false,
    val entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
  ) : NavDirections {
    override val actionId: Int = R.id.action_couponsFragment_to_couponDetailFragment

    /**
     * A new Bundle is built on every read, so no two reads share one instance.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("position", this.position)
      // Parcelable is checked first, so a Coupon that implements both interfaces is stored with
      // putParcelable. The nullable cast lets a null couponEntity go in as a null value under its
      // key.
      if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
        result.putParcelable("couponEntity", this.couponEntity as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
        result.putSerializable("couponEntity", this.couponEntity as Serializable?)
      } else {
        throw UnsupportedOperationException(Coupon::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("backToCoupons", this.backToCoupons)
      result.putBoolean("backToHome", this.backToHome)
      // This chain has no else branch, unlike the coupon one. If CouponEntryPoint implements
      // neither interface, the entryPoint key is left out of the Bundle instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
        result.putParcelable("entryPoint", this.entryPoint as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
        result.putSerializable("entryPoint", this.entryPoint as Serializable)
      }
      return result
    }
  }

  /**
   * Carries the same five arguments and Bundle keys as the action above but uses a different
   * action id.
   */
  private data class ActionCouponsFragmentToCouponDetailsFragment(
    val position: Int,
    val couponEntity: Coupon?,
    val backToCoupons: Boolean = false,
    val backToHome: Boolean = false,
    val entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
  ) : NavDirections {
    override val actionId: Int = R.id.action_couponsFragment_to_couponDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("position", this.position)
      if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
        result.putParcelable("couponEntity", this.couponEntity as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
        result.putSerializable("couponEntity", this.couponEntity as Serializable?)
      } else {
        throw UnsupportedOperationException(Coupon::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("backToCoupons", this.backToCoupons)
      result.putBoolean("backToHome", this.backToHome)
      if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
        result.putParcelable("entryPoint", this.entryPoint as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
        result.putSerializable("entryPoint", this.entryPoint as Serializable)
      }
      return result
    }
  }

  private data class ActionCouponsFragmentToPartnerBenefitsDetailFragment(
    val partnerCoupon: PartnerCoupon,
    val position: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_couponsFragment_to_partnerBenefitsDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Uses the same Parcelable-then-Serializable order as for Coupon. The cast is non-nullable
      // because partnerCoupon cannot be null.
      if (Parcelable::class.java.isAssignableFrom(PartnerCoupon::class.java)) {
        result.putParcelable("partnerCoupon", this.partnerCoupon as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PartnerCoupon::class.java)) {
        result.putSerializable("partnerCoupon", this.partnerCoupon as Serializable)
      } else {
        throw UnsupportedOperationException(PartnerCoupon::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("position", this.position)
      return result
    }
  }

  companion object {
    /**
     * Graph-wide actions are forwarded to CrmNavGraphDirections so callers on this screen can
     * reach them through this one class.
     */
    public fun actionCustomerCardFromCrm(): NavDirections =
        CrmNavGraphDirections.actionCustomerCardFromCrm()

    /**
     * When called with no arguments, this forwards uiState as loyalty_entry.
     */
    public fun actionRegisterSplashFragment(uiState: String = "loyalty_entry", openedFrom: String =
        ""): NavDirections = CrmNavGraphDirections.actionRegisterSplashFragment(uiState, openedFrom)

    /**
     * The defaults give hideBack true, openActivated false, loyalty coupons selected and a null
     * couponGCN. All six values pass through in the same order.
     */
    public fun actionCouponsFragment(
      hideBack: Boolean = true,
      openActivated: Boolean = false,
      selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
      couponGCN: String? = null,
      backToHome: Boolean = false,
      entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
    ): NavDirections = CrmNavGraphDirections.actionCouponsFragment(hideBack, openActivated,
        selectedCouponType, couponGCN, backToHome, entryPoint)

    /**
     * Only position and couponEntity are required. For example, passing 2 and a coupon yields a
     * Bundle with position 2, both back flags false and entryPoint OTHER.
     */
    public fun actionCouponsFragmentToCouponDetailFragment(
      position: Int,
      couponEntity: Coupon?,
      backToCoupons: Boolean = false,
      backToHome: Boolean = false,
      entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
    ): NavDirections = ActionCouponsFragmentToCouponDetailFragment(position, couponEntity,
        backToCoupons, backToHome, entryPoint)

    public fun actionCouponsFragmentToCouponDetailsFragment(
      position: Int,
      couponEntity: Coupon?,
      backToCoupons: Boolean = false,
      backToHome: Boolean = false,
      entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
    ): NavDirections = ActionCouponsFragmentToCouponDetailsFragment(position, couponEntity,
        backToCoupons, backToHome, entryPoint)

    /**
     * ActionOnlyNavDirections carries just the action id, so the destination receives an empty
     * argument Bundle.
     */
    public fun actionCouponsFragmentToLoyaltyHelpCenterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_couponsFragment_to_loyaltyHelpCenterFragment)

    /**
     * Unlike the coupon actions, this one has no defaults and requires a non-null partnerCoupon.
     */
    public fun actionCouponsFragmentToPartnerBenefitsDetailFragment(partnerCoupon: PartnerCoupon,
        position: Int): NavDirections =
        ActionCouponsFragmentToPartnerBenefitsDetailFragment(partnerCoupon, position)

    public fun actionCouponsFragmentToRegistrationSplashFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_couponsFragment_to_registrationSplashFragment)
  }
}
