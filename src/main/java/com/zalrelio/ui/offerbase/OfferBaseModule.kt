/*
 * Hilt module installed in the singleton component that tells Dagger how to build an ImageLoader
 * and a ProductCardValueMapper. Neither provider carries a scope annotation, so Dagger calls it
 * again for each injection instead of reusing one result.
 */
package com.zalrelio.ui.offerbase

import android.content.Context
import com.zalrelio.ui.image.ImageLoader
import com.zalrelio.ui.image.ImageLoader_
import com.zalrelio.ui.offerbase.valuemappers.cards.DetailsBasePriceMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.LabelValueMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.PriceLabelValueMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.UnitMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.ValidityMapper
import com.zalrelio.ui.offerbase.valuemappers.common.SubtitleValueMapper
import com.zalrelio.ui.offerbase.valuemappers.common.TitleValueMapper
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class OfferBaseModule {
    /**
     * Obtains the loader through ImageLoader_.getInstance_, passing the application context rather
     * than an activity context.
     */
    @Provides
    fun provideImageLoader(@ApplicationContext context: Context): ImageLoader = ImageLoader_.getInstance_(context)

    /**
     * Dagger resolves all eight mappers from the graph, and they are passed by position, so their
     * order here must follow the ProductCardValueMapper constructor's parameter order.
     */
    @Provides
    fun provideProductCardValueMapper(
        titleValueMapper: TitleValueMapper,
        subtitleValueMapper: SubtitleValueMapper,
        detailsBasePriceMapper: DetailsBasePriceMapper,
        unitMapper: UnitMapper,
        labelValueMapper: LabelValueMapper,
        validityValueMapper: ValidityMapper,
        priceLabelValueMapper: PriceLabelValueMapper,
        loyaltyPriceLabelValueMapper: LoyaltyPriceLabelValueMapper): ProductCardValueMapper =
            ProductCardValueMapper(titleValueMapper,
                    subtitleValueMapper,
                    detailsBasePriceMapper,
                    unitMapper,
                    labelValueMapper,
                    validityValueMapper,
                    priceLabelValueMapper,
                    loyaltyPriceLabelValueMapper)
}
