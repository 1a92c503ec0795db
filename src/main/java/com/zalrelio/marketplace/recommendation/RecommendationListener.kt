/*
 * Supplies a RecommendationListener whose four callbacks all ignore their input, for use where no
 * handling is wanted.
 */
package com.zalrelio.marketplace.recommendation

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnStrikeoutPriceClickInfo

/**
 * The custom getter builds a new anonymous object on every read, so two reads never return the
 * same instance.
 */
val recommendationListenerPreview: RecommendationListener
    get() = object : RecommendationListener {
        // Item clicks, strikeout-price taps, visibility reports and energy-label navigation
        // directions are all dropped without effect.
        override fun onItemClick(onItemClickInfo: OnItemClickInfo) {
            //no-op
        }

        override fun onStrikeoutPriceClick(onStrikeoutPriceClickInfo: OnStrikeoutPriceClickInfo) {
            //no-op
        }

        override fun onItemsVisible(onItemsVisibleInfo: OnItemsVisibleInfo) {
            //no-op
        }

        override fun onEnergyLabelsClicked(directions: NavDirections) {
            //no-op
        }
    }
