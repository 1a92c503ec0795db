/*
 * Builds the NavDirections objects for the app's global navigation actions, each pairing an action
 * id from R.id with a Bundle of named arguments. Callers only use the companion factory functions.
 * These return the private data classes typed as plain NavDirections, or an
 * ActionOnlyNavDirections when an action takes no arguments. Each data class builds a new Bundle
 * every time arguments is read, from the values fixed at construction. The string keys written
 * here are the names a receiving destination looks up.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated, so the companion object is
 * the only entry point.
 */
class MainNavGraphDirections private constructor() {
  private data class ActionGlobalOffers(
    val tabType: String? = null,
    val categoryId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionGlobalOffers

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a null tabType or categoryId is still stored under its key
        // rather than left out.
        result.putString("tabType", this.tabType)
        result.putString("categoryId", this.categoryId)
        return result
      }
  }

  private data class ActionGlobalCoupons(
    val hideBack: Boolean = true,
    val openActivated: Boolean = false,
    val selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
    val couponGCN: String? = null,
    val backToHome: Boolean = false,
    val entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
  ) : NavDirections {
    override val actionId: Int = R.id.actionGlobalCoupons

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hideBack", this.hideBack)
        result.putBoolean("openActivated", this.openActivated)
        // The type check decides how the coupon type is written. Parcelable is tried before
        // Serializable, and if SelectedCouponType is neither, the key is not written at all and no
        // error is raised.
        if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
          result.putParcelable("selectedCouponType", this.selectedCouponType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
          result.putSerializable("selectedCouponType", this.selectedCouponType as Serializable?)
        }
        result.putString("couponGCN", this.couponGCN)
        result.putBoolean("backToHome", this.backToHome)
        // entryPoint follows the same rule: it is written as Parcelable or Serializable, or
        // silently omitted if CouponEntryPoint is neither.
        if (Parcelable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
          result.putParcelable("entryPoint", this.entryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CouponEntryPoint::class.java)) {
          result.putSerializable("entryPoint", this.entryPoint as Serializable?)
        }
        return result
      }
  }

  private data class ActionGlobalXtraBenefits(
    val selectedTabIndex: Int = 0,
    val selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
    val gcn: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_xtraBenefits

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("selectedTabIndex", this.selectedTabIndex)
        // This is the same Parcelable-then-Serializable choice as in ActionGlobalCoupons, but here
        // the coupon id is written under gcn rather than couponGCN.
        if (Parcelable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
          result.putParcelable("selectedCouponType", this.selectedCouponType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SelectedCouponType::class.java)) {
          result.putSerializable("selectedCouponType", this.selectedCouponType as Serializable?)
        }
        result.putString("gcn", this.gcn)
        return result
      }
  }

  private data class ActionGlobalToLogin(
    val uiState: String = "loyalty_entry",
    val openedFrom: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToLogin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings are non-null and always written, so the login destination never finds
        // either key missing.
        result.putString("uiState", this.uiState)
        result.putString("openedFrom", this.openedFrom)
        return result
      }
  }

  private data class ActionGlobalMarketplace(
    val source: MarketplaceEntryPoint,
    val navDirections: ParcelableNavDirections? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionGlobalMarketplace

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // navDirections is optional, and the nullable cast lets a null be stored under its key
        // when the type check passes.
        if (Parcelable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
          result.putParcelable("navDirections", this.navDirections as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParcelableNavDirections::class.java)) {
          result.putSerializable("navDirections", this.navDirections as Serializable?)
        }
        // Unlike the optional values above, source is required. It uses a non-null cast, and if
        // MarketplaceEntryPoint is neither Parcelable nor Serializable, the getter throws instead
        // of skipping the key. An enum takes the Serializable branch, because every Kotlin enum
        // implements java.io.Serializable.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketplaceEntryPoint::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(MarketplaceEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalToOnboarding(
    val continueWithLogin: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToOnboarding

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("continueWithLogin", this.continueWithLogin)
        return result
      }
  }

  companion object {
    /**
     * Each factory's default arguments match its data class's defaults, so actionGlobalOffers()
     * yields a Bundle whose tabType and categoryId keys both hold null.
     */
    public fun actionGlobalOffers(tabType: String? = null, categoryId: String? = null): NavDirections
        = ActionGlobalOffers(tabType, categoryId)

    /**
     * Actions without arguments use ActionOnlyNavDirections, which carries only the action id and
     * an empty Bundle.
     */
    public fun actionGlobalProfile(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalProfile)

    public fun actionGlobalCustomerCard(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalCustomerCard)

    /**
     * For example, actionGlobalCoupons(openActivated = true) yields hideBack true, openActivated
     * true, backToHome false and couponGCN null. The LoyaltyCoupons and OTHER defaults are written
     * through the type checks.
     */
    public fun actionGlobalCoupons(
      hideBack: Boolean = true,
      openActivated: Boolean = false,
      selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
      couponGCN: String? = null,
      backToHome: Boolean = false,
      entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
    ): NavDirections = ActionGlobalCoupons(hideBack, openActivated, selectedCouponType, couponGCN,
        backToHome, entryPoint)

    public fun actionGlobalXtraBenefits(
      selectedTabIndex: Int = 0,
      selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
      gcn: String? = null
    ): NavDirections = ActionGlobalXtraBenefits(selectedTabIndex, selectedCouponType, gcn)

    public fun actionGlobalToLogin(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections =
        ActionGlobalToLogin(uiState, openedFrom)

    /**
     * source has no default, so every call to the marketplace action must name its entry point.
     */
    public fun actionGlobalMarketplace(source: MarketplaceEntryPoint,
        navDirections: ParcelableNavDirections? = null): NavDirections = ActionGlobalMarketplace(source,
        navDirections)

    public fun actionGlobalHome(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalHome)

    /**
     * continueWithLogin is always written as a boolean and is false unless the caller passes true.
     */
    public fun actionGlobalToOnboarding(continueWithLogin: Boolean = false): NavDirections =
        ActionGlobalToOnboarding(continueWithLogin)
  }
}
