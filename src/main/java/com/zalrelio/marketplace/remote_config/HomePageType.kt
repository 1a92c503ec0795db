/*
 * Maps each home page variant to the navigation destination it starts on.
 */
package com.zalrelio.marketplace.remote_config

import androidx.annotation.IdRes
import com.zalrelio.marketplace.R

sealed class HomePageType(@IdRes val startDestinationId: Int) {
    object HomePageV1 : HomePageType(R.id.marketplaceHomeFragment)
    object HomePageV2 : HomePageType(R.id.marketplaceHomeRecommendationFragment)
}
