package com.zalrelio.zalrelio.offer.di

import com.zalrelio.zalrelio.offer.data.OfferRepository
import com.zalrelio.zalrelio.offer.data.OfferRepositoryImpl

import dagger.Binds
import dagger.Module

/**
 * Lets consumers depend on OfferRepository while Dagger supplies OfferRepositoryImpl without a
 * provider method.
 */
@Module
internal abstract class OfferInterfaceModule {
    @Binds
    internal abstract fun bindsOfferRepository(offerRepository: OfferRepositoryImpl): OfferRepository
}
