/*
 * One-off effects for the shared home screen: marketplace navigation, an info dialog, or an error.
 */
package com.zalrelio.marketplace.recommendation.sharedhome

import androidx.annotation.StringRes
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint

sealed class MPShareHomeEffect {
    data class NavigateToMp(
        val directions: MarketplaceDirections?,
        val entryPoint: MarketplaceEntryPoint
    ) : MPShareHomeEffect()

    data class ShowInfoDialog(
        val title: String,
        val message: String?,
        val buttonText: String?,
        val iconResId: Int?
    ) : MPShareHomeEffect()

    /**
     * Carries a string resource id rather than text, so the screen resolves the message.
     */
    data class ShowError(@StringRes val message: Int) : MPShareHomeEffect()
}
