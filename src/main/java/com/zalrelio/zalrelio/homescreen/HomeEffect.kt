/*
 * One-shot home screen effects: marketplace navigation with optional directions and an entry
 * point, or an error message given as a string resource.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.annotation.StringRes
import com.zalrelio.zalrelio.view.root.MarketplaceDirections

sealed class HomeEffect {
    data class NavigateToMp(val directions: MarketplaceDirections?, val entryPoint: String) :
        HomeEffect()

    data class ShowError(@StringRes val message: Int) : HomeEffect()
}
