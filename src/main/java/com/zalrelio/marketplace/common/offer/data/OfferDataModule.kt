package com.zalrelio.marketplace.common.offer.data

import android.content.res.Resources
import com.zalrelio.util.logging.RemoteLogger

/**
 * Plain factory functions; every provider except the shipping one builds a new mapper on each
 * call.
 */
class OfferDataModule {
    fun provideOfferResponseMapper(
        sellerResponseMapper: SellerResponseMapper,
        shippingResponseMapper: ShippingResponseMapper
    ) = OfferResponseMapper(sellerResponseMapper, shippingResponseMapper)

    fun provideSellerResponseMapper(remoteLogger: RemoteLogger) = SellerResponseMapper(remoteLogger)

    /**
     * Returns the object itself, so every call yields the same instance.
     */
    fun provideShippingResponseMapper() = ShippingResponseMapper

    fun provideNDDTimeMapper(resources: Resources) = NDDTimeMapper(resources)
    fun provideDeliveryResponseMapper(resources: Resources) =
        DeliveryResponseMapper(resources)
}
