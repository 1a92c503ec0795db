/*
 * Lets code that Hilt does not inject obtain a loyalty price label mapper from an activity's Hilt
 * component.
 */
package com.zalrelio.ui.offerbase.views.cards

import com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Usable only with an activity, because it is installed in ActivityComponent.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface CardLoyaltyPriceLabelsViewEntryPoint {
    val loyaltyPriceLabelValueMapper: LoyaltyPriceLabelValueMapper
}
