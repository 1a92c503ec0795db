/*
 * Groups a recommendation section's info, an analytics item and tracking data into one value with
 * generated equality, hashing and copy.
 */
package com.zalrelio.marketplace.recommendation.domain

import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi

data class OnItemVisibleInfo(
    val sectionInfo: RecommendationSectionUi.Info,
    val analyticsItem: AnalyticsEventControllerFacade.Item,
    val mabayaTrackingData: MabayaTrackingData
)
