/*
 * Wires the offer use cases and the UI mapper with constructor calls. All three use cases take an
 * OffersRepository. When they get the same instance, a refresh started through UpdateOffersUseCase
 * reaches both filtered streams, because they read that repository's getOffers flow. The UI mapper
 * needs Android Resources plus price and delivery mappers.
 */
package com.zalrelio.marketplace.offer.domain.di

import android.content.res.Resources
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.offer.domain.GetNewConditionOffersUseCase
import com.zalrelio.marketplace.offer.domain.GetUsedConditionOffersUseCase
import com.zalrelio.marketplace.offer.domain.OffersRepository
import com.zalrelio.marketplace.offer.domain.UpdateOffersUseCase
import com.zalrelio.marketplace.offer.viewmodel.OffersUiMapper

class OfferDomainModule {

    /**
     * The update use case holds no state of its own; every call goes straight to the repository
     * passed in here.
     */
    fun provideUpdateOffersUseCase(offersRepository: OffersRepository): UpdateOffersUseCase =
        UpdateOffersUseCase(offersRepository = offersRepository)

    fun provideOffersUiMapper(
        resources: Resources,
        priceMapper: PriceMapper,
        deliveryResponseMapper: DeliveryResponseMapper
    ): OffersUiMapper =
        OffersUiMapper(
            resources = resources,
            priceMapper = priceMapper,
            deliveryResponseMapper = deliveryResponseMapper
        )

    /**
     * The new and used use cases filter the same repository stream, so passing them different
     * repository instances would split them across separate data.
     */
    fun provideGetNewConditionOffersUseCase(
        offersRepository: OffersRepository
    ): GetNewConditionOffersUseCase =
        GetNewConditionOffersUseCase(offersRepository = offersRepository)

    fun provideGetUsedConditionOffersUseCase(
        offersRepository: OffersRepository
    ): GetUsedConditionOffersUseCase =
        GetUsedConditionOffersUseCase(offersRepository = offersRepository)
}
