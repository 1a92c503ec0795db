/*
 * Hilt module in the singleton component that wires the offer mappers. OfferResponseMapper is
 * built from the seller and shipping mappers provided alongside it. The NDD and delivery mappers
 * receive the injected Resources.
 */
package com.zalrelio.marketplace.common.offer.data

import android.content.res.Resources
import com.zalrelio.util.logging.RemoteLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OfferDataModule {
    @Provides
    fun provideOfferResponseMapper(
        sellerResponseMapper: SellerResponseMapper,
        shippingResponseMapper: ShippingResponseMapper
    ) = OfferResponseMapper(sellerResponseMapper, shippingResponseMapper)

    @Provides
    fun provideSellerResponseMapper(remoteLogger: RemoteLogger) = SellerResponseMapper(remoteLogger)

    @Provides
    fun provideShippingResponseMapper() = ShippingResponseMapper

    @Provides
    fun provideNDDTimeMapper(resources: Resources) = NDDTimeMapper(resources)
    @Provides
    fun provideDeliveryResponseMapper(resources: Resources) =
        DeliveryResponseMapper(resources)
}
