/*
 * Hilt module in the singleton component that builds the personalised-offer repository, its
 * Couchbase Lite fetcher and the sync condition. None of the providers is scoped, so Dagger calls
 * the matching method again for each injection and returns a new object each time. The repository
 * gets the REST factory and the shared CblOfferFetcher. The sync condition depends on login state
 * and remote config.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.di

import android.content.Context
import com.zalrelio.common.cbl.persistence.offer.CblOfferFetcher
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.zalrelio.offer.personalisedOffer.fetcher.CblPersonalisedOfferFetcher
import com.zalrelio.zalrelio.offer.personalisedOffer.fetcher.CblPersonalisedOfferFetcher_
import com.zalrelio.zalrelio.offer.personalisedOffer.repository.PersonalisedOfferRepository
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncCondition
import com.zalrelio.network.rest.RestApiFactory
import zalrelio.com.accountkit.oauth.AuthController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PersonalisedOfferModule {

    @Provides
    fun providePersonalisedOfferRepository(
        @ApplicationContext context: Context,
        factory: RestApiFactory,
        cblOfferFetcher: CblOfferFetcher
    ): PersonalisedOfferRepository {
        // Receives the application context, not an activity, so the repository cannot hold a
        // screen alive.
        return PersonalisedOfferRepository(
            context,
            factory,
            cblOfferFetcher
        )
    }

    @Provides
    fun provideCblPersonalisedOfferFetcher(@ApplicationContext context: Context): CblPersonalisedOfferFetcher {
        // The instance comes from CblPersonalisedOfferFetcher_.getInstance_ instead of the
        // constructor, so the @EBean setup of that class takes effect.
        return CblPersonalisedOfferFetcher_.getInstance_(context)
    }

    @Provides
    fun providePersonalisedOfferSyncCondition(
        authController: AuthController,
        remoteConfigRepository: RemoteConfigRepository
    ): PersonalisedOfferSyncCondition {
        // Takes the AuthController and RemoteConfigRepository from the graph and passes them
        // straight through.
        return PersonalisedOfferSyncCondition(authController, remoteConfigRepository)
    }
}
