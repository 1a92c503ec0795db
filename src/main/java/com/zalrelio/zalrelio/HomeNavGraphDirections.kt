/*
 * Builds the NavDirections objects for actions that leave the home screen. Actions with arguments
 * go through a companion factory into a private data class. That class holds the values, and its
 * arguments getter packs them into a new Bundle under fixed string keys each time it is read.
 * Actions without arguments return ActionOnlyNavDirections, which carries only the action id.
 * Callers see only the NavDirections interface, because every data class here is private.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType
import java.io.Serializable

public class HomeNavGraphDirections private constructor() {
  /**
   * Property names and Bundle keys differ here (POSITIONKEY is stored as "POSITION_KEY"), so the
   * receiving screen must read the underscored keys, not the property names.
   */
  private data class ActionHomeFragmentToOfferDetailPagerFragment(
    public val OFFERIDSJSON: String?,
    public val POSITIONKEY: Int = 0,
    public val CATEGORYKEY: String? = "club",
    public val TYPEKEY: String? = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_offerDetailPagerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("POSITION_KEY", this.POSITIONKEY)
        // A null OFFERIDSJSON is still written as a key mapped to null, so the key is always
        // present in the Bundle.
        result.putString("OFFER_IDS_JSON", this.OFFERIDSJSON)
        result.putString("CATEGORY_KEY", this.CATEGORYKEY)
        result.putString("TYPE_KEY", this.TYPEKEY)
        return result
      }
  }

  private data class ActionRegisterSplashFragmentFromHome(
    public val uiState: String = "loyalty_entry",
    public val openedFrom: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.actionRegisterSplashFragmentFromHome

    /**
     * Both keys are always written, and with the defaults they hold "loyalty_entry" and an empty
     * string.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uiState", this.uiState)
        result.putString("openedFrom", this.openedFrom)
        return result
      }
  }

  private data class ActionHomeFragmentToLoyaltyCubCategoryFragment(
    public val fragmentType: LoyaltyFragmentType = LoyaltyFragmentType.LOYALTY_CLUB,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_loyaltyCubCategoryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the value, so every call takes the same
        // branch. If LoyaltyFragmentType implemented neither interface, no "fragmentType" key
        // would be written and the Bundle would stay empty.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)) {
          result.putParcelable("fragmentType", this.fragmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)) {
          result.putSerializable("fragmentType", this.fragmentType as Serializable)
        }
        return result
      }
  }

  private data class ActionHomeFragmentToProductDetailFragment(
    public val productOffer: Product? = null,
    public val showActionButtons: Boolean = true,
    public val offerCycleType: String? = null,
    public val categoryName: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_productDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The casts use nullable types, so a null productOffer is stored as a null entry instead
        // of throwing. The branch is chosen by Product's class, just as for fragmentType above.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("productOffer", this.productOffer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("productOffer", this.productOffer as Serializable?)
        }
        // The three plain values are written after productOffer. This happens even when
        // productOffer is not stored because Product implements neither interface.
        result.putBoolean("showActionButtons", this.showActionButtons)
        result.putString("offerCycleType", this.offerCycleType)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  public companion object {
    /**
     * The defaults match the data class. For example,
     * actionHomeFragmentToOfferDetailPagerFragment("[]") gives a Bundle with POSITION_KEY 0,
     * OFFER_IDS_JSON "[]", CATEGORY_KEY "club" and TYPE_KEY "".
     */
    public fun actionHomeFragmentToOfferDetailPagerFragment(
      OFFERIDSJSON: String?,
      POSITIONKEY: Int = 0,
      CATEGORYKEY: String? = "club",
      TYPEKEY: String? = "",
    ): NavDirections = ActionHomeFragmentToOfferDetailPagerFragment(OFFERIDSJSON, POSITIONKEY,
        CATEGORYKEY, TYPEKEY)

    public fun actionRegisterSplashFragmentFromHome(uiState: String = "loyalty_entry",
        openedFrom: String = ""): NavDirections = ActionRegisterSplashFragmentFromHome(uiState,
        openedFrom)

    /**
     * These argument-free actions carry just the action id, so the destination gets no values from
     * this side.
     */
    public fun actionCustomerCardFromHome(): NavDirections =
        ActionOnlyNavDirections(R.id.actionCustomerCardFromHome)

    public fun actionHomeFragmentToDailySurprisesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_dailySurprisesFragment)

    public fun actionHomeFragmentToLoyaltyPointsHistoryScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_loyaltyPointsHistoryScreen)

    public fun actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType: LoyaltyFragmentType =
        LoyaltyFragmentType.LOYALTY_CLUB): NavDirections =
        ActionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)

    /**
     * Every parameter has a default, so a call with no arguments navigates with a null product,
     * the action buttons shown, and a null cycle type and category name.
     */
    public fun actionHomeFragmentToProductDetailFragment(productOffer: Product? = null,
        showActionButtons: Boolean = true, offerCycleType: String? = null, categoryName: String? =
        null): NavDirections = ActionHomeFragmentToProductDetailFragment(productOffer,
        showActionButtons, offerCycleType, categoryName)

    public fun actionHomeFragmentToWofFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_wofFragment)

    public fun actionHomeFragmentToWofOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_wofOnboardingFragment)

    public fun actionLaunchHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchHomeFragment)
  }
}
