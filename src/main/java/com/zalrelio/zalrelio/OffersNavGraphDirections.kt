/*
 * Builds NavDirections for two navigation actions, each pairing a resource action id with a Bundle
 * of string arguments. Callers must use the companion factories because the class and its
 * direction types are private. The data classes only hold the values until a navigation call reads
 * actionId and arguments.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import androidx.navigation.NavDirections

class OffersNavGraphDirections private constructor() {
  /**
   * Both arguments may be null, and putString stores the null under its key, so both keys are
   * always present in the bundle.
   */
  private data class ActionOfferFragment(
    public val tabType: String? = null,
    public val categoryId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionOfferFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tabType", this.tabType)
        result.putString("categoryId", this.categoryId)
        return result
      }
  }

  private data class ActionRegistrationSplashFragment(
    public val uiState: String = "loyalty_entry",
    public val openedFrom: String = "offers"
  ) : NavDirections {
    override val actionId: Int = R.id.actionRegistrationSplashFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uiState", this.uiState)
        result.putString("openedFrom", this.openedFrom)
        return result
      }
  }

  public companion object {
    public fun actionOfferFragment(tabType: String? = null, categoryId: String? = null): NavDirections =
        ActionOfferFragment(tabType, categoryId)

    public fun actionRegistrationSplashFragment(uiState: String = "loyalty_entry", openedFrom: String
        = "offers"): NavDirections = ActionRegistrationSplashFragment(uiState, openedFrom)
  }
}
