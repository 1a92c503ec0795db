/*
 * Gives the FAQ screen a Hilt-injected view model that asks XtraFeaturesManager whether the Xtra
 * feature is on, and reports a page visit to the analytics manager tagged with the FAQ
 * subscription type.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.core.common.api.XtraFeaturesManager

@HiltViewModel
class DisneyPlusFAQScreenViewModel @Inject constructor(
    private val disneyPlusAnalyticsManager: DisneyPlusAnalyticsManager,
    private val featuresManager: XtraFeaturesManager
) : ViewModel() {
    fun isXtraEnabled() = featuresManager.isXtraFeatureEnabled()

    fun trackPageVisit() {
        disneyPlusAnalyticsManager.trackPageVisit(DisneyPlusAnalyticsManager.DisneyPlusSubscription.FAQ.type)
    }
}
