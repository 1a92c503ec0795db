/*
 * Lets Hilt inject OfferRepositoryImpl wherever OfferRepository is requested, within the app-wide
 * singleton component.
 */
package com.zalrelio.zalrelio.offer.di

import com.zalrelio.zalrelio.offer.data.OfferRepository
import com.zalrelio.zalrelio.offer.data.OfferRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class OfferInterfaceModule {
    /**
     * Hilt must be able to construct OfferRepositoryImpl itself for this binding to work.
     */
    @Binds
    internal abstract fun bindsOfferRepository(offerRepository: OfferRepositoryImpl): OfferRepository
}
