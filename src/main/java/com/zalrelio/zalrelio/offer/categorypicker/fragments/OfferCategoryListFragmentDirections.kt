/*
 * Builds the NavDirections used to leave the offer category list. Two factories delegate to
 * OffersNavGraphDirections, and one wraps the local loyalty club action. The private constructor
 * leaves the companion factories as the only entry points.
 */
package com.zalrelio.zalrelio.offer.categorypicker.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.OffersNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType
import java.io.Serializable

class OfferCategoryListFragmentDirections private constructor() {
  /**
   * Private, so callers see only NavDirections. Being a data class, two instances with the same
   * fragmentType are equal.
   */
  private data class OpenLoyaltyClubCategoryFragment(
    val fragmentType: LoyaltyFragmentType = LoyaltyFragmentType.LOYALTY_CLUB
  ) : NavDirections {
    override val actionId: Int = R.id.openLoyaltyClubCategoryFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If LoyaltyFragmentType is neither, the bundle
        // stays empty and the destination gets no fragmentType.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)) {
          result.putParcelable("fragmentType", this.fragmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyFragmentType::class.java)) {
          result.putSerializable("fragmentType", this.fragmentType as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun actionOfferFragment(
      tabType: String? = null,
      categoryId: String? = null
    ): NavDirections = OffersNavGraphDirections.actionOfferFragment(tabType, categoryId)

    /**
     * The defaults "loyalty_entry" and "offers" are passed through unchanged to the nav graph
     * action.
     */
    public fun actionRegistrationSplashFragment(uiState: String = "loyalty_entry", openedFrom: String = "offers"): NavDirections = OffersNavGraphDirections.actionRegistrationSplashFragment(uiState, openedFrom)

    public fun openLoyaltyClubCategoryFragment(fragmentType: LoyaltyFragmentType =
        LoyaltyFragmentType.LOYALTY_CLUB): NavDirections = OpenLoyaltyClubCategoryFragment(fragmentType)
  }
}
