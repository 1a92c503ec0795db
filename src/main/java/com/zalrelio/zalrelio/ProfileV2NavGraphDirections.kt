/*
 * Supplies NavDirections for the profile graph's actions through companion factories. The
 * registration splash action carries two string arguments, with openedFrom defaulting to an empty
 * string. The other two actions carry no arguments, so ActionOnlyNavDirections with just the
 * action id is enough.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProfileV2NavGraphDirections private constructor() {
  private data class ActionRegisterSplashFragmentFromServices(
    public val uiState: String = "loyalty_entry",
    public val openedFrom: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.actionRegisterSplashFragmentFromServices

    /**
     * Both keys are always written, even when openedFrom keeps its empty default.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uiState", this.uiState)
        result.putString("openedFrom", this.openedFrom)
        return result
      }
  }

  public companion object {
    public fun actionRegisterSplashFragmentFromServices(uiState: String = "loyalty_entry", openedFrom:
        String = ""): NavDirections = ActionRegisterSplashFragmentFromServices(uiState, openedFrom)

    public fun actionLaunchProfileV2(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLaunchProfileV2)

    public fun actionProfileFragmentV2ToDisneyPlusRootFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragmentV2_to_disneyPlusRootFragment)
  }
}
