package com.zalrelio.marketplace.recommendation.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi

/**
 * A domain model holding information regarding items that became visible inside a
 * recommendation section.
 *
 * @property [sectionInfo] [RecommendationSectionUi.Info] object that is used to provide information regarding the section.
 * @property [analyticsItems] list of [AnalyticsEventControllerFacade.Item]s of the visible items.
 */
@StabilityInferred(parameters = 0)
data class OnItemsVisibleInfo(
    val sectionInfo: RecommendationSectionUi.Info,
    val analyticsItems: List<AnalyticsEventControllerFacade.Item>,
)
