/*
 * Lets code that Hilt does not inject obtain a price label mapper from an activity's Hilt
 * component.
 */
package com.zalrelio.ui.offerbase.views.cards

import com.zalrelio.ui.offerbase.valuemappers.cards.PriceLabelValueMapper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Resolving it needs an activity-bound component.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface CardPriceLabelsViewEntryPoint {
    val priceLabelValueMapper: PriceLabelValueMapper
}
